// Stand-in for the Minecraft server (stubs/): an online player, driven by console lines. Not a real server.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HostPlayer extends HostEntity implements Player {
    private final String name;
    final HostInventory.PlayerSlots inventory = new HostInventory.PlayerSlots();
    final Set<String> permissions = new HashSet<>();
    boolean online = true;
    boolean gliding;
    Player killer;
    private InventoryView view;
    private HostArrow arrow;

    /** Offline-mode UUID, from the name, so a player's data survives a restart. */
    HostPlayer(Host host, String name, Location spawn) {
        super(host, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), spawn);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        host.print("[" + name + "] " + message);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        HostInventory top = (HostInventory) inventory;
        view = new InventoryView(this, top, this.inventory, top.title);
        host.print("[" + name + "] opens \"" + top.title + "\" (" + top.getSize() + " slots)");
        top.describe().forEach(line -> host.print("[" + name + "]   " + line));
        return view;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only permissions added by perm count; a server also grants ops everything and applies
        // each permission's default.
        return permissions.contains(permission);
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean isGliding() {
        return gliding;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        host.print("[" + name + "] sound " + sound);
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    /** A click on a raw slot of the open view: the menu's slots first, then the player's own. */
    void click(int rawSlot) {
        if (view == null) throw new IllegalStateException(name + " has no inventory open");
        if (rawSlot < 0 || rawSlot >= view.getTopInventory().getSize() + inventory.getSize()) {
            throw new IllegalArgumentException("no raw slot " + rawSlot);
        }
        // Only the event is fired; nothing moves even when it is not cancelled, unlike a server.
        host.callEvent(new InventoryClickEvent(view, rawSlot));
    }

    void printInventory() {
        inventory.describe().forEach(line -> host.print("[" + name + "] " + line));
        if (inventory.chestplate != null) host.print("[" + name + "] chestplate: " + inventory.chestplate);
    }

    /** An arrow leaves the bow and flies until hit; a crossbow's firework is no arrow. */
    void shoot(boolean firework) {
        Location from = getLocation().add(0, 1.5, 0);
        if (!firework) arrow = new HostArrow(host, from);
        host.callEvent(new EntityShootBowEvent(this, firework ? new HostFirework(host, from) : arrow));
    }

    /** The last arrow lands; after the event it is in a block. */
    void hit() {
        if (arrow == null) throw new IllegalStateException(name + " has no arrow in flight");
        host.callEvent(new ProjectileHitEvent(arrow));
        arrow.inBlock = true;
        arrow = null;
    }

    void move() {
        location.add(1, 0, 0);
        host.callEvent(new PlayerMoveEvent(this));
    }
}
