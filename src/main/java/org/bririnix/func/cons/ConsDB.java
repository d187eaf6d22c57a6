/*
 * Holds process-wide database state in static fields: one shared connection, its metadata and its
 * connection settings, plus integer type codes and default port strings. Other classes read conn,
 * dbmd and connInfo directly. conn and dbmd start as null, so they must be assigned before any
 * query or metadata lookup runs.
 */
package org.bririnix.func.cons;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.HashMap;
import java.util.Map;

import org.bririnix.func.db.conn.DBConnInfo;

public class ConsDB implements Serializable {

	private static final long serialVersionUID = 1923214999583590422L;
	public static Connection conn = null;
	public static DBConnInfo connInfo = new DBConnInfo();
    public static DatabaseMetaData dbmd = null;    
	

	
    /**
     * Keyed by the display names in dbtype. A name's position in dbtype equals its type code
     * below, so dbtype[4] "MySQL 5" and MySQL5 = 4 both lead to port "3306". The Access and SQLite
     * entries map to an empty string.
     */
    public static final Map<String, String> portMap = new HashMap<String, String>();
    public static final String[] dbtype = new String[] {"Oracle 10g", "DB2", "MSSQLServer 2000",
        "MSSQLServer 2005", "MySQL 5", "PostgreSQL 8", "Access2003","Access2007", "SQLite3"};
    static {
    	portMap.put(dbtype[0], "1521");
        portMap.put(dbtype[1], "50000");
        portMap.put(dbtype[2], "1433");
        portMap.put(dbtype[3], "1433");
        portMap.put(dbtype[4], "3306");
        portMap.put(dbtype[5], "5432");
        portMap.put(dbtype[6], "");
        portMap.put(dbtype[7], "");
        portMap.put(dbtype[8], "");
        
        
    }
    
	public final static int UNKNOWN         = -1;
	public final static int Oracle10g       = 0;
	public final static int DB2             = 1;          
	public final static int MSSQLServer2000 = 2;
	public final static int MSSQLServer2005 = 3;          
	public final static int MySQL5          = 4;
	public final static int PostgreSQL8     = 5;                           
	public final static int Access2003      = 6;
	public final static int Access2007      = 7;
	public final static int SQLite3         = 8;
	public final static int HSQL            = 9;
	
    public static final String[] dbport = new String[] {"1521", "1433", "3600", "5432", "50000"} ;
}
