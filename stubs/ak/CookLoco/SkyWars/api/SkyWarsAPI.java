/** Stand-in for the SkyWars API: the arena is the player's world; alive, who has not died since entering it. */
package ak.CookLoco.SkyWars.api;

import org.bukkit.*;
import org.bukkit.entity.Player;

public class SkyWarsAPI {
	public static SkyPlayer getSkyPlayer(Player player) { return new SkyPlayer(player.getWorld()); }

	public static class SkyPlayer {
		private final Arena arena;

		SkyPlayer(World world) { arena = new Arena(world); }

		public Arena getArena() { return arena; }
	}

	public static class Arena {
		private final World world;

		Arena(World world) { this.world = world; }

		public int getAlivePlayers() {
			return (int) Bukkit.getServer().getOnlinePlayers().stream()
					.filter(p -> !p.dead && p.getWorld().getName().equals(world.getName())).count();
		}
	}
}
