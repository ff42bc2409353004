// Stand-in for the Bukkit API, not the real one: only what cIP calls.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin
{
	File getDataFolder();
}
