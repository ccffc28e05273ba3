/*
 * Drives the mod through ExampleHost and compares the draw lines of single frames with expected
 * strings. Before each test, load gives the mod a new temporary config folder, clears the
 * GUI-hidden flag, and puts a new level and a player at 0.5, 64, 0.5 on the shared Minecraft
 * singleton. Util.millis is static and every frame call sets it, so the clock carries on between
 * frames and between tests.
 */
package io.github.eldevex.entityhoverinformation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import io.github.eldevex.entityhoverinformation.example.ExampleHost;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.entity.PartEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EntityHoverInformationTest {
    private static final String HEARTS = "minecraft:hud/heart/container 6,16 9x9, minecraft:hud/heart/full 6,16 9x9";
    /**
     * This line expects a mob as mob() builds it, with 17.5 health and 3 armor: the name at 6,6,
     * the heart sprites and health text on the next row, and the armor sprite with its value at
     * 6,26 and 18,27.
     */
    private static final String ZOMBIE = "['Zombie' 6,6, " + HEARTS + ", '17.5 / 20' 18,17, minecraft:hud/armor_full 6,26 9x9, '3' 18,27]";
    private final Minecraft minecraft = Minecraft.getInstance();
    /**
     * JUnit injects a fresh empty folder for each test, so a config file written in one test
     * cannot reach another.
     */
    @TempDir
    Path configDir;
    private IEventBus gameBus;

    @BeforeEach
    void load() {
        gameBus = ExampleHost.load(configDir);
        minecraft.options.hideGui = false;
        minecraft.level = new ClientLevel();
        minecraft.player = new LocalPlayer(0.5, 64, 0.5);
    }

    /**
     * Places a mob 0.6 wide and 1.95 tall on the player's line at x 0.5, ahead along +z when z
     * exceeds 0.5. Callers may change the health and armor it sets afterwards.
     */
    private LivingEntity mob(String name, double z) {
        LivingEntity mob = new LivingEntity(name, 0.5, 64, z, 0.6, 1.95);
        minecraft.level.entities.add(mob);
        mob.health = 17.5F;
        mob.armor = 3;
        return mob;
    }

    // Well past the look-away cooldown of any earlier frame
    private String frame() {
        return frame(Util.millis + 10_000);
    }

    private String frame(long millis) {
        return ExampleHost.frame(gameBus, millis).toString();
    }

    @Test
    void hudShowsNameHealthAndArmorOfTheMobUnderTheCrosshair() {
        mob("Zombie", 5.5);
        assertEquals(ZOMBIE, frame());
    }

    @Test
    void healthIsFlooredAndEmptyLinesAreLeftOut() {
        LivingEntity cow = mob("Cow", 5.5);
        cow.health = 19.97F;
        cow.armor = 0;
        // 19.97 is shown as 19.9, so health is cut down to one decimal rather than rounded, and
        // zero armor drops both the armor sprite and its number.
        assertEquals("['Cow' 6,6, " + HEARTS + ", '19.9 / 20' 18,17]", frame());
        cow.health = 0.0F;
        assertEquals("['Cow' 6,6]", frame());
    }

    @Test
    void onlyALivingEntityInSightAndInRangeIsShown() {
        mob("Zombie", 5.5);
        // The block spans z 3 to 4 and y 65 to 66, covering the eye line at y 65.53, so the zombie
        // behind it is hidden.
        minecraft.level.setBlock(0, 65, 3);
        assertEquals("[]", frame());
        // Calling load again resets the level, the player and the bus, so each case in this test
        // starts from an empty scene.
        load();
        mob("Zombie", 5.5);
        // A non-living entity stands between the player and the zombie and covers the eye line.
        minecraft.level.entities.add(new Entity("Arrow", 0.5, 65, 3.5, 0.5, 1));
        assertEquals("[]", frame());
        load();
        mob("Far", 70);
        assertEquals("[]", frame());
        load();
        // Only the part lies in the line of sight, while its parent Dragon stands at 20, 64, 20,
        // yet the frame shows the Dragon's name and full health.
        minecraft.level.entities.add(new PartEntity<>(new LivingEntity("Dragon", 20, 64, 20, 4, 4), 0.5, 64, 5.5, 1, 2));
        assertEquals("['Dragon' 6,6, " + HEARTS + ", '20 / 20' 18,17]", frame());
    }

    @Test
    void lastEntityStaysDrawn3000MsAfterLookingAwayAndNothingWhileTheGuiIsHidden() {
        mob("Zombie", 5.5);
        long seen = Util.millis + 10_000;
        frame(seen);
        // Looking along -z turns away from the zombie, which stays drawn up to 3000 ms after the
        // frame that last saw it and is gone at 3001.
        minecraft.player.look = new Vec3(0, 0, -1);
        assertEquals(ZOMBIE, frame(seen + 3000));
        assertEquals("[]", frame(seen + 3001));
        minecraft.player.look = new Vec3(0, 0, 1);
        // The player faces the zombie again, but with the GUI hidden nothing is drawn.
        minecraft.options.hideGui = true;
        assertEquals("[]", frame());
    }

    @Test
    void hoverRangeComesFromTheClientConfigFile() throws Exception {
        mob("Zombie", 10.5);
        assertEquals(ZOMBIE, frame());
        // ModContainer reads the mod id plus "-client.toml" from the config folder, so loading
        // again picks up this file.
        Path file = configDir.resolve("entity_hover_information-client.toml");
        Files.writeString(file, "[hud]\nhoverRange = 8.0\n");
        gameBus = ExampleHost.load(configDir);
        assertEquals("[]", frame());
        // A value that is not a number makes DoubleValue.get return the default, so the zombie
        // about 10 blocks away shows again.
        Files.writeString(file, "[hud]\nhoverRange = \"far\"\n");
        gameBus = ExampleHost.load(configDir);
        assertEquals(ZOMBIE, frame());
    }
}
