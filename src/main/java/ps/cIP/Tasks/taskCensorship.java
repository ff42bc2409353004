/*
 * Runs the configured punishment command, or several, from the console for one player.
 * cIP.runCommand is split on ";". In each part, #PNM becomes the player's name and #PIP their IP
 * address, and & colour codes are translated. The result is logged and dispatched as the console
 * sender.
 */
package ps.cIP.Tasks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ps.Tools.Log;
import ps.cIP.Core.cIP;

public class taskCensorship extends BukkitRunnable
{
		Player player;
		
		public taskCensorship(Player p)
		{
			player = p;
		}
                            
       public void run()
       {
			Log.Console(true, new StringBuilder("Running punishment command \"").append(cIP.runCommand).append("\"").toString());
			
			// Example: "kick #PNM;ban-ip #PIP" for player Steve dispatches "kick Steve" and then
			// "ban-ip" followed by his address.
			if(cIP.runCommand.contains(";"))
			{
				String[] parts=cIP.runCommand.split(";");
				
				for(int i=0; i<parts.length; i++)
				{
					// replaceAll treats #PNM as a regular expression and the player name as the
					// replacement text.
					String command=ChatColor.translateAlternateColorCodes('&', parts[i].replaceAll("#PNM", player.getName()));
					command=ChatColor.translateAlternateColorCodes('&', command.replaceAll("#PIP", player.getAddress().getAddress().getHostAddress()));
					
					Log.Console(true, new StringBuilder("Running punishment command \"").append(command).append("\"").toString());
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
				}
			}
			else
			{
				String command=ChatColor.translateAlternateColorCodes('&', cIP.runCommand.replaceAll("#PNM", player.getName()));
				command=ChatColor.translateAlternateColorCodes('&', command.replaceAll("#PIP", player.getAddress().getAddress().getHostAddress()));
				
				Log.Console(true, new StringBuilder("Running punishment command \"").append(command).append("\"").toString());
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
			}
       }
}
