package SkyWars;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Any sender may reload, console included; reads through getConfig after this see the file as it
 * is now.
 */
public class CmdReload implements CommandExecutor
{
        @Override
        public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args)
        {
                // Reads config.yml again from the data folder, so an admin's edit takes effect now.
                sw.instence.reloadConfig();
                sender.sendMessage(ChatColor.GREEN + "Configuracion recargada.");
                return true;
        }
}
