// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public class ModConfigSpec {
    public UnmodifiableConfig config;

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * Drops the comment, which NeoForge attaches to the next defined value.
         */
        public Builder comment(String comment) {
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return new DoubleValue(spec, Stream.concat(path.stream(), Stream.of(name)).toList(), defaultValue, min, max);
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public record DoubleValue(ModConfigSpec spec, List<String> path, double defaultValue, double min, double max) {
        /** The loaded number put into the range, or the default. */
        public Double get() {
            Object value = spec.config.get(path);
            return value instanceof Number number ? Math.max(min, Math.min(max, number.doubleValue())) : defaultValue;
        }
    }
}
