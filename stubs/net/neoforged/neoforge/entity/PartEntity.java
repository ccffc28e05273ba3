// Stand-in for NeoForge's PartEntity.
package net.neoforged.neoforge.entity;

import net.minecraft.world.entity.Entity;

/**
 * Concrete here; NeoForge's PartEntity is abstract.
 */
public class PartEntity<T extends Entity> extends Entity {
    private final T parent;

    public PartEntity(T parent, double x, double y, double z, double width, double height) {
        super("Part", x, y, z, width, height);
        this.parent = parent;
    }

    public T getParent() {
        return parent;
    }
}
