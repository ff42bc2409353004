// Stand-in for the Bukkit API, not the real one: only what cIP calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent
{
	private final Player player;
	private String message;

	public AsyncPlayerChatEvent(Player who, String message)
	{
		player = who;
		this.message = message;
	}

	public Player getPlayer()
	{
		return player;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
