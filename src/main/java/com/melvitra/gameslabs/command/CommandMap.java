/*
 * Reports the command as handled only when at least one argument is given.
 */
package com.melvitra.gameslabs.command;

public class CommandMap
{
    public static boolean execute(String[] args)
    {
        return args.length > 0;
    }

    private CommandMap() {}
}
