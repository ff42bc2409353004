// Stand-in for the Bukkit API, not the real one: only what cIP calls.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public interface Player extends CommandSender
{
	String getName();

	InetSocketAddress getAddress();

	boolean hasPermission(Permission perm);
}
