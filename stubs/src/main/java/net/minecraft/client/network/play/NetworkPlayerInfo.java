// Stand-in for the game's NetworkPlayerInfo (stubs/): a tab-list entry.
package net.minecraft.client.network.play;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.text.ITextComponent;

public class NetworkPlayerInfo {
    private final GameProfile profile;
    private final int responseTime;
    private ITextComponent displayName;

    /**
     * The game builds this from an entry of a player-list packet; here the profile, response time
     * and display name are passed in directly.
     */
    public NetworkPlayerInfo(GameProfile profile, int responseTime, ITextComponent displayName) {
        this.profile = profile;
        this.responseTime = responseTime;
        this.displayName = displayName;
    }

    /** getGameProfile */
    public GameProfile func_178845_a() { return profile; }
    /** getResponseTime */
    public int func_178853_c() { return responseTime; }
    /** getDisplayName: null where the server gave none */
    public ITextComponent func_178854_k() { return displayName; }
    /** getPlayerTeam */
    public ScorePlayerTeam func_178850_i() { return Minecraft.func_71410_x().field_71441_e.func_96441_U().func_96509_i(profile.getName()); }
}
