/*
 * Reacts to chat and join events using static state that cIP.onEnable fills: the allow lists, the
 * update notice and the main permission. Chat handling finds addresses with one regex, decides
 * each match on its own and rewrites the message in place. Join handling forwards the stored
 * update notice to players who hold the main permission.
 */
package ps.cIP.Core;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

import ps.Tools.Log;
import ps.cIP.Tasks.taskCensorship;
import ps.cIP.Tasks.taskLogger;
import ps.cIP.Tasks.taskNotifyAdmin;

public class Listeners implements Listener
{
	/**
	 * Group 1: an IP with or without a port; else group 2: a domain, with group 3 its port if it has one.
	 */
	static Pattern address = Pattern.compile("((?:\\d{1,3}\\.){3}\\d{1,3}(?::\\d{1,5})?)|((?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,})(:\\d{1,5})?");
	/**
	 * Holds the bypass permissions: bypassIP covers IPs with or without a port, bypassDomIP covers
	 * domains with a port, and bypassDomIPNP covers domains without one.
	 */
	Permissions permissions = new Permissions();
	
	/**
	 * Masks each address that the player may not post and MySQL does not allow, then logs, alerts and punishes.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event)
	{
		Player player = event.getPlayer();
		String message = event.getMessage();
		// The copy has the same length as the message, so offsets from the original index it
		// directly. Masking swaps characters one for one, so later matches never shift; for
		// example, an IP with a port, 13 characters long, becomes 13 asterisks.
		StringBuilder masked = new StringBuilder(message);
		boolean censored = false;
		Matcher found = address.matcher(message);
		
		while (found.find())
		{
			boolean allowed;
			if (found.group(1) != null)
				allowed = player.hasPermission(permissions.bypassIP) || listed(cIP.allowedIPs, found.group(1).split(":")[0]);
			else
				allowed = player.hasPermission(found.group(3) != null ? permissions.bypassDomIP : permissions.bypassDomIPNP) || listed(cIP.allowedDomains, found.group(2));
			
			if (!allowed)
			{
				censored = true;
				for (int i = found.start(); i < found.end(); i++)
					masked.setCharAt(i, '*');
			}
		}
		
		if (censored)
		{
			event.setMessage(masked.toString());
			// message still holds the unmasked text, so the log records what was actually typed.
			new taskLogger(player, message).runTaskAsynchronously(cIP.plugin);
			new taskNotifyAdmin(player).runTask(cIP.plugin);
			new taskCensorship(player).runTask(cIP.plugin);
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event)
	{
		// A null first slot means there is no notice; when one is set, both lines are sent.
		if (cIP.infoUP[0] != null && event.getPlayer().hasPermission(cIP.maincIP))
		{
			Log.ToPlayer(true, cIP.infoUP[0], event.getPlayer());
			Log.ToPlayer(true, cIP.infoUP[1], event.getPlayer());
		}
	}
	
	/**
	 * A null list allows nothing, so with MySQL off only permissions can let an address through.
	 */
	static boolean listed(List<?> list, String address)
	{
		return list != null && list.contains(address);
	}
}
