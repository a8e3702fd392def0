// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.enchantments;

/** The enchantments the plugin names, with their highest level in the game. */
public final class Enchantment {
    public static final Enchantment SHARPNESS = new Enchantment("SHARPNESS", 5);
    public static final Enchantment PROTECTION = new Enchantment("PROTECTION", 4);
    public static final Enchantment POWER = new Enchantment("POWER", 5);
    public static final Enchantment LOOTING = new Enchantment("LOOTING", 3);
    public static final Enchantment FORTUNE = new Enchantment("FORTUNE", 3);
    public static final Enchantment MENDING = new Enchantment("MENDING", 1);
    public static final Enchantment UNBREAKING = new Enchantment("UNBREAKING", 3);
    public static final Enchantment BREACH = new Enchantment("BREACH", 4);
    public static final Enchantment RIPTIDE = new Enchantment("RIPTIDE", 3);
    public static final Enchantment DENSITY = new Enchantment("DENSITY", 5);
    public static final Enchantment DEPTH_STRIDER = new Enchantment("DEPTH_STRIDER", 3);
    public static final Enchantment EFFICIENCY = new Enchantment("EFFICIENCY", 5);
    public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT", 2);
    public static final Enchantment FLAME = new Enchantment("FLAME", 1);
    public static final Enchantment WIND_BURST = new Enchantment("WIND_BURST", 3);
    public static final Enchantment SWIFT_SNEAK = new Enchantment("SWIFT_SNEAK", 3);

    private final String name;
    private final int maxLevel;

    private Enchantment(String name, int maxLevel) {
        this.name = name;
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    @Override
    public String toString() {
        return name;
    }
}
