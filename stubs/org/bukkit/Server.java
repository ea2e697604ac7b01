/** Stand-in for the Minecraft server: enables the plugin from plugin.yml and plays console lines. */
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = YamlConfiguration.read(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new PluginCommand((String) name, plugin));
		}
		plugin.onLoad();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public BukkitScheduler getScheduler() { return scheduler; }

	/**
	 * Names match exactly here; Bukkit's getPlayer also accepts a case-insensitive prefix of an
	 * online name.
	 */
	public Player getPlayer(String name) { return players.get(name); }

	public Collection<Player> getOnlinePlayers() { return players.values(); }

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" +");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void console(String line) {
		String[] words = line.trim().split(" +");
		Player player = players.get(words[words.length > 1 ? 1 : 0]);
		if (words[0].equals("join")) {
			players.put(words[1], player = new Player(words[1], new World(words[2])));
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("world")) {
			player.world = new World(words[2]);
			player.dead = false;
			pluginManager.callEvent(new PlayerChangedWorldEvent(player));
		} else if (words[0].equals("kill")) {
			player.killer = words.length > 2 ? players.get(words[2]) : null;
			player.dead = true;
			pluginManager.callEvent(new PlayerDeathEvent(player));
		} else if (words[0].equals("quit")) {
			players.remove(words[1]).online = false;
		} else if (words[0].equals("tick")) {
			scheduler.tick(Integer.parseInt(words[1]));
		} else if (line.trim().startsWith("/")) {
			dispatchCommand(new CommandSender("CONSOLE"), line.trim().substring(1));
		} else {
			players.get(words[0]).performCommand(line.substring(line.indexOf('/') + 1));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (!line.trim().isEmpty()) server.console(line);
		}
	}
}
