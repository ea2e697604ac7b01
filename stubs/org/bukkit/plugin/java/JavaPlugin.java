/** Stand-in for Bukkit's JavaPlugin: data folder, config.yml over the jar's defaults, commands. */
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin implements CommandExecutor {
	public File dataFolder;
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private YamlConfiguration config;

	public void onLoad() {}

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) { return false; }

	public PluginCommand getCommand(String name) { return commands.get(name); }

	public File getDataFolder() { return dataFolder; }

	public YamlConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		config.defaults = YamlConfiguration.read(getClass().getResourceAsStream("/config.yml"));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * An existing file is kept silently here, where Bukkit logs a warning.
	 */
	public void saveResource(String path, boolean replace) {
		File file = new File(dataFolder, path);
		file.getParentFile().mkdirs();
		try {
			if (replace || !file.exists()) Files.copy(getClass().getResourceAsStream("/" + path), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
