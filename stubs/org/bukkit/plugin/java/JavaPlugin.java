// Stand-in for the Bukkit API, not the real one: what cIP calls, and init for the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin
{
	private File dataFolder;
	private PluginDescriptionFile description;
	private FileConfiguration config;

	public final void init(File dataFolder, PluginDescriptionFile description)
	{
		this.dataFolder = dataFolder;
		this.description = description;
	}

	public void onEnable()
	{
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public void saveDefaultConfig()
	{
		File file = new File(dataFolder, "config.yml");
		if (!file.exists())
		{
			dataFolder.mkdirs();
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml"))
			{
				Files.copy(in, file.toPath());
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * Loads the config once and never attaches the bundled config.yml as defaults, as Bukkit does,
	 * so a missing key reads as null, false or 0.
	 */
	public FileConfiguration getConfig()
	{
		if (config == null)
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}
}
