/*
 * Builds the client config spec with one setting, the hover ray range under the "hud" section. It
 * defaults to 64 blocks and is limited to 1–256.
 */
package io.github.eldevex.entityhoverinformation;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class EntityHoverInformationConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.DoubleValue HOVER_RANGE;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.push("hud");
        HOVER_RANGE = builder
            .comment("Maximum distance in blocks for detecting the entity under the crosshair.")
            .defineInRange("hoverRange", 64.0D, 1.0D, 256.0D);
        builder.pop();
        // The spec is built only after every value is defined inside the pushed section.
        SPEC = builder.build();
    }

    private EntityHoverInformationConfig() {
    }
}
