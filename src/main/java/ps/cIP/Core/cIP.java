package ps.cIP.Core;

import java.util.List;

import org.bukkit.Bukkit;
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
		runCommand = getConfig().getString("runCommand");
		new Translates(getConfig().getString("language"));
		
		allowedIPs = null;
		allowedDomains = null;
		if (getConfig().getBoolean("MySQL.enabled"))
		{
			MySQL mysql = new MySQL(getConfig().getString("MySQL.host"), getConfig().getInt("MySQL.port"), getConfig().getString("MySQL.user"), getConfig().getString("MySQL.pass"), getConfig().getString("MySQL.database"), getConfig().getString("MySQL.table"));
			allowedIPs = mysql.downloadRecords(0);
			allowedDomains = mysql.downloadRecords(1);
		}
		
		Bukkit.getPluginManager().registerEvents(new Listeners(), this);
		
		if (getConfig().getBoolean("checkUpdates"))
			new Updater(getConfig().getString("updateURL")).runTaskAsynchronously(this);
	}
}
