/*
 * End-to-end chat tests that start the plugin through Setup, feed it join and chat lines, and
 * check both the printed output and the log file. The first test covers masking, the kick, the
 * admin alert and the log contents. The second checks that each bypass permission lets through
 * only its own kind of address, and that a runCommand holding a semicolon runs each part.
 */
package ps;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CensorshipTest
{
	@Test
	void censoredChatIsMaskedPunishedLoggedAndReported(@TempDir File plugins) throws Exception
	{
		Setup.start(plugins);
		// Only the first player holds the main permission and the chatting player holds none, so
		// both of that player's addresses are masked and only the admin should be alerted.
		String out = Setup.feed("join Admin 127.0.0.1 cIP.main", "join Bob 10.1.2.3", "join Carl 10.1.2.4", "chat Bob join 1.2.3.4:25565 now", "chat Bob try play.example.com");

		// The IP with its port is 13 characters and becomes 13 asterisks; the 16-character domain
		// in the next check becomes 16.
		assertTrue(out.contains("<Bob> join ************* now\n"), out);
		assertTrue(out.contains("<Bob> try ****************\n"), out);
		assertTrue(out.contains("[console command] kick Bob §cDo not advertise other servers!"), out);
		assertTrue(out.contains("[to Admin] §f[§acIP§f] §cAuto censorship system (cIP) has detected violation by player \"Bob\""), out);
		assertFalse(out.contains("[to Carl]") || out.contains("[to Bob]"), out);

		// The log file is named with the plugin version and holds a header line plus one line per
		// censored message, each with the unmasked text.
		List<String> log = Files.readAllLines(new File(plugins, "cIP/censored-1.0.log").toPath());
		assertEquals(3, log.size());
		assertEquals("#### cIP v. 1.0 - log of censored messages ####", log.get(0));
		assertTrue(log.get(1).endsWith("[Player \"Bob\"] join 1.2.3.4:25565 now"), log.get(1));
		assertTrue(log.get(2).endsWith("[Player \"Bob\"] try play.example.com"), log.get(2));
		// Counts this process's open file handles, as Linux lists them, before and after one more
		// censored chat; the count must not change, so the log write has to close what it opens.
		int files = new File("/proc/self/fd").list().length;
		Setup.feed("chat Bob 1.2.3.4");
		assertEquals(files, new File("/proc/self/fd").list().length);
	}

	@Test
	void eachBypassLetsOnlyItsKindAndCommandsSplitOnSemicolon(@TempDir File plugins) throws Exception
	{
		// Swaps the default runCommand for two commands joined by a semicolon; the expected output
		// shows #PNM turned into the player name and #PIP into the player's IP.
		Setup.start(plugins, "'kick #PNM &cDo not advertise other servers!'", "'kick #PNM;ban-ip #PIP'");
		String all = "1.2.3.4 mc.example.com:25565 mc.example.com";
		String out = Setup.feed("join Ip 10.0.0.1 cIP.bypass.IP", "join Dom 10.0.0.2 cIP.bypass.DomIP", "join Np 10.0.0.3 cIP.bypass.DomIPNP",
				"chat Ip " + all, "chat Dom " + all, "chat Np " + all);
		assertTrue(out.contains("<Ip> 1.2.3.4 ******************** **************\n"), out);
		assertTrue(out.contains("<Dom> ******* mc.example.com:25565 **************\n"), out);
		assertTrue(out.contains("<Np> ******* ******************** mc.example.com\n"), out);
		assertTrue(out.contains("[console command] kick Np\n[cIP] Running punishment command \"ban-ip 10.0.0.3\"\n[console command] ban-ip 10.0.0.3\n"), out);

		// A period followed by a space cannot start a domain match, so ordinary sentences pass
		// unchanged.
		assertEquals("<Np> hello\n<Np> Hi. How are you?\n", Setup.feed("chat Np hello", "chat Np Hi. How are you?").replace("\r", ""));
	}
}
