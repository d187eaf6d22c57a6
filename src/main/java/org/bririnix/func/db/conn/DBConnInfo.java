package org.bririnix.func.db.conn;

import java.io.Serializable;

import org.bririnix.func.cons.ConsDB;

public class DBConnInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final String OracleDriver     ="oracle.jdbc.driver.OracleDriver";
	public static final String DB2Driver        ="";
	public static final String MySQL5Driver     ="com.mysql.jdbc.Driver";
	public static final String SQLServer2000Driver  ="com.microsoft.jdbc.sqlserver.SQLServerDriver";
	public static final String SQLServer2005Driver  ="com.microsoft.sqlserver.jdbc.SQLServerDriver"; 
	public static final String PostgreSQL8_3Driver  ="org.postgresql.Driver"; 
	
	private int dbtype;
	private String databasename;
	private String address;
	private String port_str;
	private String username;
	private String password;

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the databasename, or a default one for the database type if none is set
	 */
	public String getDatabasename() {
		if(databasename == null || databasename.trim().equals("")){
			switch (dbtype) {
			case ConsDB.Oracle10g : return "orcl";
			case ConsDB.MSSQLServer2000 : return "master";
			case ConsDB.MSSQLServer2005 : return "master";
			case ConsDB.MySQL5 : return "information_schema";
			case ConsDB.PostgreSQL8 : return "postgres";
			}
			return "没有找到当前数据库类型！";
		}
		return databasename;
	}

	/**
	 * @param databasename the databasename to set
	 */
	public void setDatabasename(String databasename) {
		this.databasename = databasename;
	}

	/**
	 * @return the dbtype
	 */
	public int getDbtype() {
		return dbtype;
	}

	/**
	 * @param dbtype the dbtype to set
	 */
	public void setDbtype(int dbtype) {
		this.dbtype = dbtype;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the port
	 */
	public String getPort_str() {
		return port_str;
	}

	/**
	 * @param port_str the port to set
	 */
	public void setPort_str(String port_str) {
		this.port_str = port_str;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	public String getDriver() {
		switch (dbtype) {
		case ConsDB.Oracle10g : return OracleDriver;
		case ConsDB.MSSQLServer2000 : return SQLServer2000Driver;
		case ConsDB.MSSQLServer2005 : return SQLServer2005Driver;
		case ConsDB.MySQL5 : return MySQL5Driver;
		case ConsDB.PostgreSQL8 : return PostgreSQL8_3Driver;
		default : return null;
		}
	}
	
	public String getURL() {
		switch (dbtype) {
		case ConsDB.Oracle10g : return "jdbc:oracle:thin:@"+getAddress()+":"+getPort_str()+":"+getDatabasename();
		case ConsDB.MSSQLServer2000 : return "jdbc:microsoft:sqlserver://"+getAddress()+":"+getPort_str()+";databasename=" + getDatabasename();
		case ConsDB.MSSQLServer2005 : return "jdbc:sqlserver://"+getAddress()+":"+getPort_str()+";databasename=" + getDatabasename();
		case ConsDB.MySQL5 : return "jdbc:mysql://"+getAddress()+":"+getPort_str()+"/"+getDatabasename();
		case ConsDB.PostgreSQL8 : return "jdbc:postgresql://"+getAddress()+":"+getPort_str()+"/"+getDatabasename();
		default : return null;
		}
	}
	
	
}
