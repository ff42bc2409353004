// Stand-in for the Bukkit server, not the real one: it enables the plug-in of plugin.yml with the folder
// plugins/<name>/, then reads the lines "join NAME IP [PERMISSION...]", "chat NAME TEXT..." and "stop".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Host implements Server, PluginManager, CommandSender
{
	private final String name;
	private final JavaPlugin plugin;
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();

	public Host(File pluginsFolder) throws Exception
	{
		Bukkit.setServer(this);
		Map<?, ?> description;
		try (InputStream in = Host.class.getClassLoader().getResourceAsStream("plugin.yml"))
		{
			description = new Yaml().load(in);
		}
		name = description.get("name").toString();
		String version = description.get("version").toString();
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, name), new PluginDescriptionFile(version));
		System.out.println("Enabling " + name + " v" + version);
		plugin.onEnable();
	}

	public boolean handle(String line) throws Exception
	{
		String[] words = line.trim().split("\\s+", 3);
		if (words[0].equals("stop"))
			return false;
		if (words[0].equals("join") && words.length == 3)
		{
			StandInPlayer player = new StandInPlayer(words[1], words[2].toLowerCase().split("\\s+"));
			players.put(words[1], player);
			callEvent(new PlayerJoinEvent(player));
		}
		else if (words[0].equals("chat") && words.length == 3 && players.containsKey(words[1]))
		{
			// Fired on the caller's thread, whereas Bukkit normally fires chat events off the main
			// thread.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(words[1]), words[2]);
			callEvent(event);
			System.out.println("<" + words[1] + "> " + event.getMessage());
		}
		else
			System.out.println("Unknown line; use: join NAME IP [PERMISSION...], chat NAME TEXT..., stop");
		return true;
	}

	private void callEvent(Object event) throws Exception
	{
		// Handlers run in whatever order reflection lists them, without the priority order that
		// Bukkit applies.
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	public Player[] getOnlinePlayers()
	{
		return players.values().toArray(new Player[0]);
	}

	public int broadcastMessage(String message)
	{
		System.out.println("[broadcast] " + message);
		return players.size();
	}

	/**
	 * Only prints the command line and reports success; Bukkit's server would actually run the
	 * command.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		System.out.println("[console command] " + commandLine);
		return true;
	}

	public CommandSender getConsoleSender()
	{
		return this;
	}

	public void sendMessage(String message)
	{
		System.out.println(message);
	}

	public PluginManager getPluginManager()
	{
		return this;
	}

	public Plugin getPlugin(String name)
	{
		return this.name.equals(name) ? plugin : null;
	}

	public void registerEvents(Listener listener, Plugin plugin)
	{
		listeners.add(listener);
	}

	public static void main(String[] args) throws Exception
	{
		Host host = new Host(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		boolean running = true;
		while (running && (line = in.readLine()) != null)
		{
			try
			{
				running = host.handle(line);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	static class StandInPlayer implements Player
	{
		final String name;
		final InetSocketAddress address;
		final List<String> permissions;

		StandInPlayer(String name, String[] ipAndPermissions) throws Exception
		{
			this.name = name;
			address = new InetSocketAddress(InetAddress.getByName(ipAndPermissions[0]), 0);
			permissions = Arrays.asList(ipAndPermissions).subList(1, ipAndPermissions.length);
		}

		public String getName()
		{
			return name;
		}

		public InetSocketAddress getAddress()
		{
			return address;
		}

		/**
		 * True only for names given on the join line, compared in lower case; Bukkit would fall
		 * back to the permission's default, such as granting it to operators.
		 */
		public boolean hasPermission(Permission perm)
		{
			return permissions.contains(perm.getName().toLowerCase());
		}

		public void sendMessage(String message)
		{
			System.out.println("[to " + name + "] " + message);
		}
	}
}
