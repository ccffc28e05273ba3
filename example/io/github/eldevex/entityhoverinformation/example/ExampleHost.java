/*
 * Builds a game event bus and constructs the mod's main class with a separate mod bus and a
 * ModContainer over the given config folder. It then registers the client class on the game bus
 * when that class's EventBusSubscriber annotation names this mod and lists the client side. frame
 * sets Util.millis, the clock that Util.getMillis returns, and posts a RenderGuiEvent.Post holding
 * a new GuiGraphics. The post returns that same event, so the draw lines recorded during the frame
 * are handed back as strings. main builds a small scene on the shared Minecraft instance and
 * prints three timed frames, and the tests call load and frame the same way.
 */
package io.github.eldevex.entityhoverinformation.example;

import java.nio.file.Path;
import java.util.List;

import io.github.eldevex.entityhoverinformation.EntityHoverInformation;
import io.github.eldevex.entityhoverinformation.EntityHoverInformationClient;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/** Plays the host's part: loads the mod as NeoForge would and renders GUI frames. */
public final class ExampleHost {
    public static IEventBus load(Path configDir) {
        IEventBus gameBus = BusBuilder.builder().build();
        new EntityHoverInformation(BusBuilder.builder().build(), new ModContainer(EntityHoverInformation.MOD_ID, configDir));
        EventBusSubscriber subscriber = EntityHoverInformationClient.class.getAnnotation(EventBusSubscriber.class);
        if (subscriber.modid().equals(EntityHoverInformation.MOD_ID) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
            gameBus.register(EntityHoverInformationClient.class);
        }
        return gameBus;
    }

    public static List<String> frame(IEventBus gameBus, long millis) {
        Util.millis = millis;
        return gameBus.post(new RenderGuiEvent.Post(new GuiGraphics())).getGuiGraphics().drawn;
    }

    public static void main(String[] args) {
        IEventBus gameBus = load(Path.of("config"));
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = new ClientLevel();
        minecraft.player = new LocalPlayer(0.5, 64, 0.5);
        // The zombie's box starts at z 6.2, so it lies 6 blocks along +z, the look direction every
        // Entity starts with.
        LivingEntity zombie = new LivingEntity("Zombie", 0.5, 64, 6.5, 0.6, 1.95);
        zombie.health = 17.25F;
        zombie.armor = 2;
        minecraft.level.entities.addAll(List.of(zombie, new LivingEntity("Skeleton", -5.5, 64, 0.5, 0.6, 2)));
        // This block spans x -3 to -2 and y 65 to 66, covering the player's eye height of 64 + 1.8
        // * 0.85 = 65.53, so once the player turns to -x it stands between the player and the
        // skeleton at x -5.5.
        minecraft.level.setBlock(-3, 65, 0);
        print(gameBus, 0, "the zombie 6 blocks ahead");
        minecraft.player.look = new Vec3(-1, 0, 0);
        print(gameBus, 1000, "turned to a wall with a skeleton behind it");
        print(gameBus, 3001, "3001 ms after the zombie was seen");
    }

    private static void print(IEventBus gameBus, long millis, String what) {
        System.out.println(millis + " ms, " + what + ": " + frame(gameBus, millis));
    }
}
