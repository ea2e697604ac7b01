/** Stand-in for Bukkit's PluginCommand: run by the plugin until it gets an executor. */
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, CommandExecutor plugin) {
		super(name);
		executor = plugin;
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/**
	 * No usage message on false, unlike Bukkit.
	 */
	public boolean execute(CommandSender sender, String alias, String[] args) {
		return executor.onCommand(sender, this, alias, args);
	}
}
