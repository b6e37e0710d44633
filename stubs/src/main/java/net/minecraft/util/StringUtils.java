// Stand-in for the game's StringUtils (stubs/).
package net.minecraft.util;

public class StringUtils {
    /** stripControlCodes: drops each § code */
    public static String func_76338_a(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
