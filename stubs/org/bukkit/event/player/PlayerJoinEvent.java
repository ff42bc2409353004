// Stand-in for the Bukkit API, not the real one: only what cIP calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent
{
	private final Player player;

	public PlayerJoinEvent(Player who)
	{
		player = who;
	}

	public Player getPlayer()
	{
		return player;
	}
}
