// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit;

/**
 * Unlike Bukkit, no BLACK or format codes.
 */
public enum ChatColor {
    DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    RESET('r');

    private final String code;

    ChatColor(char code) {
        this.code = "\u00A7" + code;
    }

    @Override
    public String toString() {
        return code;
    }

    /** Removes every colour or format code (the section sign and the character after it). */
    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)\u00A7[0-9a-fk-or]", "");
    }
}
