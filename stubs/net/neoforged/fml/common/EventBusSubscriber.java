// Stand-in for FML's @EventBusSubscriber.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    /**
     * No defaults here, unlike FML.
     */
    String modid();

    Dist[] value();
}
