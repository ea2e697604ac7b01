/*
 * Makes a player leave their current game and join again after a short delay: onCommand checks the
 * sender and argument, runs the player's "salir" command, then rejoin schedules "sw join" on the
 * server thread.
 */
package SkyWars;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdMicru implements CommandExecutor
{	
        public final Logger logger = Logger.getLogger("Minecraft");
        
		public void onEnable()
        {	
        		
        }
       

		@SuppressWarnings({ "deprecation" })		
		@Override
        public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args)
        {
                
                if (!(sender instanceof Player)) {
                        sender.sendMessage(ChatColor.RED + "Tienes que ser un jugador para realizar eso.");
                        return true;
                }
                
                Player p = (Player) sender;
                	
                if (args.length == 0) {
                  p.sendMessage(ChatColor.RED + "");
                  return true;
                }
                
                // The argument must name an online player, but the target is only looked up; the
                // leave and rejoin act on the sender.
                Player target = Bukkit.getServer().getPlayer(args[0]);
                if (target == null) {
                  p.sendMessage("");
                  return true;
                }
                
              p.performCommand("salir");
                
              rejoin(p);
              
             return true;
			}
			/**
			 * 40 ticks is two seconds at the normal 20 ticks per second, and the player may quit
			 * in that gap, hence the online check.
			 */
			public void rejoin(final Player p){
				Bukkit.getScheduler().scheduleSyncDelayedTask(sw.instence, new Runnable() {
					@Override
					public void run() {
					 if (!p.isOnline()) return;
					 p.performCommand("sw join");
					}
				}, 40);
			}
		}
