// Stand-in for Minecraft's Entity: a named box with eyes and a look direction.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Component name;
    private final AABB box;
    private final Vec3 eye;
    public Vec3 look = new Vec3(0, 0, 1);

    public Entity(String name, double x, double y, double z, double width, double height) {
        this.name = Component.literal(name);
        box = new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
        eye = new Vec3(x, y + height * 0.85, z);
    }

    public Component getDisplayName() {
        return name;
    }

    public AABB getBoundingBox() {
        return box;
    }

    /**
     * Always true, unlike Minecraft's Entity, which returns false unless a subclass overrides it.
     */
    public boolean isPickable() {
        return true;
    }

    public float getPickRadius() {
        return 0.0F;
    }

    public Vec3 getEyePosition(float partialTick) {
        return eye;
    }

    public Vec3 getViewVector(float partialTick) {
        return look;
    }
}
