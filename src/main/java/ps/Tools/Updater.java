/*
 * Scheduled task that compares this plugin's version with a version string read from a URL. It
 * reports the result to the console and, when the fetched version is newer, to players holding
 * cIP.maincIP. It fills or clears the two shared cIP.infoUP message slots.
 */
package ps.Tools;

import org.bukkit.scheduler.BukkitRunnable;

import ps.cIP.Core.cIP;

public class Updater extends BukkitRunnable
{
	String url;
	
	public Updater(String urlPar)
	{
		url = urlPar;
	}
	
	public void run()
	{
		// Versions become integers with their dots removed, so "1.2.3" becomes 123.
		int pluginVersion=Integer.parseInt(cIP.cIPversion.replace(".", ""));
		
		String text = getText.getTextM1(url);

		// "Error", an empty reply and null all count as a failed check.
		if(!"Error".equals(text) && !"".equals(text) && text != null)
		{
			// A reply made of anything but digits and dots makes parseInt throw a
			// NumberFormatException.
			int serverVersion=Integer.parseInt(text.replace(".", ""));
			
			if(pluginVersion<serverVersion)
			{
				Log.Console(false, "-");
				Log.Console(true, "New version of cIP is available ... &fGet it > http://dev.bukkit.org/bukkit-plugins/censorship-ip/");
				Log.Console(true, new StringBuilder("Your version is ").append(cIP.cIPversion).append(" and update server version is ").append(text).append(" ...").toString());
				Log.Console(false, "-");
			
				// Both slots are set here and set to null in every other branch, so after run they
				// hold text only when a newer version was found.
				cIP.infoUP[0] = "&aYour version of cIP is not same as update server version ... &fGet it > http://dev.bukkit.org/bukkit-plugins/censorship-ip/";
				cIP.infoUP[1] = new StringBuilder("&aYour version is ").append(cIP.cIPversion).append(" and update server version is ").append(text).append(" ...").toString();
						
				Log.Admins(true, cIP.maincIP, cIP.infoUP[0]);
				Log.Admins(true, cIP.maincIP, cIP.infoUP[1]);
			}
			else
			{
				Log.Console(false, "-");
				Log.Console(true, "Your version of cIP is same as update server version ...");
				Log.Console(true, "Update checker can be disabled in config file ...");
				Log.Console(false, "-");
				
				cIP.infoUP[0] = null;
				cIP.infoUP[1] = null;
			}
		}
		else
		{
			Log.Console(false, "-");
			Log.Console(true, "Could not check plugin version ...");
			Log.Console(true, "Update checker can be disabled in config file ...");
			Log.Console(false, "-");
			
			cIP.infoUP[0] = null;
			cIP.infoUP[1] = null;
		}
	}

}
