// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
    public LocalPlayer(double x, double y, double z) {
        super("Player", x, y, z, 0.6, 1.8);
    }
}
