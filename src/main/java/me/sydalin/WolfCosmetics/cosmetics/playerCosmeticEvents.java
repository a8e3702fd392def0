/*
 * Plays equipped cosmetics in the world and in chat, and loads or saves each player's data on
 * join, quit and kick. Kill effects fire when a player is killed by another player. Chat
 * formatting prepends the equipped tag and colours the message. Arrows shot by a player with an
 * arrow particle are tracked in a list plus a UUID-to-particle map; the per-tick task started in
 * the constructor draws their trail, and impact or landing clears them. Elytra trails run on one
 * repeating task per gliding player, started from movement and stopping itself when gliding ends.
 * Equipped cosmetics are looked up by Player object, but the tracking maps are keyed by UUID.
 */
package me.sydalin.WolfCosmetics.cosmetics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class playerCosmeticEvents implements Listener {
    private final CosmeticsManager cosmeticsManager;
    private final JavaPlugin plugin;

    /**
     * Kept in step with arrowParticles: both are filled together in onEntityShootBow and cleared
     * together on hit or in tick.
     */
    private final ArrayList<Arrow> arrows = new ArrayList<>();
    private final HashMap<UUID, Particle> arrowParticles = new HashMap<>();

    // Running elytra particle task per gliding player
    private final HashMap<UUID, BukkitRunnable> flyingTasks = new HashMap<>();

    /**
     * The trail task starts here with a period of one tick, so it runs from construction onward
     * whether or not the listener is registered yet.
     */
    public playerCosmeticEvents(CosmeticsManager cosmeticsManager, JavaPlugin plugin) {
        this.cosmeticsManager = cosmeticsManager;
        this.plugin = plugin;

        // Track arrows and particles
        new BukkitRunnable() {
            @Override
            public void run() {
                tick();
            }
        }.runTaskTimer(plugin, 0L, 1L);
    }

    @EventHandler
    public void playerKill(EntityDeathEvent event) {
        Player killer = event.getEntity().getKiller();
        Entity victim = event.getEntity();

        // Only player victims with a player killer get an effect; mob kills and deaths without a
        // killer return here.
        if (!(victim instanceof Player) || killer == null) {
            return;
        }

        if (!cosmeticsManager.equippedKillEffects.containsKey(killer)) {
            return;
        }

        String killEffect = cosmeticsManager.equippedKillEffects.get(killer);
        Location deathLocation = victim.getLocation();
        World world = deathLocation.getWorld();

        // Names are matched exactly and are case-sensitive; an unknown name matches no case and
        // plays nothing.
        switch (killEffect) {
            case "Lightning Strike":
                // The assert is only checked when assertions are enabled; otherwise a null world
                // fails at the next call.
                assert world != null;
                world.strikeLightningEffect(deathLocation);
                break;
            case "TNT Explosion":
                assert world != null;
                world.spawnParticle(Particle.EXPLOSION, deathLocation, 1);
                world.playSound(deathLocation, Sound.ENTITY_GENERIC_EXPLODE, 1.0f, 1.0f);
                TNTPrimed tnt = world.spawn(deathLocation, TNTPrimed.class);
                // A zero fuse makes the spawned TNT go off at once, and a zero yield sets its
                // explosion radius to 0.
                tnt.setFuseTicks(0);
                tnt.setYield(0);
                break;
            case "Firework Burst":
                assert world != null;
                Firework firework = world.spawn(deathLocation, Firework.class);
                FireworkMeta meta = firework.getFireworkMeta();
                meta.addEffect(FireworkEffect.builder()
                        .with(FireworkEffect.Type.BALL_LARGE)
                        .withColor(Color.RED, Color.ORANGE, Color.YELLOW)
                        .withFlicker()
                        .build());
                firework.setFireworkMeta(meta);
                firework.detonate(); // Detonates immediately
                break;
            case "Ghostly Escape":
                assert world != null;
                // Particles
                world.spawnParticle(Particle.POOF, deathLocation, 20, 0.5, 1.0, 0.5, 0.1);
                // Sound
                world.playSound(deathLocation, Sound.ENTITY_GHAST_SCREAM, 1.0f, 0.5f);
                break;
            case "Confetti Pop":
                assert world != null;
                world.spawnParticle(Particle.FIREWORK, deathLocation, 50, 0.5, 1.0, 0.5, 0.1);
                world.playSound(deathLocation, Sound.ENTITY_FIREWORK_ROCKET_BLAST, 1.0f, 1.2f);
                break;
            case "Poof":
                assert world != null;
                world.spawnParticle(Particle.CLOUD, deathLocation, 30, 0.5, 1.0, 0.5, 0.1);
                world.playSound(deathLocation, Sound.ENTITY_ITEM_BREAK, 1.0f, 1.0f);
                break;
            case "Doom Rift":
                assert world != null;
                world.spawnParticle(Particle.PORTAL, deathLocation, 100, 1.0, 2.0, 1.0, 0.2);
                world.playSound(deathLocation, Sound.ENTITY_ENDERMAN_SCREAM, 1.5f, 0.5f);
                world.playSound(deathLocation, Sound.ENTITY_WITHER_SPAWN, 1.0f, 0.6f);
                break;
            case "Spark Shower":
                assert world != null;
                world.spawnParticle(Particle.ELECTRIC_SPARK, deathLocation, 40, 0.5, 1.0, 0.5, 0.1);
                world.playSound(deathLocation, Sound.BLOCK_REDSTONE_TORCH_BURNOUT, 1.0f, 1.5f);
                break;
            case "Smash":
                assert world != null;
                world.spawnParticle(Particle.BLOCK, deathLocation, 30, 1.0, 0.5, 1.0, 0.1);
                world.playSound(deathLocation, Sound.ENTITY_ZOMBIE_ATTACK_IRON_DOOR, 1.0f, 0.8f);
                world.playSound(deathLocation, Sound.ENTITY_IRON_GOLEM_HURT, 1.0f, 1.0f);
                break;
        }
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        // Escape '%' since the message becomes part of the format string
        String message = event.getMessage().replace("%", "%%");

        String colorName = cosmeticsManager.equippedChatColor.get(player);
        ChatColor color = colorName != null ? cosmeticsManager.getChatColor(colorName).color : null;

        String chatTagName = cosmeticsManager.equippedChatTag.get(player);
        CosmeticsManager.ChatTag chatTag = chatTagName != null ? cosmeticsManager.getChatTag(chatTagName) : null;
        String tag = chatTag != null ? chatTag.tag : "";
        ChatColor tagColor = chatTag != null ? chatTag.color : ChatColor.RESET;

        // The tag sits directly before the name in the tag's colour, with no separator added; for
        // example, a gold tag "[VIP] " gives a gold "[VIP] Steve".
        String playerDisplay = chatTag != null ? tagColor + tag + player.getName() : player.getName();

        String formattedMessage = color != null ? color + message : message;
        // The name and message are written straight into the format instead of using placeholders,
        // which is why '%' was escaped above. RESET stops the tag colour from running into ": "
        // and into an uncoloured message.
        event.setFormat(playerDisplay + ChatColor.RESET + ": " + formattedMessage);
    }

    // Save player data when they leave
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        cosmeticsManager.savePlayer(event.getPlayer());
    }

    @EventHandler
    public void onPlayerKick(PlayerKickEvent event) {
        // A kick is saved here as well, at the moment the player is kicked.
        cosmeticsManager.savePlayer(event.getPlayer());
    }

    // Shooting Arrow
    @EventHandler
    public void onEntityShootBow(EntityShootBowEvent e) {
        // Only arrows shot by players are tracked; skeleton arrows and other shooters are ignored.
        if (e.getEntity() instanceof Player player) {
            // Only arrows get a trail; a spectral arrow or a crossbow's firework is left alone.
            if (!(e.getProjectile() instanceof Arrow arrow)) return;

            String equippedParticleName = cosmeticsManager.equippedArrowParticles.get(player);
            if (equippedParticleName == null) {
                return;
            }

            CosmeticsManager.ArrowParticle particle = cosmeticsManager.getArrowParticle(equippedParticleName);
            if (particle == null)
                return;

            // The Arrow object goes in the list the tick loop walks, and its particle is stored by
            // UUID so a hit event can look it up from any Arrow reference.
            arrows.add(arrow);
            arrowParticles.put(arrow.getUniqueId(), particle.particle);
        }
    }

    // Arrow hits target
    @EventHandler
    public void onEntityHit(ProjectileHitEvent e) {
        // Gives a 20-particle burst at the impact point, then drops both tracking entries. Arrows
        // that were never tracked just make both removals do nothing.
        if (e.getEntity() instanceof Arrow arrow) {
            World world = arrow.getWorld();
            Particle particle = arrowParticles.get(arrow.getUniqueId());
            if (particle != null) {
                world.spawnParticle(particle, arrow.getLocation(), 20);
                arrowParticles.remove(arrow.getUniqueId());
            }

            arrows.remove(arrow);
        }
    }

    /**
     * Runs every tick. It drops arrows that are on the ground, stuck in a block or dead, which
     * also catches arrows that vanish without a hit event. Each arrow still in flight gets 5
     * particles spread 0.1 blocks with zero speed. Removal goes through the iterator so the list
     * can change while it is being walked.
     */
    public void tick() {
        Iterator<Arrow> iterator = arrows.iterator();
        while (iterator.hasNext()) {
            Arrow arrow = iterator.next();
            if (arrow.isOnGround() || arrow.isDead() || arrow.isInBlock()) {
                //remove from lists if arrow has landed or is gone
                iterator.remove();
                arrowParticles.remove(arrow.getUniqueId());
            } else {
                //spawn particle while arrow flying
                Particle particle = arrowParticles.get(arrow.getUniqueId());
                if (particle != null) {
                    World world = arrow.getWorld();
                    world.spawnParticle(particle, arrow.getLocation(), 5, 0.1, 0.1, 0.1, 0.0);
                }
            }
        }
    }

    @EventHandler
    public void onElytraMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        // The cheap checks come first, because move events fire very often while a player is
        // gliding.
        if (!player.isGliding()) {
            return;
        }

        ItemStack chestplate = player.getInventory().getChestplate();
        if (chestplate == null || chestplate.getType() != Material.ELYTRA) {
            return;
        }

        String equippedParticleName = cosmeticsManager.equippedElytraParticle.get(player);
        if (equippedParticleName == null) {
            return;
        }
        CosmeticsManager.Elytra elytra = cosmeticsManager.getElytraParticle(equippedParticleName);
        if (elytra == null) {
            return;
        }

        // Move events keep arriving during a glide, so this guard keeps it to one task per player
        // until that task cancels itself.
        if (flyingTasks.containsKey(player.getUniqueId())) {
            //no need for second runnable
            return;
        }

        //start new runnable while the player is gliding
        BukkitRunnable task = new BukkitRunnable() {
            @Override
            public void run() {
                // The task stops once the player lands, logs out or takes off the elytra, and it
                // clears its map entry so the next glide can start a fresh task. The particle was
                // captured when the task started, so changing the equipped trail takes effect on
                // the next glide.
                if (!player.isGliding() || !player.isOnline() || player.getInventory().getChestplate() == null || player.getInventory().getChestplate().getType() != Material.ELYTRA) {
                    flyingTasks.remove(player.getUniqueId());
                    this.cancel();
                } else {
                    // Draws 10 particles 0.8 blocks below the player's location, spread 0.2
                    // blocks, with zero speed.
                    player.getWorld().spawnParticle(elytra.particle, player.getLocation().subtract(0, 0.8, 0), 10, 0.2, 0.2, 0.2, 0);
                }
            }
        };
        // The first run is immediate, and it then repeats every 2 ticks.
        task.runTaskTimer(plugin, 0L, 2L);
        flyingTasks.put(player.getUniqueId(), task);
    }

    @EventHandler
    public void playerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Load the player's cosmetics data
        cosmeticsManager.loadPlayer(p);
    }
}
