/*
 * Chooses the language code: "en" is taken directly. Any other code ensures a Langs folder exists
 * in the plugin data folder and is used only if Langs/<code>.pslng exists as a file. Otherwise it
 * logs a notice and falls back to "en".
 */
package ps.Lang;

import java.io.File;

import ps.Tools.Log;
import ps.cIP.Core.cIP;

public class Translates
{
	String _lang = "en";
	
	public Translates(String lang)
	{
		if("en".equals(lang))
			_lang = "en";
		else
		{					
			File mainDir = new File(cIP.plugin.getDataFolder() + File.separator + "Langs");
			File langFile = new File(cIP.plugin.getDataFolder() + File.separator + "Langs" + File.separator + lang + ".pslng");
			
			if (!mainDir.exists() || !mainDir.isDirectory())
				mainDir.mkdirs();
			
			if (!langFile.exists() || !langFile.isFile())
			{	
				_lang = "en";
				 
				Log.Console(true, new StringBuilder("Could not find language file \"").append(lang).append(".pslng\". Using default language \"en\" ...").toString());
			}
			else
				_lang = lang;
		}
	}
	
}
