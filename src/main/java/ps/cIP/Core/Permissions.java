/*
 * Holds the plugin's permission nodes as Permission objects: one main node and three bypass nodes.
 */
package ps.cIP.Core;

import org.bukkit.permissions.Permission;

public class Permissions 
{
	 /**
	  ***** Permissions *****
	  */
		public Permission maincIP = new Permission("cIP.main");
		public Permission bypassIP = new Permission("cIP.bypass.IP");
		public Permission bypassDomIP = new Permission("cIP.bypass.DomIP");
		public Permission bypassDomIPNP = new Permission("cIP.bypass.DomIPNP");
}
