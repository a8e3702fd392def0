// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.inventory.meta;

import org.bukkit.Location;

public class CompassMeta extends ItemMeta {
    private Location lodestone;
    private boolean tracked = true;

    public boolean hasLodestone() {
        return lodestone != null;
    }

    public void setLodestone(Location lodestone) {
        this.lodestone = lodestone == null ? null : lodestone.clone();
    }

    public void setLodestoneTracked(boolean tracked) {
        this.tracked = tracked;
    }

    @Override
    public String toString() {
        return super.toString() + (lodestone == null ? "" : " lodestone=" + lodestone.getWorld().getName() + " "
                + lodestone + (tracked ? " tracked" : ""));
    }
}
