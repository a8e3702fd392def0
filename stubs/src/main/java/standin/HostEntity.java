// Stand-in for the Minecraft server (stubs/): entities in a world. Not a real server.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.meta.FireworkMeta;

public class HostEntity implements Entity {
    final Host host;
    final UUID uuid;
    Location location;
    boolean dead;

    HostEntity(Host host, UUID uuid, Location location) {
        this.host = host;
        this.uuid = uuid;
        this.location = location;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    /** An arrow flies until it lands in a block. */
    static final class HostArrow extends HostEntity implements Arrow {
        boolean inBlock;

        HostArrow(Host host, Location location) {
            super(host, UUID.randomUUID(), location);
        }

        @Override
        public boolean isOnGround() {
            return inBlock;
        }

        @Override
        public boolean isInBlock() {
            return inBlock;
        }
    }

    static final class HostItem extends HostEntity implements Item {
        HostItem(Host host, Location location) {
            super(host, UUID.randomUUID(), location);
        }
    }

    /** The stand-in world has no explosions: fuse and yield change nothing. */
    static final class HostTnt extends HostEntity implements TNTPrimed {
        /**
         * With no explosion, a primed TNT is never removed and isDead stays false.
         */
        HostTnt(Host host, Location location) {
            super(host, UUID.randomUUID(), location);
        }

        @Override
        public void setFuseTicks(int ticks) {
        }

        @Override
        public void setYield(float yield) {
        }
    }

    static final class HostFirework extends HostEntity implements Firework {
        private FireworkMeta meta = new FireworkMeta();

        HostFirework(Host host, Location location) {
            super(host, UUID.randomUUID(), location);
        }

        @Override
        public FireworkMeta getFireworkMeta() {
            return meta.clone();
        }

        @Override
        public void setFireworkMeta(FireworkMeta meta) {
            this.meta = meta.clone();
        }

        /**
         * The firework goes off at once with just a printed line, dealing no damage; Bukkit's
         * detonate makes it explode on the next tick.
         */
        @Override
        public void detonate() {
            host.print("[world] firework detonates at " + location + ":" + meta);
            dead = true;
        }
    }
}
