// Stand-in for the Bukkit API, not the real one: with no scheduler, a task runs at once.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable
{
	public void runTask(Plugin plugin)
	{
		run();
	}

	/**
	 * Stays on the caller's thread, whereas Bukkit runs it on a separate thread.
	 */
	public void runTaskAsynchronously(Plugin plugin)
	{
		run();
	}
}
