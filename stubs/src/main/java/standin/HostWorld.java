// Stand-in for the Minecraft server (stubs/): a flat world whose ground is at y 64. Not a real server.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class HostWorld implements World {
    private record Position(int x, int y, int z) {
    }

    private final Host host;
    private final String name;
    private final Map<Position, Material> types = new HashMap<>();
    private final Map<Position, HostInventory> chests = new HashMap<>();
    private final Map<Position, String> chestNames = new HashMap<>();

    HostWorld(Host host, String name) {
        this.host = host;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new HostBlock(new Position(x, y, z));
    }

    /** 64, the flat ground, unless a block was set higher. */
    @Override
    public int getHighestBlockYAt(int x, int z) {
        return types.entrySet().stream()
                .filter(e -> e.getKey().x() == x && e.getKey().z() == z && e.getValue() != Material.AIR)
                .mapToInt(e -> e.getKey().y()).reduce(64, Math::max);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count) {
        host.print("[world] particle " + particle + " x" + count + " at " + location);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
                              double offsetZ, double extra) {
        // The offsets and the extra value are ignored, so the particle line looks the same as for
        // the short overload.
        spawnParticle(particle, location, count);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        host.print("[world] sound " + sound + " at " + location);
    }

    @Override
    public void strikeLightningEffect(Location location) {
        host.print("[world] lightning at " + location);
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        HostEntity entity;
        // Only TNTPrimed and Firework can be spawned; Bukkit spawns any spawnable entity type.
        if (type == TNTPrimed.class) entity = new HostEntity.HostTnt(host, location.clone());
        else if (type == Firework.class) entity = new HostEntity.HostFirework(host, location.clone());
        else throw new IllegalArgumentException("the stand-in cannot spawn " + type.getSimpleName());
        host.print("[world] spawned " + type.getSimpleName() + " at " + location);
        return type.cast(entity);
    }

    /** The item lies on the ground where it fell; only the line shows it. */
    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        // The item stays at the exact location given; Bukkit's dropItemNaturally scatters it a
        // little around that point.
        host.print("[" + name + "] dropped " + item + " at " + location);
        return new HostEntity.HostItem(host, location.clone());
    }

    /** Prints the block and, for a chest, its name and contents. */
    void describe(int x, int y, int z) {
        Position position = new Position(x, y, z);
        Material type = new HostBlock(position).getType();
        String chestName = chestNames.get(position);
        host.print("[" + name + "] block " + x + " " + y + " " + z + ": " + type
                + (chestName == null ? "" : " \"" + chestName + "\""));
        if (type == Material.CHEST) chests.get(position).describe().forEach(line -> host.print("[" + name + "]   " + line));
    }

    private final class HostBlock implements Block {
        private final Position position;

        HostBlock(Position position) {
            this.position = position;
        }

        @Override
        public Material getType() {
            // With no height bounds, every block not set at y 64 or below is grass, however deep,
            // and every unset block above is air.
            return types.getOrDefault(position, position.y() <= 64 ? Material.GRASS_BLOCK : Material.AIR);
        }

        /** A chest gets an empty 27-slot inventory; any other type drops the chest's. */
        @Override
        public void setType(Material type) {
            types.put(position, type);
            if (type == Material.CHEST) {
                chests.putIfAbsent(position, new HostInventory(27, "Chest"));
            } else {
                chests.remove(position);
                chestNames.remove(position);
            }
        }

        @Override
        public BlockState getState() {
            if (getType() != Material.CHEST) return () -> true;
            return new Chest() {
                private String customName = chestNames.get(position);

                @Override
                public Inventory getInventory() {
                    return chests.get(position);
                }

                @Override
                public void setCustomName(String name) {
                    customName = name;
                }

                // The name is stored and true is returned even if the block is no longer a chest;
                // Bukkit's update without force returns false and changes nothing when the block's
                // type has changed.
                @Override
                public boolean update() {
                    chestNames.put(position, customName);
                    return true;
                }
            };
        }
    }
}
