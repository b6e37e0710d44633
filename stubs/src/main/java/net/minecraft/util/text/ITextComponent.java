// Stand-in for the game's ITextComponent (stubs/), with its JSON serializer.
package net.minecraft.util.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.List;

public interface ITextComponent extends ITextProperties {
    /** getFormattedText: the legacy § form of 1.14 and 1.15 */
    String func_150254_d();

    /** getUnformattedComponentText: this component's own text */
    String func_150261_e();

    /** getStyle */
    Style func_150256_b();

    /** getSiblings */
    List<ITextComponent> func_150253_a();

    class Serializer {
        /** fromJson (1.14, 1.15) */
        public static ITextComponent func_150699_a(String json) {
            return func_240643_a_(json);
        }

        /** fromJson (1.16) */
        public static IFormattableTextComponent func_240643_a_(String json) {
            try {
                JsonElement e = new JsonParser().parse(json);
                return e.isJsonNull() ? null : read(e);
            } catch (RuntimeException ex) {
                throw ex instanceof JsonParseException ? ex : new JsonParseException(ex);
            }
        }

        private static TextComponent read(JsonElement e) {
            if (e.isJsonPrimitive()) return new StringTextComponent(e.getAsString());
            if (e.isJsonArray()) {
                TextComponent first = null;
                for (JsonElement part : e.getAsJsonArray())
                    if (first == null) first = read(part);
                    else first.func_150257_a(read(part));
                return first;
            }
            if (!e.isJsonObject()) throw new JsonParseException("Not a text component: " + e);
            JsonObject o = e.getAsJsonObject();
            TextComponent c;
            if (o.has("text")) c = new StringTextComponent(o.get("text").getAsString());
            else if (o.has("translate")) {
                JsonArray with = o.has("with") ? o.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                // Arguments become plain strings here and lose their style; the game keeps styled
                // arguments as components.
                for (int i = 0; i < args.length; i++) args[i] = read(with.get(i)).getString();
                c = new TranslationTextComponent(o.get("translate").getAsString(), args);
            } else throw new JsonParseException("Not a text component: " + e);
            Style s = c.func_150256_b();
            if (o.has("color")) s.color = Color.parse(o.get("color").getAsString());
            if (o.has("bold")) s.bold = o.get("bold").getAsBoolean();
            if (o.has("italic")) s.italic = o.get("italic").getAsBoolean();
            if (o.has("underlined")) s.underlined = o.get("underlined").getAsBoolean();
            if (o.has("strikethrough")) s.strikethrough = o.get("strikethrough").getAsBoolean();
            if (o.has("obfuscated")) s.obfuscated = o.get("obfuscated").getAsBoolean();
            // Click, hover, insertion and font are not read here, unlike the game.
            if (o.has("extra"))
                for (JsonElement part : o.getAsJsonArray("extra")) c.func_150257_a(read(part));
            return c;
        }
    }
}
