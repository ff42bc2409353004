/*
 * Plugin entry point whose onEnable fills the static fields the rest of the plugin reads: the
 * instance, the version, runCommand, the allow lists and the update notice. The config is saved
 * and read, and the lists are loaded, before the chat listener is registered, so no chat is
 * checked against unset lists. The update check then runs as its own task.
 */
package ps.cIP.Core;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

import ps.Connectors.MySQL;
import ps.Lang.Translates;
import ps.Tools.Updater;

public class cIP extends JavaPlugin
{
	public static cIP plugin;
	public static String cIPversion;
	public static String[] infoUP = new String[2];
	public static Permission maincIP = new Permissions().maincIP;
	public static String runCommand;
	// From MySQL; null when disabled or not readable
	public static List<?> allowedIPs;
	public static List<?> allowedDomains;
	
	public void onEnable()
	{
		plugin = this;
		cIPversion = getDescription().getVersion();
		saveDefaultConfig();
		FileConfiguration config = getConfig();
		runCommand = config.getString("runCommand");
		new Translates(config.getString("language"));
		
		// The lists are reset on every enable, so lists from an earlier enable never linger when
		// MySQL is now off.
		allowedIPs = null;
		allowedDomains = null;
		if (config.getBoolean("MySQL.enabled"))
		{
			MySQL mysql = new MySQL(config.getString("MySQL.host"), config.getInt("MySQL.port"), config.getString("MySQL.user"), config.getString("MySQL.pass"), config.getString("MySQL.database"), config.getString("MySQL.table"));
			allowedIPs = mysql.downloadRecords(0);
			allowedDomains = mysql.downloadRecords(1);
		}
		
		Bukkit.getPluginManager().registerEvents(new Listeners(), this);
		
		if (config.getBoolean("checkUpdates"))
			new Updater(config.getString("updateURL")).runTaskAsynchronously(this);
	}
}
