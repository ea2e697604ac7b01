/*
 * Keeps per-world kill counts in the shared sw.kills map and shows them in name tags through the
 * NametagEdit API, with tags reset in the lobby world named by the config. Entering a non-lobby
 * world zeroes the count, and a death credits the killer when NameTagInGame is true. A clickable
 * death message offers a rejoin through /micru. Counts are keyed by player name followed by world
 * name, so "Alex" in "arena1" uses "Alexarena1".
 */
package SkyWars;

import ak.CookLoco.SkyWars.api.SkyWarsAPI;

import com.nametagedit.plugin.NametagEdit;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class TagGAME implements Listener {
	
	/**
	 * Set by the constructor, but the handlers reach the plugin through sw.instence instead.
	 */
	private static sw main;
	
	
	
	public TagGAME(sw main) {
		TagGAME.main = main;
	}
	
	@EventHandler
	public void onWorldChange (PlayerChangedWorldEvent e){
		Player p = e.getPlayer();
		String lobby = sw.instence.getConfig().getString("Lobby");
		if (e.getPlayer().getWorld().getName().equalsIgnoreCase(lobby))  {			
			NametagEdit.getApi().clearNametag(p);
			NametagEdit.getApi().reloadNametag(p);				
		} else {
			// Entering any other world starts this player's count at zero, which addkill relies on
			// because it reads the existing entry; an entry keyed by the world name alone is also
			// zeroed in the same map.
			sw.kills.put(p.getName() + p.getWorld().getName(), 0);
			sw.kills.put(p.getWorld().getName(), 0);
			SetNameTag(p);
		}
	}

	public void SetNameTag(Player p){
		NametagEdit.getApi().setPrefix(p, "§e ");
		NametagEdit.getApi().setSuffix(p, "§e " + sw.kills.get(p.getName() + p.getWorld().getName()));
	}
	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		Player player = e.getEntity();
		
		if (sw.instence.getConfig().getBoolean("NameTagInGame") == true){
		
			NametagEdit.getApi().setPrefix(player, "§e");
			NametagEdit.getApi().setSuffix(player, "§e");
				
		}
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		if (e.getEntityType() == EntityType.PLAYER) {
			Player player = e.getEntity();
			Player killer = player.getKiller();

			if (sw.instence.getConfig().getBoolean("NameTagInGame") == true) {
				// deaths without a killing player (falls, lava...) give no kill
				if (killer != null) {
					// The kill counts toward the killer's current world entry, then the suffix is
					// redrawn to show it.
					addkill(killer);
					SetNameTag(killer);
				}
				NametagEdit.getApi().setSuffix(player, "§e");
				String lobby = sw.instence.getConfig().getString("Lobby");
				if (!e.getEntity().getWorld().getName().equalsIgnoreCase(lobby)) {
					NametagEdit.getApi().setSuffix(player, "§e");
				}
			}
		}
	}
	/**
	 * Reads then rewrites the entry, so a kill takes 2 to 3, and the key must already exist from
	 * onWorldChange.
	 */
	public void addkill (Player p){
		sw.kills.put(p.getName() + p.getWorld().getName(), sw.kills.get(p.getName() + p.getWorld().getName())+1);
	}
	public void remvkill (Player p){
		sw.kills.put(p.getName() + p.getWorld().getName(), sw.kills.get(p.getName() + p.getWorld().getName())-1);
	}
		
 	@EventHandler
	    public void onDeathText(PlayerDeathEvent event) {
	        if (sw.instence.getConfig().getBoolean("TextOnKillState") == true) {	
	            Player player = event.getEntity();
	            
	            // Runs 20 ticks, one second at the normal tick rate, after the death.
	            Bukkit.getScheduler().scheduleSyncDelayedTask(sw.instence, new Runnable() {
	                @Override
	                public void run() {
	                    // Colour codes written with & in the config become §, and & has no regex
	                    // meaning, so replaceAll swaps it literally.
	                    TextComponent text = new TextComponent(sw.instence.getConfig().getString("TextOnKill").replaceAll("&", "§"));
	                    // The click runs /micru with the dead player's name, which CmdMicru handles.
	                    text.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/micru " + player.getName()));
	                    text.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(sw.instence.getConfig().getString("TextOnKillHoverEvent").replaceAll("&","§")).create()));
	                    displaystats(player);
	                    player.spigot().sendMessage(text);
	                }
	            }, 20);
	            
	        } 

	 	}

			public void displaystats(Player player){
	 			if (sw.instence.getConfig().getBoolean("displayStatsOnDeath") == true){
	 				// The count shown is the arena's alive players plus one, so with 3 alive
	 				// %playersleft% reads 4; %kills% gets this player's count in their current
	 				// world.
	 				int playersleft = SkyWarsAPI.getSkyPlayer(player).getArena().getAlivePlayers() +1;
	 				String s = sw.instence.getConfig().getString("displayStatsMsg").replace("&", "§").replace("%playersleft%", playersleft + "");
	 					
	 					player.sendMessage(s.replaceAll("%kills%", sw.kills.get(player.getName() + player.getWorld().getName()) + ""));
	 							
	 			}	

}
				
}
