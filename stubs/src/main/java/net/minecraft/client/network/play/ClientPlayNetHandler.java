// Stand-in for the game's ClientPlayNetHandler (stubs/): the tab list, the server's command tree,
// and packets to the server (printed).
package net.minecraft.client.network.play;

import com.mojang.brigadier.CommandDispatcher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.command.ISuggestionProvider;
import net.minecraft.network.IPacket;

public class ClientPlayNetHandler {
    private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<>();
    private CommandDispatcher<ISuggestionProvider> commandDispatcher = new CommandDispatcher<>();

    /** getCommandDispatcher */
    public CommandDispatcher<ISuggestionProvider> func_195515_i() { return commandDispatcher; }

    /** What the server's commands packet does. */
    public void setCommandDispatcher(CommandDispatcher<ISuggestionProvider> dispatcher) { commandDispatcher = dispatcher; }

    /** getPlayerInfo */
    public NetworkPlayerInfo func_175102_a(UUID id) { return playerInfoMap.get(id); }

    public Map<UUID, NetworkPlayerInfo> playerInfoMap() { return playerInfoMap; }

    /** sendPacket */
    public void func_147297_a(IPacket packet) { System.out.println("[packet] " + packet); }
}
