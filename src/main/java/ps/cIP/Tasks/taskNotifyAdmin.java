/*
 * Sends every online player holding cIP.maincIP a chat notice naming the player whose violation
 * was detected, with the &-coded text translated to colours by Log.ToPlayer.
 */
package ps.cIP.Tasks;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ps.Tools.Log;
import ps.cIP.Core.cIP;

public class taskNotifyAdmin extends BukkitRunnable
{
	Player player;
	
	public taskNotifyAdmin(Player p)
	{
		player = p;
	}
	
	@SuppressWarnings("deprecation")
	public void run()
	{
		// The array form of getOnlinePlayers is deprecated, hence the suppression; an empty server
		// skips the loop.
		if(Bukkit.getOnlinePlayers().length!=0)
		{	
			Player[] onPlayers = Bukkit.getServer().getOnlinePlayers();
			
			for (int i = 0; i < onPlayers.length; i++)
			{
				if (onPlayers[i].hasPermission(cIP.maincIP))
					Log.ToPlayer(false, new StringBuilder("&f[&acIP&f] &cAuto censorship system (cIP) has detected violation by player \"").append(player.getName()).append("\"").toString(), onPlayers[i]);
			} 
		}
	}
}
