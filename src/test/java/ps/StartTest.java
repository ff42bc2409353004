/*
 * Startup and update tests. The first checks that a fresh folder gets the shipped config.yml byte
 * for byte, that chat is censored right after start, and how a missing or present language file is
 * handled. The second serves version text from a local HttpServer, its body set through the reply
 * field before each step. It checks Updater's message for a same, newer, empty and unreachable
 * version, and whether admins who join afterwards see the notice.
 */
package ps;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import ps.Lang.Translates;
import ps.Tools.Updater;
import ps.cIP.Core.cIP;
import standin.Host;

public class StartTest
{
	/**
	 * The body for the next HTTP request; it is read when a request arrives, so each step sets it
	 * first.
	 */
	String reply;

	@Test
	void startWritesDefaultConfigRegistersListenerAndPicksLanguage(@TempDir File plugins) throws Exception
	{
		String out = Setup.out(() -> Setup.host = new Host(plugins));
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(new File(plugins, "cIP/config.yml").toPath()));
		assertTrue(Setup.feed("join Bob 10.1.2.3", "chat Bob 1.2.3.4").contains("<Bob> *******"));

		File langs = new File(plugins, "cIP/Langs");
		// With the default language, no output mentions language and no Langs folder is created.
		assertFalse(out.contains("language") || langs.exists(), out);
		out = Setup.start(plugins, "language: en", "language: de");
		assertTrue(out.contains("[cIP] Could not find language file \"de.pslng\". Using default language \"en\" ..."), out);
		assertTrue(langs.isDirectory());
		// An existing language file, even an empty one, is taken without any message.
		new File(langs, "cz.pslng").createNewFile();
		assertEquals("", Setup.out(() -> new Translates("cz")));
	}

	@Test
	void updateCheckNewerSameEmptyUnreachable(@TempDir File plugins) throws Exception
	{
		// Port 0 lets the system choose a free port, which is read back to build the URL.
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		http.createContext("/", exchange ->
		{
			// A length of 0 sends the body chunked, so a body of any size, even empty, is allowed.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(reply.getBytes(StandardCharsets.UTF_8));
			exchange.close();
		});
		http.start();
		String url = "http://localhost:" + http.getAddress().getPort() + "/version.txt";
		try
		{
			reply = "1.0\n";
			// Turns the check on and points updateURL at the local server; the default URL text
			// must appear in config.yml for the swap to take place.
			String out = Setup.start(plugins, "checkUpdates: false", "checkUpdates: true", "http://localhost:8080/cIP/version.txt", url);
			assertTrue(out.contains("[cIP] Your version of cIP is same as update server version ..."), out);
			// A reply with a trailing line break still counts as the same version, so no notice is
			// stored.
			assertNull(cIP.infoUP[0]);

			reply = "1.1";
			Setup.feed("join Admin 127.0.0.1 cIP.main");
			// Calling run directly repeats the check at once with the new reply.
			out = Setup.out(() -> new Updater(url).run());
			assertTrue(out.contains("[cIP] New version of cIP is available ..."), out);
			assertTrue(out.contains("[to Admin] [cIP] §aYour version is 1.0 and update server version is 1.1 ..."), out);
			out = Setup.feed("join Admin2 127.0.0.1 cIP.main", "join Carl 10.1.2.4");
			// The notice also reaches admins who join later, but not players without the main
			// permission.
			assertTrue(out.contains("[to Admin2] [cIP] §aYour version is 1.0") && !out.contains("[to Carl]"), out);

			reply = "";
			out = Setup.out(() -> new Updater(url).run());
			assertTrue(out.contains("[cIP] Could not check plugin version ..."), out);
			// A failed check clears the notice, so an admin who joins afterwards gets nothing.
			assertNull(cIP.infoUP[0]);
			assertEquals("", Setup.feed("join Admin3 127.0.0.1 cIP.main"));
		}
		finally
		{
			http.stop(0);
		}
		// Once the server has stopped, the port no longer answers, which covers the unreachable
		// case.
		assertTrue(Setup.out(() -> new Updater(url).run()).contains("[cIP] Could not check plugin version ..."));
	}
}
