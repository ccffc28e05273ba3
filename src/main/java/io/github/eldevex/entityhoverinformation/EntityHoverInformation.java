/*
 * Entry point the mod loader constructs; it only registers the client config spec, which supplies
 * the hover range read each frame by the HUD code.
 */
package io.github.eldevex.entityhoverinformation;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(EntityHoverInformation.MOD_ID)
public class EntityHoverInformation {
    public static final String MOD_ID = "entity_hover_information";

    public EntityHoverInformation(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, EntityHoverInformationConfig.SPEC);
    }
}
