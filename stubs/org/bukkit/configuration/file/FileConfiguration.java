// Stand-in for the Bukkit API, not the real one: what cIP calls, read from YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Map<?, ?> root;

	public FileConfiguration(File file)
	{
		try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8))
		{
			root = new Yaml().load(in);
		}
		catch (IOException e)
		{
			// A read failure throws here, unlike Bukkit's YamlConfiguration.loadConfiguration,
			// which logs it and returns an empty configuration.
			throw new UncheckedIOException(e);
		}
	}

	public Object get(String path)
	{
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
