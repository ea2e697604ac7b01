/** Stand-in for NametagEdit's API: keeps each player's prefix and suffix and prints every change. */
package com.nametagedit.plugin;

import java.util.*;
import org.bukkit.entity.Player;

public class NametagEdit {
	private static final NametagEdit API = new NametagEdit();
	private final Map<String, String[]> tags = new HashMap<>();

	public static NametagEdit getApi() { return API; }

	private void set(Player player, int part, String value) {
		tags.computeIfAbsent(player.getName(), name -> new String[] {"", ""})[part] = value;
		reloadNametag(player);
	}

	public void setPrefix(Player player, String prefix) { set(player, 0, prefix); }

	public void setSuffix(Player player, String suffix) { set(player, 1, suffix); }

	public void clearNametag(Player player) { tags.remove(player.getName()); reloadNametag(player); }

	/** With no groups file, a reload puts no configured tag back. */
	public void reloadNametag(Player player) {
		String[] tag = tags.getOrDefault(player.getName(), new String[] {"", ""});
		System.out.println("[NametagEdit] " + player.getName() + " prefix='" + tag[0] + "' suffix='" + tag[1] + "'");
	}
}
