// Stand-in for the game's SharedConstants (stubs/): reports the version the host was started with.
package net.minecraft.util;

import com.mojang.bridge.game.GameVersion;

public class SharedConstants {
    public static String version = "1.16.4";

    /** getVersion */
    public static GameVersion func_215069_a() {
        return () -> version;
    }

    /** Whether the running version is of the 1.16 family. */
    public static boolean is116() {
        return version.startsWith("1.16");
    }
}
