package stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server, not the real one: one flat world, the online players, the
 * registered listeners and the tick scheduler of one plug-in, and a console that reads one action
 * a line from standard input and prints what a player would see.
 */
public class Console {
    public static World world = new World("world");
    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static PluginManager pluginManager = new PluginManager();
    // Each task with the tick it runs next and its period.
    public static final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    public static long ticks;
    // Every line printed, for the tests to read.
    public static final List<String> shown = new ArrayList<>();
    public static final CommandSender CONSOLE = message -> show("console message: \"" + message + "\"");

    static JavaPlugin plugin;
    static File jar;

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar bukkit-stub.jar PLUGIN.jar");
            System.exit(2);
        }
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        jar = new File(args[0]);
        enable(load(jar));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty())
                continue;
            try {
                run(line.trim().split("\\s+"));
            } catch (Exception e) {
                show("can't read \"" + line + "\": " + e);
            }
        }
        disable();
    }

    static void run(String[] a) throws Exception {
        switch (a[0]) {
            case "join":
                join(a[1], a.length > 2 ? UUID.fromString(a[2])
                        : UUID.nameUUIDFromBytes(("OfflinePlayer:" + a[1]).getBytes(StandardCharsets.UTF_8)));
                break;
            case "block":
                block(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Material.valueOf(a[4]));
                break;
            case "move": {
                Player player = player(a[1]);
                Location to = new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                to.setYaw(a.length > 5 ? Float.parseFloat(a[5]) : player.getLocation().getYaw());
                to.setPitch(a.length > 5 ? Float.parseFloat(a[6]) : player.getLocation().getPitch());
                player.walk(to);
                break;
            }
            case "click": {
                Player player = player(a[1]);
                EquipmentSlot hand = a.length > 3 && a[3].equals("off") ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND;
                // Every click is an air click with no clicked block, whatever the player faces,
                // unlike Bukkit, which fires block clicks when the player aims at a block.
                fire(new PlayerInteractEvent(player, Action.valueOf(a[2].toUpperCase() + "_CLICK_AIR"), player.getInventory().getItem(hand), hand));
                break;
            }
            case "swap": {
                PlayerInventory inventory = player(a[1]).getInventory();
                ItemStack main = inventory.getItem(EquipmentSlot.HAND);
                inventory.setItem(EquipmentSlot.HAND, inventory.getItem(EquipmentSlot.OFF_HAND));
                inventory.setItem(EquipmentSlot.OFF_HAND, main);
                break;
            }
            case "take":
                player(a[1]).take(Integer.parseInt(a[2]));
                break;
            case "cmd":
                command(a[1].equals("console") ? CONSOLE : player(a[1]), a[2], Arrays.copyOfRange(a, 3, a.length));
                break;
            case "sneak":
                fire(new PlayerToggleSneakEvent(player(a[1]), true));
                break;
            case "damage":
                show(a[1] + (fire(new EntityDamageEvent(player(a[1]))).isCancelled() ? ": damage cancelled" : ": damage taken"));
                break;
            case "burn": {
                Player player = player(a[1]);
                ItemStack held = Objects.requireNonNull(player.getItemInHand(), "nothing in hand");
                player.setItemInHand(null);
                fire(new EntityDamageEvent(new Item(held)));
                show(held + " burns");
                break;
            }
            case "inv":
                show(a[1] + "'s " + player(a[1]).getInventory());
                break;
            case "tick":
                tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                break;
            case "sleep":
                Thread.sleep(Long.parseLong(a[1]));
                break;
            case "reload":
                enable(load(jar));
                break;
            default:
                throw new IllegalArgumentException("no such action");
        }
    }

    static Player player(String name) {
        return Objects.requireNonNull(players.get(name), "no player " + name);
    }

    public static void show(String line) {
        shown.add(line);
        System.out.println(line);
    }

    // The plug-in's plugin.yml, read through the class loader that holds it.
    public static Map<?, ?> describe(ClassLoader loader) {
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            return new Yaml().load(Objects.requireNonNull(in, "no plugin.yml"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // A new class loader for the jar, and a new instance of the class that plugin.yml names.
    public static JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, Console.class.getClassLoader());
        return (JavaPlugin) loader.loadClass((String) describe(loader).get("main")).getDeclaredConstructor().newInstance();
    }

    // Disables the plug-in that runs, if any, then enables this one.
    public static void enable(JavaPlugin next) {
        if (plugin != null)
            disable();
        plugin = next;
        plugin.onEnable();
    }

    // Disables the plug-in and drops its listeners and tasks.
    public static void disable() {
        plugin.onDisable();
        plugin = null;
        pluginManager = new PluginManager();
        tasks.clear();
    }

    /**
     * Joining fires no PlayerJoinEvent, unlike Bukkit, and a second join under the same name
     * replaces the earlier player without any quit event.
     */
    public static Player join(String name, UUID id) {
        Player player = new Player(name, id, new Location(world, 0.5, 64, 0.5));
        players.put(name, player);
        return player;
    }

    public static void block(int x, int y, int z, Material type) {
        world.getBlockAt(x, y, z).setType(type);
    }

    public static <T extends Event> T fire(T event) {
        pluginManager.callEvent(event);
        return event;
    }

    /**
     * Finds commands of this one plug-in only; a false result sends no usage message, and a
     * runtime error becomes a console line rather than Bukkit's internal-error message to the
     * sender.
     */
    public static boolean command(CommandSender sender, String label, String... args) {
        PluginCommand command = plugin.getCommand(label);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.getExecutor().onCommand(sender, command, label, args);
        } catch (RuntimeException e) {
            show("error: command " + label + ": " + e);
            return false;
        }
    }

    /**
     * Ticks pass only through this call, never on their own as on a running server, so the sleep
     * action moves no ticks.
     */
    public static void tick(int count) {
        for (int i = 0; i < count; i++) {
            ticks++;
            for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
                if (task.getValue()[0] <= ticks) {
                    task.getValue()[0] += task.getValue()[1];
                    try {
                        task.getKey().run();
                    } catch (RuntimeException e) {
                        show("error: task: " + e);
                    }
                }
            }
        }
    }
}
