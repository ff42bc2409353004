package ps.cIP.Core;

import org.bukkit.permissions.Permission;

/**
 * Node names are fixed strings; changing one changes what server permission setups must grant.
 */
public class Permissions 
{
	 /**
	  ***** Permissions *****
	  */
		public Permission maincIP = new Permission("cIP.main");
		public Permission bypasscIPa = new Permission("cIP.bypass.IP");
		public Permission bypasscIPb = new Permission("cIP.bypass.DomIP");
		public Permission bypasscIPc = new Permission("cIP.bypass.DomIPNP");
}
