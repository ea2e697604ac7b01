/*
 * Main plugin class. onEnable publishes the instance in the static instence field, which CmdMicru
 * and TagGAME read. It then registers the two command executors and the TagGAME listener, prepares
 * config.yml, and registers itself for join events. Static maps hold shared state, such as the
 * kill counts TagGAME keys by player and world. Plugin commands without their own executor fall
 * through to onCommand.
 */
package SkyWars;

import java.io.File;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class sw extends JavaPlugin implements Listener
{
        public static sw instence;
        public YamlConfiguration cfg;
        public static HashMap<String, Integer> kills = new HashMap<String, Integer>();
        public static HashMap<String, Integer> votes2 = new HashMap<String, Integer>();
        public static HashMap<String, Player> players = new HashMap<String, Player>();
       
        @Override
        public void onLoad() {
        	
        }
       
        @Override
        public void onEnable() {
                // Must be set first, because the listeners and delayed tasks reach the scheduler
                // and config through this field.
                instence = this;                
                getCommand("micru").setExecutor(new CmdMicru());
                getCommand("addonswreload").setExecutor(new CmdReload());
                registerEvents();  
                // loadConfig fills cfg, which is a separate object from getConfig(). The next two
                // lines merge the jar's defaults into getConfig() and write them to disk, and
                // getConfig() is what the listeners read.
                loadConfig();
                getConfig().options().copyDefaults(true);
                saveConfig();                     
                // This registers sw itself, so Bukkit calls its onJoin.
                Bukkit.getServer().getPluginManager().registerEvents(this, this);                
        }
        public void loadConfig() {
                // Copies the bundled config.yml only when the file is absent, so existing edits
                // survive.
                if (!new File(getDataFolder(), "config.yml").exists()) {
                        saveResource("config.yml", true);
                }
                 cfg = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        }
       
         @Override
        public void onDisable() {
              instence = this;
        }
         public void registerEvents(){                
        	 PluginManager pm = Bukkit.getPluginManager();
     
        
        	 pm.registerEvents(new TagGAME(this), this);        	             
        }
         @Override
         public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
                    // Console senders are refused; only players get the answer below.
                    if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "Tienes que ser un jugador para hacer esto :v");
                    return true;
                        }
                    
                    // Only the addonsw alias gets a reply; other aliases that reach here return
                    // true silently.
                    if (alias.equalsIgnoreCase("addonsw")) {
                        	sender.sendMessage(ChatColor.GREEN + "Addon de SkyWars programado por" + ChatColor.YELLOW + " Fenwick77");
                                    }
                     return true;
         }
         @EventHandler
         public void onJoin(PlayerJoinEvent e) {
        	 Player p = e.getPlayer();                 
        	 // Greets only the player with this exact, case-sensitive name.
        	 if (p.getName().equals("Fenwick77")){
        		    p.sendMessage(ChatColor.GREEN + "Este servidor esta usando tu plugin AddonSW"); 
                 }
         }
    }
