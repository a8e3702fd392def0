// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FireworkEffect {
    public enum Type { BALL_LARGE }

    private final Type type;
    private final List<Color> colors;
    private final boolean flicker;

    private FireworkEffect(Type type, List<Color> colors, boolean flicker) {
        this.type = type;
        this.colors = colors;
        this.flicker = flicker;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return type + " " + colors + (flicker ? " flicker" : "");
    }

    public static final class Builder {
        private Type type;
        private final List<Color> colors = new ArrayList<>();
        private boolean flicker;

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Color... colors) {
            this.colors.addAll(Arrays.asList(colors));
            return this;
        }

        public Builder withFlicker() {
            flicker = true;
            return this;
        }

        public FireworkEffect build() {
            // With no colour added, this stub builds an effect with an empty list, unlike Bukkit,
            // whose builder refuses to build.
            return new FireworkEffect(type, List.copyOf(colors), flicker);
        }
    }
}
