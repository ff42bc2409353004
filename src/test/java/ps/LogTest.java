/*
 * Checks Log's text helpers: colour translation and prefixing, and where each output method sends
 * its text, captured from what Host prints.
 */
package ps;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ps.Tools.Log;
import ps.cIP.Core.cIP;

public class LogTest
{
	@Test
	void prefixColoursAndTargets(@TempDir File plugins) throws Exception
	{
		// &a becomes §a but &z stays, since z is no colour code; passing true adds the prefix.
		assertEquals("[cIP] §aHi &z", Log.Translate("&aHi &z", true));

		Setup.start(plugins);
		Setup.feed("join Admin 127.0.0.1 cIP.main", "join Bob 10.1.2.3");
		String out = Setup.out(() ->
		{
			Log.Console(true, "-");
			Log.Admins(true, cIP.maincIP, "&cadmins");
			// Index 1 is the second player to join, because Host keeps players in join order.
			Log.ToPlayer(false, "to bob", Bukkit.getOnlinePlayers()[1]);
			Log.ToSender(true, "to console", Bukkit.getConsoleSender());
			Log.ChatBroadcast(true, "all");
		});
		// The expected text shows a lone "-" expanding into a dashed rule, and false leaving out
		// the prefix.
		assertEquals("[cIP] --------------------------------------------------------------------\n[to Admin] [cIP] §cadmins\n[to Bob] to bob\n[cIP] to console\n[broadcast] [cIP] all\n", out.replace("\r", ""));
	}
}
