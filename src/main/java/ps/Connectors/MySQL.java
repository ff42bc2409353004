/*
 * Reads the "item" column of every row in the configured table whose `type` column is '0' or '1'
 * and returns those values as a list of strings. The constructor stores the connection settings
 * and marks the object ready. Each downloadRecords call builds a JDBC URL from those settings and
 * opens its own connection, which try-with-resources closes. Any failure is reported through
 * Log.ConsoleException and gives null.
 */
package ps.Connectors;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import ps.Tools.Log;

public class MySQL
{
	String _host;
	int _port;
	String _user;
	String _pass;
	String _database;
	String _table;
	/**
	 * Set to true only by the constructor; downloadRecords returns null whenever it is false.
	 */
	Boolean _inited = false;
	
	public MySQL(String host, int port, String user, String pass, String database, String table)
	{
		_host = host;
		_port = port;
		_user = user;
		_pass = pass;
		_database = database;
		_table = table;
		_inited= true;
	}
	public List<?> downloadRecords(int type)
	{
				
		if (_inited)
		{
		  	String sql = "";
		  		// A type other than 0 or 1 leaves sql as the empty string.
		  		if (type==0)
		  			sql = new StringBuilder("SELECT * FROM `").append(_table).append("` WHERE `type`='0';").toString();
		  		else if (type==1)
		  			sql = new StringBuilder("SELECT * FROM `").append(_table).append("` WHERE `type`='1';").toString();
		  	
		  	try (Connection conn = DriverManager.getConnection(new StringBuilder("jdbc:mysql://").append(_host).append(":").append(_port).append("/").append(_database).append("?user=").append(_user).append("&password=").append(_pass).toString()))
		  	{
	  			Statement stmt = conn.createStatement();
	  			ResultSet rs = stmt.executeQuery(sql);
	  				
	  			List<String> _list = new ArrayList<String>();
		  		
	  			while(rs.next())
	  			{
	  				// Rows are added in result order and duplicates are kept.
	  				String item = rs.getString("item");
	  				_list.add(item);
	  			}
	  			
			  	stmt.close();
			  	
			  	return _list;
		  	}
		  	catch (Exception e) 
	  		{
	  			// Any exception gives the caller null rather than an empty list.
	  			Log.ConsoleException(e);
				return null;
	  		}
		 }
		 else
			  return null;
	}
}
