// Stand-in for Minecraft's ClientLevel: entities and solid unit blocks.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

public class ClientLevel {
    public final List<Entity> entities = new ArrayList<>();
    private final List<AABB> blocks = new ArrayList<>();

    public void setBlock(int x, int y, int z) {
        blocks.add(new AABB(x, y, z, x + 1, y + 1, z + 1));
    }

    /**
     * Ignores the context's block, fluid and entity modes and tests only setBlock cubes, unlike
     * Minecraft's shape-based trace.
     */
    public HitResult clip(ClipContext context) {
        return blocks.stream().flatMap(block -> block.clip(context.from(), context.to()).stream())
            .min(Comparator.comparingDouble(context.from()::distanceToSqr))
            .map(hit -> new HitResult(HitResult.Type.BLOCK, hit))
            .orElse(new HitResult(HitResult.Type.MISS, context.to()));
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && predicate.test(e)).toList();
    }
}
