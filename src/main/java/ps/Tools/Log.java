package ps.Tools;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;

/**
 * Static helpers that send text to the console, players or a sender; all but ConsoleSimple and
 * ConsoleException pass through Translate.
 */
public class Log
{
	  /**
	   * Log to console
	   * @param prefix - Prefix setting
	   * @param msg - Message
	   */
	  public static void Console(Boolean prefix, Object msg)
	  {
		  if(msg.toString()=="-")
		  {
			  System.out.println(Translate("--------------------------------------------------------------------", prefix));
		  }
		  else
		  {
			  System.out.println(Translate(msg.toString(), prefix));
		  }
	  }
	  
	  /**
	   * Log to console simply
	   * @param msg - Message
	   */
	  public static void ConsoleSimple(Object msg)
	  {
		  System.out.println(msg.toString());
	  }
	  
	  /**
	   * Log and report exception to console
	   * @param ex - Exception
	   */
	  public static void ConsoleException(Exception ex)
	  {
		  // Prints only the message, not the stack trace; an exception without a message prints
		  // "null".
		  System.out.println(new StringBuilder("[cIP] Exception report: ").append(ex.getMessage()).toString());
	  }
	  
	  /**
	   * Broadcast message to all players
	   * @param prefix
	   * @param msg - Message
	   */
	  public static void ChatBroadcast(Boolean prefix, Object msg)
	  {
		  if(msg.toString()=="-")
		  {
			  Bukkit.broadcastMessage(Translate("--------------------------------------------------------------------", prefix));
		  }
		  else
		  {
			  Bukkit.broadcastMessage(Translate(msg.toString(), prefix));
		  }
	  }
	  
	  /**
	   * Message to players with given permission
	   * @param prefix
	   * @param permission
	   * @param msg - Message
	   */
	  @SuppressWarnings("deprecation")
	public static void Admins(Boolean prefix, Permission permission, Object msg)
	  {
		// Only online players holding permission receive the message; the console gets nothing.
		if (msg.toString()=="-")
		{ 
			if(Bukkit.getOnlinePlayers().length!=0)
			{	
				// getOnlinePlayers as an array is the deprecated form, hence the suppression on
				// the method.
				Player[] onPlayers = Bukkit.getServer().getOnlinePlayers();
			
				for (int i = 0; i < onPlayers.length; i++)
				{
					if (onPlayers[i].hasPermission(permission))
						onPlayers[i].sendMessage(Translate("--------------------------------------------------------------------", prefix));
				} 
			}					
		}
		else
		{
			if(Bukkit.getOnlinePlayers().length!=0)
			{	
				Player[] onPlayers = Bukkit.getServer().getOnlinePlayers();
			
				for (int i = 0; i < onPlayers.length; i++)
				{
					if (onPlayers[i].hasPermission(permission))
						onPlayers[i].sendMessage(Translate(msg.toString(), prefix));
				} 
			}
		}
	  }
	  
	  /**
	   * Send message to CommandSender
	   * @param prefix
	   * @param msg - Message
	   * @param sender - CommandSender
	   */
	  public static void ToSender(Boolean prefix, Object msg, CommandSender sender)
	  {
		  sender.sendMessage(Translate(msg.toString(), prefix));
	  }
	  
	  /**
	   * Send message to Player
	   * @param prefix
	   * @param msg - Message
	   * @param player - Player
	   */
	  public static void ToPlayer(Boolean prefix, Object msg, Player player)
	  {
		  player.sendMessage(Translate(msg.toString(), prefix));
	  }
	  
	  	/**
	  	 * Translate message
	  	 * @param msg - Message
	  	 * @param prefix
	  	 * @return translated message
	  	 */
	  	public static String Translate(Object msg, Boolean prefix)
	    {	
	  		// The "[cIP] " tag is added outside the colour translation, so the tag itself is never
	  		// translated; '&' codes in msg become colour codes. prefix must not be null, since
	  		// unboxing it throws.
	  		if(prefix)
	  			return new StringBuilder("[cIP] ").append(ChatColor.translateAlternateColorCodes('&', msg.toString())).toString();
	  		else
	  			return ChatColor.translateAlternateColorCodes('&', msg.toString());
	    }
}
