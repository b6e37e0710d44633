// Stand-in for the game's ClientPlayerEntity (stubs/): what it sends is printed.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity extends PlayerEntity {
    /** connection */
    public final ClientPlayNetHandler field_71174_a;

    public ClientPlayerEntity(GameProfile profile, ClientPlayNetHandler connection) {
        super(profile);
        field_71174_a = connection;
    }

    /** sendChatMessage */
    public void func_71165_d(String message) {
        // Only prints, whereas the game sends a chat packet through the connection.
        System.out.println("[sent] " + message);
    }

    /** closeScreen */
    public void func_71053_j() {
        System.out.println("[packet] close window");
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
