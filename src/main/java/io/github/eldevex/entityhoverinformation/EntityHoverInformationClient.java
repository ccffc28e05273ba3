/*
 * Draws a client-side HUD in the top-left corner naming the living entity under the crosshair,
 * with its health and armor. After each GUI render, a ray is cast from the player's eyes and cut
 * short at the first solid block. The nearest pickable entity along it is chosen, and a multipart
 * piece is swapped for its parent. A hit becomes an immutable EntityInfo snapshot, kept in static
 * fields with a timestamp. That snapshot is drawn for up to three seconds after the entity was
 * last hovered.
 */
package io.github.eldevex.entityhoverinformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.entity.PartEntity;

@EventBusSubscriber(modid = EntityHoverInformation.MOD_ID, value = Dist.CLIENT)
public final class EntityHoverInformationClient {
    /**
     * Vanilla GUI sprites; the heart container is drawn first and the full heart over it in the
     * same 9-pixel cell.
     */
    private static final ResourceLocation HEART_CONTAINER_SPRITE = ResourceLocation.withDefaultNamespace("hud/heart/container");
    private static final ResourceLocation HEART_SPRITE = ResourceLocation.withDefaultNamespace("hud/heart/full");
    private static final ResourceLocation ARMOR_SPRITE = ResourceLocation.withDefaultNamespace("hud/armor_full");

    private static final int HUD_X = 6;
    private static final int HUD_Y = 6;
    private static final int LINE_HEIGHT = 10;
    private static final int ICON_SIZE = 9;
    private static final int ICON_TEXT_GAP = 3;
    private static final int TEXT_COLOR = 0xFFFFFFFF;
    /**
     * A hovered entity stays on screen this many milliseconds after the crosshair leaves it.
     */
    private static final long LOOK_AWAY_COOLDOWN_MS = 3000L;

    /**
     * State shared across frames: the last snapshot and the Util.getMillis time it was taken; both
     * change only when a target is found, and the snapshot stays null until the first hover.
     */
    private static EntityInfo lastEntityInfo;
    private static long lastSeenAtMs;

    private EntityHoverInformationClient() {
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // Nothing is traced or drawn without a world or while the HUD is hidden; the remembered
        // entity is left as is, so its cooldown keeps running.
        if (player == null || minecraft.level == null || minecraft.options.hideGui) {
            return;
        }

        LivingEntity target = findHoveredLivingEntity(minecraft, player);

        long now = Util.getMillis();
        if (target != null) {
            // The snapshot is rebuilt every frame the entity is hovered, so health changes show
            // live only while it stays under the crosshair.
            lastEntityInfo = EntityInfo.from(target);
            lastSeenAtMs = now;
        }

        // Keep showing the last entity for a short while after looking away
        if (lastEntityInfo == null || now - lastSeenAtMs > LOOK_AWAY_COOLDOWN_MS) {
            return;
        }

        renderInfo(event.getGuiGraphics(), minecraft, lastEntityInfo);
    }

    private static void renderInfo(GuiGraphics graphics, Minecraft minecraft, EntityInfo entityInfo) {
        // Layout example: the name is at y=6, the health row at y=16 and the armor row at y=26.
        // Icons sit at x=6, and text sits at x=6+9+3=18, one pixel lower than its icon.
        int y = HUD_Y;
        graphics.drawString(minecraft.font, entityInfo.name(), HUD_X, y, TEXT_COLOR, true);
        y += LINE_HEIGHT;

        for (AttributeLine line : entityInfo.attributeLines()) {
            // Only the health row has a background sprite; the armor row passes null and draws
            // just its icon.
            if (line.backgroundIcon() != null) {
                graphics.blitSprite(line.backgroundIcon(), HUD_X, y, ICON_SIZE, ICON_SIZE);
            }
            graphics.blitSprite(line.icon(), HUD_X, y, ICON_SIZE, ICON_SIZE);
            graphics.drawString(minecraft.font, line.value(), HUD_X + ICON_SIZE + ICON_TEXT_GAP, y + 1, TEXT_COLOR, true);
            y += LINE_HEIGHT;
        }
    }

    private static LivingEntity findHoveredLivingEntity(Minecraft minecraft, LocalPlayer player) {
        // The range comes from the client config, clamped to 1–256 blocks, and the ray runs that
        // far from the eyes along the view direction.
        double range = EntityHoverInformationConfig.HOVER_RANGE.get();
        Vec3 eyePosition = player.getEyePosition(1.0F);
        Vec3 look = player.getViewVector(1.0F);
        Vec3 end = eyePosition.add(look.scale(range));

        // Stop the ray at the first solid block so entities behind walls are ignored
        HitResult blockHit = minecraft.level.clip(new ClipContext(
            eyePosition,
            end,
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.NONE,
            player
        ));
        if (blockHit.getType() != HitResult.Type.MISS) {
            end = blockHit.getLocation();
        }

        // A coarse box covering the player and the whole trimmed ray, padded by one block.
        // Entities whose boxes only graze the ray survive until the exact clip test.
        AABB searchBox = player.getBoundingBox()
            .expandTowards(end.subtract(eyePosition))
            .inflate(1.0D);
        EntityHitResult hitResult = getEntityHitResult(minecraft, player, eyePosition, end, searchBox);
        if (hitResult == null) {
            return null;
        }

        Entity entity = hitResult.getEntity();
        if (entity instanceof LivingEntity livingEntity) {
            return livingEntity;
        }

        // A non-living hit may be a piece of a multipart entity; its parent is returned if living,
        // otherwise nothing is hovered.
        Entity parent = unwrapPartEntity(entity);
        return parent instanceof LivingEntity parentLivingEntity ? parentLivingEntity : null;
    }

    private static EntityHitResult getEntityHitResult(
        Minecraft minecraft,
        Entity cameraEntity,
        Vec3 start,
        Vec3 end,
        AABB searchBox
    ) {
        // Distances are compared squared. Starting at the ray's squared length means only
        // intersections before the trimmed end can win.
        double closestDistance = start.distanceToSqr(end);
        Entity closestEntity = null;
        Vec3 closestLocation = null;

        // The query skips the player itself and keeps only pickable entities; each box is grown by
        // the entity's pick radius before the exact ray test.
        for (Entity entity : minecraft.level.getEntities(cameraEntity, searchBox, Entity::isPickable)) {
            AABB box = entity.getBoundingBox().inflate(entity.getPickRadius());
            Optional<Vec3> clip = box.clip(start, end);

            // The ray starts inside this entity's box: treat it as a hit at distance zero
            if (box.contains(start)) {
                if (closestDistance >= 0.0D) {
                    closestEntity = entity;
                    closestLocation = clip.orElse(start);
                    closestDistance = 0.0D;
                }
                continue;
            }

            if (clip.isPresent()) {
                double distance = start.distanceToSqr(clip.get());
                // A clip nearer than the best so far wins; once a contains-start hit has set the
                // distance to zero, the next clipped entity replaces it.
                if (distance < closestDistance || closestDistance == 0.0D) {
                    closestEntity = entity;
                    closestLocation = clip.get();
                    closestDistance = distance;
                }
            }
        }

        return closestEntity == null ? null : new EntityHitResult(closestEntity, closestLocation);
    }

    private static Entity unwrapPartEntity(Entity entity) {
        return entity instanceof PartEntity<?> partEntity ? partEntity.getParent() : entity;
    }

    private static String format(float value) {
        // This floors rather than rounds to one decimal, so 13.57 shows "13.5". Whole values drop
        // the decimal, so 20.0 shows "20". Locale.ROOT keeps a dot as the separator.
        float rounded = Mth.floor(value * 10.0F) / 10.0F;
        if (rounded == (int) rounded) {
            return Integer.toString((int) rounded);
        }
        return String.format(Locale.ROOT, "%.1f", rounded);
    }

    private record EntityInfo(Component name, List<AttributeLine> attributeLines) {
        private static EntityInfo from(LivingEntity entity) {
            List<AttributeLine> lines = new ArrayList<>();

            // The health row needs positive current and maximum health, so an entity at 0 health
            // shows only its name and any armor.
            if (entity.getHealth() > 0.0F && entity.getMaxHealth() > 0.0F) {
                lines.add(new AttributeLine(
                    HEART_CONTAINER_SPRITE,
                    HEART_SPRITE,
                    format(entity.getHealth()) + " / " + format(entity.getMaxHealth())
                ));
            }

            if (entity.getArmorValue() > 0) {
                lines.add(new AttributeLine(
                    null,
                    ARMOR_SPRITE,
                    Integer.toString(entity.getArmorValue())
                ));
            }

            // List.copyOf makes the stored row list unmodifiable, so the snapshot drawn on later
            // frames stays as built.
            return new EntityInfo(entity.getDisplayName(), List.copyOf(lines));
        }
    }

    /**
     * One HUD row: an optional background sprite, the foreground sprite and the text drawn to
     * their right.
     */
    private record AttributeLine(ResourceLocation backgroundIcon, ResourceLocation icon, String value) {
    }
}
