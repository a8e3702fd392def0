// Stand-in for the Minecraft server (stubs/): it loads one plugin, keeps the players, two flat worlds
// and the tick clock, and hands the plugin the events and commands a server would. Not a real server.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class Host implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
    /** What the server read from plugin.yml, handed to the JavaPlugin while it is being built. */
    public record PluginContext(String name, File dataFolder, Server server, Logger logger,
                                Map<String, PluginCommand> commands) {
        public static PluginContext constructing;
    }

    private record Registration(Plugin owner, Listener listener, Method method) {
    }

    private final class Task implements BukkitTask {
        final Plugin owner;
        final Runnable runnable;
        final long period;
        long next;
        boolean cancelled;

        Task(Plugin owner, Runnable runnable, long delay, long period) {
            this.owner = owner;
            this.runnable = runnable;
            this.period = period;
            this.next = currentTick + Math.max(1, delay);
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    private final File baseDir;
    private final PrintStream out;
    private final Map<String, HostWorld> worlds = new LinkedHashMap<>();
    private final Map<String, HostPlayer> players = new LinkedHashMap<>();
    private final List<Registration> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private ClassLoader loader;
    private PluginContext context;
    private JavaPlugin plugin;

    /** A server whose plugins/ folder is under baseDir and whose lines go to out. */
    public Host(File baseDir, PrintStream out) {
        this.baseDir = baseDir;
        this.out = out;
        for (String name : List.of("world", "world_nether")) worlds.put(name, new HostWorld(this, name));
        Bukkit.setServer(this);
    }

    /** Prints one line, colour codes shown as & and their code. */
    public void print(String line) {
        out.println(line.replace('\u00A7', '&'));
    }

    /** Reads plugin.yml through the loader, builds the main class and enables it. */
    public void enable(ClassLoader loader) {
        this.loader = loader;
        Map<?, ?> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) throw new IllegalArgumentException("no plugin.yml in the plugin");
            description = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String name = String.valueOf(description.get("name"));
        Map<String, PluginCommand> commands = new LinkedHashMap<>();
        if (description.get("commands") instanceof Map<?, ?> declared) {
            declared.forEach((command, settings) -> {
                Object usage = settings instanceof Map<?, ?> map ? map.get("usage") : null;
                commands.put(String.valueOf(command), new PluginCommand(usage == null ? "/<command>" : usage.toString()));
            });
        }
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                print("[" + name + "] " + record.getLevel() + ": " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        context = new PluginContext(name, new File(baseDir, "plugins/" + name), this, logger, commands);
        context.dataFolder().mkdirs();
        try {
            PluginContext.constructing = context;
            plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build the plugin's main class", e);
        } finally {
            PluginContext.constructing = null;
        }
        try {
            plugin.onEnable();
        } catch (RuntimeException e) {
            print("[server] error in enabling " + name + ": " + e);
        }
    }

    /** Disables the plugin and drops its listeners and tasks. */
    public void disable() {
        if (plugin == null) return;
        try {
            plugin.onDisable();
        } catch (RuntimeException e) {
            print("[server] error in disabling " + context.name() + ": " + e);
        }
        handlers.removeIf(registration -> registration.owner() == plugin);
        tasks.removeIf(task -> task.owner == plugin);
        plugin = null;
    }

    /** As /reload: the plugin is disabled and a new instance of it enabled; players stay online. */
    public void reload() {
        // The same class loader is handed back to enable, so the plugin's classes and their static
        // fields carry over into the new instance; Bukkit's /reload loads the plugin jar again
        // through a new class loader.
        disable();
        enable(loader);
    }

    /** Runs a command line (without its slash) for the sender; a false answer sends the usage. */
    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        String label = words[0].toLowerCase(Locale.ROOT);
        // Only the exact names under commands in plugin.yml are found: aliases and permission keys
        // are not read and no permission is checked. A command without a set executor answers as
        // unknown here, whereas Bukkit falls back to the owning plugin's onCommand.
        PluginCommand command = plugin == null ? null : context.commands().get(label);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(command.getUsage().replace("<command>", label));
            }
        } catch (RuntimeException e) {
            print("[server] error in command /" + label + ": " + e);
        }
    }

    /** Hands the event to each matching handler in registration order. */
    public <T extends Event> T callEvent(T event) {
        // Handlers run in the order they were registered; EventPriority and ignoreCancelled on the
        // annotation are not read, unlike Bukkit, which orders handlers by priority and skips
        // cancelled events for handlers that ask it to.
        for (Registration registration : List.copyOf(handlers)) {
            if (!registration.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                registration.method().invoke(registration.listener(), event);
            } catch (InvocationTargetException e) {
                print("[server] error in " + registration.listener().getClass().getSimpleName() + "."
                        + registration.method().getName() + ": " + e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event;
    }

    /** Moves time on by n ticks, running each task that falls due. */
    public void tick(long n) {
        for (long i = 0; i < n; i++) {
            currentTick++;
            for (Task task : List.copyOf(tasks)) {
                if (task.cancelled || task.next > currentTick) continue;
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    print("[server] error in task " + task.runnable.getClass().getName() + ": " + e);
                }
                if (task.period > 0) task.next += task.period;
                else task.cancelled = true;
            }
            tasks.removeIf(task -> task.cancelled);
        }
    }

    public HostPlayer join(String name) {
        if (getPlayer(name) != null) throw new IllegalArgumentException(name + " is already online");
        HostPlayer player = new HostPlayer(this, name, new Location(getWorld("world"), 0, 65, 0));
        players.put(name.toLowerCase(Locale.ROOT), player);
        print("[server] " + name + " joined");
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void leave(HostPlayer player, boolean kicked) {
        callEvent(kicked ? new PlayerKickEvent(player) : new PlayerQuitEvent(player));
        players.remove(player.getName().toLowerCase(Locale.ROOT));
        player.online = false;
        print("[server] " + player.getName() + (kicked ? " was kicked" : " left"));
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        // getMethods lists only public methods, so a non-public handler method is never registered
        // here, while Bukkit also registers the listener class's own non-public handler methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Registration(owner, listener, method));
            }
        }
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(players.values());
    }

    @Override
    public HostPlayer getPlayer(String name) {
        // The name must match a whole online name, case aside; Bukkit's getPlayer(String) also
        // falls back to an online player whose name starts with the given text.
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    @Override
    public int broadcastMessage(String message) {
        print("[broadcast] " + message);
        return players.size();
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public BukkitTask runTaskLater(Plugin owner, Runnable runnable, long delay) {
        Task task = new Task(owner, runnable, delay, 0);
        tasks.add(task);
        return task;
    }

    @Override
    public BukkitTask runTaskTimer(Plugin owner, Runnable runnable, long delay, long period) {
        Task task = new Task(owner, runnable, delay, Math.max(1, period));
        tasks.add(task);
        return task;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is dropped and the size is not checked; Bukkit throws for a chest-style size
        // that is not a multiple of 9 from 9 to 54.
        return new HostInventory(size, title);
    }

    @Override
    public void sendMessage(String message) {
        print("[console] " + message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
