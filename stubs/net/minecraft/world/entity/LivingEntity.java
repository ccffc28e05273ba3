// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    /**
     * Plain fields, unlike Minecraft's synced data and attributes.
     */
    public float health = 20.0F;
    public float maxHealth = 20.0F;
    public int armor;

    public LivingEntity(String name, double x, double y, double z, double width, double height) {
        super(name, x, y, z, width, height);
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public int getArmorValue() {
        return armor;
    }
}
