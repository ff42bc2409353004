/*
 * Reads the whole body at a URL as UTF-8 in one blocking call; every failure, including a
 * malformed URL, gives the same marker string.
 */
package ps.Tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class getText
{
	/**
	 * Returns the text at url with its lines joined, or "Error" when it cannot be read.
	 */
	public static String getTextM1(String url)
	{
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8")))
		{
			StringBuilder text = new StringBuilder();
			String line;
			
			// readLine drops each line ending, so a body of "1.0\n" comes back as "1.0".
			while ((line = in.readLine()) != null)
				text.append(line);
			
			return text.toString();
		}
		catch (Exception e)
		{
			return "Error";
		}
	}
}
