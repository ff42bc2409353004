/*
 * Test helper that starts Host on a temporary plugins folder with an edited copy of the shipped
 * config.yml, then passes input lines to it. Each method returns everything printed to System.out
 * while it ran. The Host sits in a static field, so each start replaces it for later feed calls.
 */
package ps;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.Host;

public class Setup
{
	public static Host host;

	public interface Action
	{
		void run() throws Exception;
	}

	/**
	 * Starts the stand-in server with the default config, update check off and each pair (old, new) replaced.
	 */
	public static String start(File plugins, String... pairs) throws Exception
	{
		String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8).replace("checkUpdates: true", "checkUpdates: false");
		// Pairs are plain text replacements applied in order; a pair whose old text is absent
		// changes nothing, and an odd trailing element throws.
		for (int i = 0; i < pairs.length; i += 2)
			config = config.replace(pairs[i], pairs[i + 1]);
		new File(plugins, "cIP").mkdirs();
		Files.write(new File(plugins, "cIP/config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		return out(() -> host = new Host(plugins));
	}

	public static String feed(String... lines) throws Exception
	{
		return out(() ->
		{
			for (String line : lines)
				host.handle(line);
		});
	}

	public static String out(Action action) throws Exception
	{
		PrintStream old = System.out;
		ByteArrayOutputStream caught = new ByteArrayOutputStream();
		System.setOut(new PrintStream(caught, true, "UTF-8"));
		try
		{
			action.run();
		}
		finally
		{
			// Restoring output in finally means a failing action does not leave later output
			// captured.
			System.setOut(old);
		}
		return caught.toString("UTF-8");
	}
}
