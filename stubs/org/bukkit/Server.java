// Stand-in for the Bukkit API, not the real one: only what cIP calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server
{
	Player[] getOnlinePlayers();

	int broadcastMessage(String message);

	boolean dispatchCommand(CommandSender sender, String commandLine);

	CommandSender getConsoleSender();

	PluginManager getPluginManager();
}
