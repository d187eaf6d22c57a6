/*
 * Reads table metadata through the shared ConsDB.dbmd and ConsDB.conn. The type code in
 * ConsDB.connInfo decides how table names are cased, which schema narrows a lookup and which
 * catalog query lists tables. Column and primary key lookups supply DBHandle's SQL templates, and
 * the table listings return every name or a filtered subset. getDBMSType turns a connection's
 * product name into a type code. Every method is static and assumes the stored type code matches
 * the database actually connected.
 */
package org.bririnix.func.db.tool;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.QueryRunner;
import org.bririnix.comm.db.handler.ArrayStringHandler;
import org.bririnix.func.cons.ConsDB;
import org.bririnix.func.entity.TableColumnEO;

public class DBInfoUtil {

	/**
	* 根据表名 获取和数据库对应的javaType
	* @param table 表名
	* @return Map< 列名 (小写),数据类型>
	* @throws SQLException
	*/
	public static Map<String, TableColumnEO> getColmnTypes(String table) throws SQLException{
		Map<String, TableColumnEO> typeMap = new HashMap<String, TableColumnEO>();
		ResultSet rs = null;
		// SQL Server 2005 and PostgreSQL search every schema. PostgreSQL lowercases the name
		// because its catalogs store unquoted names in lower case. Other types uppercase the name
		// and narrow by getSchema(), which is null for types it does not handle, and a null schema
		// does not narrow the search.
		if (ConsDB.connInfo.getDbtype() == ConsDB.MSSQLServer2005) {
			rs = ConsDB.dbmd.getColumns(null, null, table.toUpperCase(), "%");
		} else if (ConsDB.connInfo.getDbtype() == ConsDB.PostgreSQL8) {
			rs = ConsDB.dbmd.getColumns(null, null, table.toLowerCase(), "%");	
		} else {
			rs = ConsDB.dbmd.getColumns(null, getSchema(), table.toUpperCase(), "%");
		}

		while (rs.next()) {
			TableColumnEO colinfo = new TableColumnEO();
			colinfo.name = rs.getString("COLUMN_NAME").toLowerCase();
			colinfo.coltype = rs.getShort("DATA_TYPE");
			colinfo.precision =  rs.getInt("COLUMN_SIZE");
			colinfo.scale = rs.getInt("DECIMAL_DIGITS");
			// Keys are lowercase column names, so a same-named column found in several schemas
			// overwrites the earlier one and only the last is kept.
			typeMap.put(colinfo.name, colinfo);
		}	
		rs.close();
		return typeMap;
	}
	
	/*
     * 根据数据库类别获取schema
     */
    public static String getSchema(){
    	String strSche = null;
        try{
            // Oracle and DB2 use the login user uppercased as the schema, so user scott gives
            // SCOTT. An empty user name throws, the catch prints it, and null is returned.
            String schema = ConsDB.dbmd.getUserName();
            switch(ConsDB.connInfo.getDbtype()){
                case ConsDB.Oracle10g:
                case ConsDB.DB2:   
                    if (schema != null && schema.length() != 0) {
                        strSche = schema.toUpperCase();
                    } else {
                        throw new IllegalArgumentException("ORACLE");
                    } 
                    break;
                case ConsDB.MSSQLServer2005:
                    strSche = "dbo";
                    break;
            }        
        }catch(Exception e){
                e.printStackTrace();
        }
        return strSche;
    }

	
	/**
	 * Only the first row is read, so for a composite key a single lowercased column is returned,
	 * and null means the table has no primary key. The table name is passed without case change or
	 * schema.
	 */
	public static String getTablePKField(String tablename) throws Exception{
        ResultSet rs = ConsDB.dbmd.getPrimaryKeys(null, null, tablename);        
		try {
			if (rs.next()) {
				return rs.getString("COLUMN_NAME").toLowerCase();
			}
			return null;
		} finally {
			rs.close();
		}
	}
	
    public static int getDBMSType(Connection con) throws SQLException
    {
        String dbName = null;
        int dbType = ConsDB.UNKNOWN;
        dbName =  con.getMetaData().getDatabaseProductName();
        dbName = dbName.toLowerCase();
        // The substring checks run in order and the first match wins. Any product name containing
        // sql server maps to the 2005 code, and a name such as MySQL matches nothing and stays
        // UNKNOWN.
        if(-1 != dbName.indexOf("sql server"))
            dbType = ConsDB.MSSQLServer2005;
        else
        if(-1 != dbName.indexOf("oracle"))
            dbType = ConsDB.Oracle10g;
        else
        if(dbName.indexOf("db2") != -1)
            dbType = ConsDB.DB2;
        else
        if(dbName.indexOf("hsql") != -1)
            dbType = ConsDB.HSQL;
        else
        if(dbName.indexOf("postgresql") != -1)
            dbType = ConsDB.PostgreSQL8;
        return dbType;
    }
    
    public static List<String> getUserTables() throws SQLException {
		QueryRunner run = new QueryRunner();
		// Types without a branch, such as DB2 or UNKNOWN, fall through to null. For MySQL the
		// bound schema name comes from getDatabasename, which gives information_schema when no
		// name is set.
		if (ConsDB.connInfo.getDbtype() == ConsDB.MSSQLServer2000) {
			String sql = "select name from sysobjects where type ='U' order by name";
			return run.query(ConsDB.conn, sql, new ArrayStringHandler());
	    } 
	    else if(ConsDB.connInfo.getDbtype() == ConsDB.MSSQLServer2005){
			String sql = "select name from sysobjects where type ='U' order by name";
			return run.query(ConsDB.conn, sql, new ArrayStringHandler());
		}
		else if (ConsDB.connInfo.getDbtype() == ConsDB.Oracle10g) {
			String sql = "select table_name from user_tables";
			return run.query(ConsDB.conn, sql, new ArrayStringHandler());
	    } 
		else if (ConsDB.connInfo.getDbtype() == ConsDB.MySQL5) {
			String sql = "SELECT TABLE_NAME,TABLE_ROWS FROM INFORMATION_SCHEMA.TABLES "
	                + "WHERE TABLE_SCHEMA=? ORDER BY TABLE_NAME";
			return run.query(ConsDB.conn, sql,
					new Object[] {ConsDB.connInfo.getDatabasename()}, new ArrayStringHandler());
		}
		else if (ConsDB.connInfo.getDbtype() == ConsDB.PostgreSQL8) {
			String sql = "SELECT tablename FROM pg_tables";
			return run.query(ConsDB.conn, sql, new ArrayStringHandler());
		}
		return null;
	}

    public static List<String> getUserTables(String tablename) throws SQLException {
		QueryRunner run = new QueryRunner();
		if (ConsDB.connInfo.getDbtype() == ConsDB.MSSQLServer2000) {
			String sql = "select name from sysobjects where type ='U' and name like ? order by name";
			// The filter is wrapped as %name% for LIKE. In these branches a null filter becomes
			// the text %null%; only the MySQL branch below treats null or blank as listing all.
			return run.query(ConsDB.conn, sql, new Object[] {"%" + tablename + "%"}, new ArrayStringHandler());
	    }
		else if (ConsDB.connInfo.getDbtype() == ConsDB.MSSQLServer2005) {
			String sql = "select name from sysobjects where name like ? and type ='U' order by name";
			return run.query(ConsDB.conn, sql, new Object[] {"%" + tablename + "%"}, new ArrayStringHandler());
	    } 
		else if (ConsDB.connInfo.getDbtype() == ConsDB.Oracle10g) {
			String sql = "select table_name from user_tables where table_name like ?";
			return run.query(ConsDB.conn, sql, new Object[] {"%" + tablename + "%"}, new ArrayStringHandler());
	    }
		else if (ConsDB.connInfo.getDbtype() == ConsDB.MySQL5) {
            // A null types argument returns every table type in the catalog named by the database
            // name, and the match below is a case-sensitive indexOf done in Java.
            ResultSet rs = ConsDB.conn.getMetaData().getTables(ConsDB.connInfo.getDatabasename(), null, null, null);
        	List<String> list = new ArrayList<String>();
			while(rs.next()){
				String name = (String)rs.getObject("table_name"); 
		          // no filter given: list every table
		          if(tablename == null || tablename.trim().equals("") ){
		        	  list.add(name);
		          }else if(name.indexOf(tablename) >= 0){
		        	  list.add(name);
		          }
		    }
			rs.close();
			return list;			
		}
		else if (ConsDB.connInfo.getDbtype() == ConsDB.PostgreSQL8) {
			String sql = "SELECT tablename FROM pg_tables where tablename like ?";
			return run.query(ConsDB.conn, sql, new Object[] {"%" + tablename + "%"}, new ArrayStringHandler());
		}
    	return null;
    }

	
}
