/** Stand-in for Bukkit's Player: world, killer and state are set by the stand-in server. */
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public World world;
	public Player killer;
	public boolean online = true, dead;

	public Player(String name, World world) {
		super(name);
		this.world = world;
	}

	public World getWorld() { return world; }

	public Player getKiller() { return killer; }

	public boolean isOnline() { return online; }

	public boolean performCommand(String line) {
		System.out.println(getName() + " issued server command: /" + line);
		return Bukkit.getServer().dispatchCommand(this, line);
	}

	/**
	 * Gives the player itself, not Bukkit's separate Player.Spigot.
	 */
	public Player spigot() { return this; }

	public void sendMessage(BaseComponent component) { sendMessage(ComponentSerializer.toString(component)); }
}
