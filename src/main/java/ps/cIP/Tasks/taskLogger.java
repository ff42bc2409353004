/*
 * Appends one timestamped line per censored message to censored-<version>.log in the plugin's data
 * folder. If the file exists, it seeks to the end and writes the entry. Otherwise it creates the
 * file and writes a header line before the entry. Each failure logs a console message instead of
 * throwing: a file that can't be read or written, a file that can't be created, or an I/O
 * exception.
 */
package ps.cIP.Tasks;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ps.Tools.Log;
import ps.cIP.Core.cIP;

public class taskLogger extends BukkitRunnable
{
	Player player;
	String message;
	
	public taskLogger(Player p, String s)
	{
		player = p;
		message = s;
	}
	
	   public void run()
	   {
			// The version is part of the file name, so each plugin version writes its own log
			// file.
			File filePath = new File(new StringBuilder(Bukkit.getPluginManager().getPlugin("cIP").getDataFolder().getAbsolutePath()).append("/censored-").append(cIP.cIPversion).append(".log").toString());
			
			Date dNow = new Date();
			SimpleDateFormat ft = new SimpleDateFormat ("HH:mm:ss E dd.MM. yyyy");
			String timeStamp=new StringBuilder("[").append(ft.format(dNow)).append("] ").toString();
	
			if(filePath.exists() && filePath.isFile())
			{	
				if(filePath.canWrite() && filePath.canRead())
				{	
					try (RandomAccessFile raf = new RandomAccessFile(filePath, "rw"))
					{
						// RandomAccessFile starts at position 0, so seeking to the length makes
						// "rw" mode append rather than overwrite existing lines.
						raf.seek(raf.length());
						// Each entry reads [time] [Player "name"] message, ends with CRLF and is
						// encoded as UTF-8.
						raf.write(new StringBuilder(timeStamp).append("[Player \"").append(player.getName()).append("\"] ").append(message).append("\r\n").toString().getBytes("UTF-8"));
					}
					catch(Exception e)
					{
						Log.Console(true, new StringBuilder("Plugin is not able to write to file \"censored.log\" ! Error: ").append(e.getMessage()).toString());
					}
				}
				else
				{
					Log.Console(true, "Plugin is not able to write or read to/from file \"censored.log\" !");
				}
			}
			else
			{
				try
				{
					// createNewFile returns false without failing if the file appeared meanwhile,
					// so the checks that follow decide whether writing goes ahead.
					filePath.createNewFile();
					
					if(filePath.exists() && filePath.isFile())
					{
						if(filePath.canWrite() && filePath.canRead())
						{
							try (RandomAccessFile raf = new RandomAccessFile(filePath, "rw"))
							{
								raf.seek(raf.length());
								// writeBytes keeps only the low byte of each char, unlike the
								// entry line, which is encoded as UTF-8.
								raf.writeBytes(new StringBuilder("#### cIP v. ").append(cIP.cIPversion).append(" - log of censored messages ####\r\n").toString());
								raf.write(new StringBuilder(timeStamp).append("[Player \"").append(player.getName()).append("\"] ").append(message).append("\r\n").toString().getBytes("UTF-8"));
							}
							catch(Exception e)
							{
								Log.Console(true, new StringBuilder("Plugin is not able to write to file \"censored.log\" ! Error: ").append(e.getMessage()).toString());
							}
						}
						else
						{
							Log.Console(true, "Plugin is not able to write or read to/from file \"censored.log\" !");
						}
					}
					else
					{
						Log.Console(true, "Plugin is not able to create file \"censored.log\" !");
					}
				}
				catch(Exception e)
				{
					Log.Console(true, new StringBuilder("Plugin is not able to create file \"censored.log\" ! Error: ").append(e.getMessage()).toString());
				}
			}
	   }
}
