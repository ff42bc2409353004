// Stand-in for the Bukkit API, not the real one: only what cIP calls.
package org.bukkit.event;

public interface Listener
{
}
