/*
 * Produces Java source or SQL text for one table from database metadata. The four bean generators
 * run SELECT * ... WHERE 1=2 on the shared ConsDB.conn. The condition matches no rows, so only the
 * result-set column metadata reaches the handler, which also gets the current type code and
 * returns the text. The insert and update templates instead take the columns and primary key from
 * DBInfoUtil, which reads ConsDB.dbmd.
 */
package org.bririnix.func.db.tool;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.dbutils.QueryRunner;
import org.bririnix.comm.db.exphandler.ExpRSBaseEOHandler;
import org.bririnix.comm.db.exphandler.ExpRSInsertSQLHandler;
import org.bririnix.comm.db.exphandler.ExpRSJPABeanHandler;
import org.bririnix.comm.db.exphandler.ExpRSJavaBeanHandler;
import org.bririnix.comm.db.exphandler.ExpRSSuperVOHandler;
import org.bririnix.comm.db.mhandler.GenerateHibernateEOHandler;
import org.bririnix.func.cons.ConsDB;
import org.bririnix.func.entity.TableColumnEO;

public class DBHandle implements Serializable{


	private static final long serialVersionUID = 1L;
	
	public String getSuperVO(String tableName) throws Exception {
		String sql = "SELECT * FROM " + tableName + " WHERE 1=2";
		QueryRunner run = new QueryRunner();
		// The handler's result becomes the method's return value, so each handler must produce a
		// String or the cast fails.
		return (String) run.query(ConsDB.conn, sql, new ExpRSSuperVOHandler(ConsDB.connInfo.getDbtype(), tableName));
	}
	
	public String getHibernateVO(String tableName) throws Exception {
		GenerateHibernateEOHandler handle = new GenerateHibernateEOHandler(tableName);
		
		return handle.handle();
	}

	public String getJavaBean(String tableName) throws Exception {
		String sql = "SELECT * FROM " + tableName + " WHERE 1=2";
		QueryRunner run = new QueryRunner();
		return (String) run.query(ConsDB.conn, sql, new ExpRSJavaBeanHandler(ConsDB.connInfo.getDbtype(), tableName));
	}

	public String getBaseEO(String tableName) throws Exception {
		String sql = "SELECT * FROM " + tableName + " WHERE 1=2";
		QueryRunner run = new QueryRunner();
		return (String) run.query(ConsDB.conn, sql, new ExpRSBaseEOHandler(ConsDB.connInfo.getDbtype(), tableName));
	}

	public String getJPABean(String tableName) throws Exception {
		
		String sql = "SELECT * FROM " + tableName + " WHERE 1=2";
		QueryRunner run = new QueryRunner();
		return (String) run.query(ConsDB.conn, sql, new ExpRSJPABeanHandler(ConsDB.connInfo.getDbtype(), tableName));
	}


	/**
	 * Unlike the generators above, this runs the caller's query as given, so its actual rows reach
	 * the handler along with the delete flag and field.
	 */
	public String getInsertSQL(String sql, String tableName, boolean isDeleteSQL, String deletefield) throws Exception {
		QueryRunner run = new QueryRunner();
		return (String) run.query(ConsDB.conn, sql, 
				new ExpRSInsertSQLHandler(ConsDB.connInfo.getDbtype(), tableName, isDeleteSQL, deletefield));
	}

	public String getInsertYbjSQL(String tablename, boolean isnotpk, boolean islower) throws Exception {
		Map<String, TableColumnEO> colmap = DBInfoUtil.getColmnTypes(tablename);
		// Column names come back lowercased as HashMap keys, so their order in the statement is
		// unspecified. Parameters must be bound in the order the returned string shows.
		String[] cols = colmap.keySet().toArray(new String[0]);
		String pkfieldname = DBInfoUtil.getTablePKField(tablename);

		StringBuffer insert = new StringBuffer("");
		StringBuffer values = new StringBuffer("VALUES(");
		insert.append("INSERT INTO ");
		insert.append(islower?tablename.toLowerCase():tablename);
		insert.append("(");
		int len = cols.length;
		for (int i = 0; i < len; i++) {
			String colname = islower?cols[i].toLowerCase():cols[i];
			// With isnotpk true the key column is left out. A table without a key gives a null
			// pkfieldname, equalsIgnoreCase(null) is false, and every column stays. Example:
			// columns id and name, key id, isnotpk true gives INSERT INTO t(name) and VALUES(?).
			if(!isnotpk || !colname.equalsIgnoreCase(pkfieldname)){
				insert.append(colname).append(",");
				values.append("?,");
			}
		}
		insert.delete(insert.length() - 1, insert.length());
		values.delete(values.length() - 1, values.length());
		values.append(") ");
		insert.append(") \n").append(values).append("\n");

		return insert.toString();
	}
	
	public String getUpdateYbjSQL(String tablename, boolean islower) throws Exception {
		Map<String, TableColumnEO> colmap = DBInfoUtil.getColmnTypes(tablename);
		String[] cols = colmap.keySet().toArray(new String[0]);
		String pkfieldname = DBInfoUtil.getTablePKField(tablename);
		
		StringBuffer update = new StringBuffer("");
		update.append("UPDATE ");
		update.append(islower?tablename.toLowerCase():tablename);
		update.append(" SET ");
		
		int len = cols.length;
		for (int i = 0; i < len; i++) {
			String colname = islower?cols[i].toLowerCase():cols[i];
			// pkfieldname is dereferenced here, so the table must have a primary key. The key is
			// appended after WHERE exactly as returned, in lower case, e.g. UPDATE t SET name=?
			// WHERE id=?.
			if(!pkfieldname.equalsIgnoreCase(colname)){
				update.append(colname).append("=?,");
			}
		}
		
		update.delete(update.length() - 1, update.length());
		update.append(" WHERE ").append(pkfieldname).append("=?");
		
		return update.toString();
		
	}
	
}
