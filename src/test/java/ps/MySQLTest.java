/*
 * Runs against a live MySQL server on the local machine with a fixed test account. Before each
 * test the allow table is dropped, rebuilt from the shipped cIP.sql and given five rows. One test
 * checks downloadRecords for each type and with a bad login; the other runs chat with MySQL turned
 * on in the config.
 */
package ps;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ps.Connectors.MySQL;

public class MySQLTest
{
	@BeforeEach
	void fillTable() throws Exception
	{
		try (Connection conn = DriverManager.getConnection("jdbc:mysql://localhost:3306/ciptest", "cip", "cip"))
		{
			conn.createStatement().execute("DROP TABLE IF EXISTS `cip_allowed`");
			conn.createStatement().execute(new String(Files.readAllBytes(Paths.get("src/main/resources/cIP.sql")), StandardCharsets.UTF_8));
			PreparedStatement insert = conn.prepareStatement("INSERT INTO `cip_allowed` (`type`, `item`) VALUES (?, ?), (?, ?), (?, ?), (?, ?), (?, ?)");
			// Values come in pairs of type and item: type 0 rows become allowedIPs and type 1 rows
			// allowedDomains. One type 0 item is SQL NULL, to show that nulls come back as list
			// elements.
			Object[] rows = {0, "1.1.1.1", 1, "mc.allowed.net", 0, null, 0, "2.2.2.2", 1, "b.net"};
			for (int i = 0; i < rows.length; i++)
				insert.setObject(i + 1, rows[i]);
			insert.execute();
		}
	}

	@Test
	void recordsPerTypeInResultOrder() throws Exception
	{
		MySQL mysql = new MySQL("localhost", 3306, "cip", "cip", "ciptest", "cip_allowed");
		assertEquals(Arrays.asList("1.1.1.1", null, "2.2.2.2"), mysql.downloadRecords(0));
		assertEquals(Arrays.asList("mc.allowed.net", "b.net"), mysql.downloadRecords(1));
		// A type with no rows gives null rather than an empty list, and so does a failed login.
		assertNull(mysql.downloadRecords(2));
		assertNull(new MySQL("localhost", 3306, "cip", "wrong", "ciptest", "cip_allowed").downloadRecords(0));
		// Fewer than three open server sessions afterwards means no downloadRecords call,
		// including the failed one, left its connection open.
		try (Connection conn = DriverManager.getConnection("jdbc:mysql://localhost:3306/ciptest", "cip", "cip"); ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM information_schema.PROCESSLIST"))
		{
			rs.next();
			assertTrue(rs.getInt(1) < 3);
		}
	}

	@Test
	void allowedAddressesPassThroughChat(@TempDir File plugins) throws Exception
	{
		// Turns MySQL.enabled on and points the database at the test schema; every other MySQL
		// setting stays as in the shipped config.
		Setup.start(plugins, "enabled: false", "enabled: true", "database: cip", "database: ciptest");
		String out = Setup.feed("join Bob 10.1.2.3", "chat Bob 1.1.1.1:25565 mc.allowed.net 3.3.3.3 mc.other.net");
		// The listed IP passes even with a port and the listed domain passes too, while unlisted
		// ones are masked.
		assertTrue(out.contains("<Bob> 1.1.1.1:25565 mc.allowed.net ******* ************\n"), out);
	}
}
