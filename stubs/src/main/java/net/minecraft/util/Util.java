// Stand-in for the game's Util (stubs/): its background executor.
package net.minecraft.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Util {
    private static final ExecutorService SERVER_EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "Worker");
        t.setDaemon(true);
        return t;
    });

    /** getServerExecutor */
    public static Executor func_215072_e() { return SERVER_EXECUTOR; }
}
