// Stand-in for the Bukkit API, not the real one: only what cIP calls.
package org.bukkit.permissions;

public class Permission
{
	private final String name;

	public Permission(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
