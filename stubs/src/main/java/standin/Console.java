// Stand-in for the Minecraft server (stubs/): its console. `java -jar bukkit-standin.jar <plugin jar>`
// loads the plugin, enables it and reads console lines from standard input. Not a real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class Console {
    private final Host host;

    public Console(Host host) {
        this.host = host;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: java -jar bukkit-standin.jar <plugin jar>");
            System.exit(2);
        }
        Host host = new Host(new File("."), System.out);
        host.enable(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()));
        Console console = new Console(host);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && console.run(line)) {
            System.out.flush();
        }
        host.disable();
    }

    /** Runs one console line; false once it was stop. */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> host.join(words[1]);
                case "quit", "kick" -> host.leave(player(words[1]), words[0].equals("kick"));
                case "tick" -> host.tick(words.length > 1 ? Long.parseLong(words[1]) : 1);
                case "reload" -> host.reload();
                case "stop" -> {
                    host.disable();
                    return false;
                }
                case "block" -> world(words, 4).describe(number(words[1]), number(words[2]), number(words[3]));
                default -> {
                    // Only a line that starts with a slash is run as a console command; any other
                    // first word is taken as a player name, while a real server console runs a
                    // line as a command with or without the slash.
                    if (words[0].startsWith("/")) host.dispatch(host, line.trim().substring(1));
                    else playerLine(player(words[0]), words, line);
                }
            }
        } catch (RuntimeException e) {
            host.print("[server] cannot run \"" + line.trim() + "\": " + e.getMessage());
        }
        return true;
    }

    private void playerLine(HostPlayer player, String[] words, String line) {
        String verb = words.length > 1 ? words[1] : "";
        if (verb.startsWith("/")) {
            host.dispatch(player, rest(line, 1).substring(1));
            return;
        }
        switch (verb) {
            case "chat" -> {
                String message = rest(line, 2);
                // The event is called at once on the console thread, and the line is printed with
                // the message as typed, whatever the handlers did; a real server fires this event
                // off the main thread, prints the event's message and leaves the line out when the
                // event is cancelled.
                AsyncPlayerChatEvent event = host.callEvent(new AsyncPlayerChatEvent(player, message));
                host.print("[chat] " + String.format(event.getFormat(), player.getName(), message));
            }
            case "hold" -> {
                int slot = number(words[2]);
                if (slot < 0 || slot > 8) throw new IllegalArgumentException("the hotbar slots are 0-8");
                player.inventory.held = slot;
            }
            case "use" -> host.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND));
            case "click" -> player.click(number(words[2]));
            case "inv" -> player.printInventory();
            case "kill" -> {
                HostPlayer victim = player(words[2]);
                victim.killer = player;
                host.callEvent(new EntityDeathEvent(victim));
            }
            case "shoot" -> player.shoot(words.length > 2 && words[2].equals("firework"));
            case "hit" -> player.hit();
            case "wear" -> player.inventory.chestplate = new ItemStack(Material.valueOf(words[2]));
            case "glide" -> {
                player.gliding = true;
                player.move();
            }
            case "land" -> player.gliding = false;
            case "tp" -> player.location = new Location(words.length > 5 ? world(words, 5) : player.getWorld(),
                    Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            case "perm" -> player.permissions.add(words[2]);
            case "give" -> {
                ItemStack item = new ItemStack(Material.valueOf(words[2]), words.length > 3 ? number(words[3]) : 1);
                if (words.length > 4) {
                    ItemMeta meta = item.getItemMeta();
                    meta.setCustomModelData(number(words[4]));
                    if (words.length > 5) meta.setDisplayName(rest(line, 5).replace('&', '\u00A7'));
                    item.setItemMeta(meta);
                }
                player.inventory.addItem(item);
            }
            case "loot" -> {
                if (!(player.getWorld().getBlockAt(number(words[2]), number(words[3]), number(words[4])).getState()
                        instanceof Chest chest)) {
                    throw new IllegalArgumentException("no chest there");
                }
                Inventory contents = chest.getInventory();
                for (int slot = 0; slot < contents.getSize(); slot++) {
                    if (contents.getItem(slot) == null) continue;
                    player.inventory.addItem(contents.getItem(slot));
                    contents.setItem(slot, null);
                }
                host.print("[" + player.getName() + "] emptied the chest");
            }
            default -> throw new IllegalArgumentException("unknown line");
        }
    }

    private HostPlayer player(String name) {
        HostPlayer player = host.getPlayer(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private HostWorld world(String[] words, int index) {
        HostWorld world = (HostWorld) host.getWorld(words.length > index ? words[index] : "world");
        if (world == null) throw new IllegalArgumentException("no world " + words[index]);
        return world;
    }

    private static int number(String word) {
        return Integer.parseInt(word);
    }

    /** The line from its n-th word on. */
    private static String rest(String line, int n) {
        String[] words = line.trim().split("\\s+", n + 1);
        return words.length > n ? words[n] : "";
    }
}
