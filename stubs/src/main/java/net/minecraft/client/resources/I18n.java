// Stand-in for the game's I18n (stubs/): en_us of the minecraft and gameslabs namespaces, from
// each assets/<namespace>/lang/en_us.json on the class path; a key with no translation stands for
// itself.
package net.minecraft.client.resources;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class I18n {
    private static Map<String, String> translations;

    /**
     * This loads once, only en_us and only two namespaces, from the class path rather than from
     * the game's resource packs and chosen language.
     */
    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                for (String ns : new String[] {"minecraft", "gameslabs"}) load("assets/" + ns + "/lang/en_us.json");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return translations;
    }

    @SuppressWarnings("unchecked")
    private static void load(String path) throws IOException {
        Enumeration<URL> urls = I18n.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements())
            try (InputStreamReader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                translations.putAll(new Gson().fromJson(r, Map.class));
            }
    }

    /** format */
    public static String func_135052_a(String key, Object... args) {
        String pattern = translations().getOrDefault(key, key);
        try {
            return String.format(pattern, args);
        } catch (RuntimeException e) {
            return "Format error: " + pattern;
        }
    }
}
