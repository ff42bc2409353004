// Stand-in for the Bukkit API, not the real one: only what cIP calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
	private static Server server;

	public static Server getServer()
	{
		return server;
	}

	/**
	 * Replaces any server already set, unlike Bukkit, which throws once a server is set.
	 */
	public static void setServer(Server s)
	{
		server = s;
	}

	public static Player[] getOnlinePlayers()
	{
		return server.getOnlinePlayers();
	}

	public static int broadcastMessage(String message)
	{
		return server.broadcastMessage(message);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		return server.dispatchCommand(sender, commandLine);
	}

	public static CommandSender getConsoleSender()
	{
		return server.getConsoleSender();
	}

	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}
}
