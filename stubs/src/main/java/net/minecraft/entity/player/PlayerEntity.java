// Stand-in for the game's PlayerEntity (stubs/).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class PlayerEntity {
    private final GameProfile profile;
    /** posX, posY, posZ (1.14) */
    public double field_70165_t, field_70163_u, field_70161_v;

    /**
     * The game's constructor also takes the world; here it takes only the profile.
     */
    public PlayerEntity(GameProfile profile) { this.profile = profile; }

    public GameProfile getGameProfile() { return profile; }

    /** getPosX, getPosY, getPosZ (1.15, 1.16) */
    public double func_226277_ct_() { return field_70165_t; }
    public double func_226278_cu_() { return field_70163_u; }
    public double func_226281_cx_() { return field_70161_v; }

    /** getScoreboardName */
    public String func_195047_I_() { return profile.getName(); }
    /** getUniqueID */
    public UUID func_110124_au() { return profile.getId(); }
    /** getName */
    public ITextComponent func_200200_C_() { return new StringTextComponent(profile.getName()); }
}
