/*
 * Turns each row of a result set into an UPDATE statement for getTableName(). Every non-key column
 * is set to its literal from byColTypeColNameGetSQLStr, and the row is matched on the primary key
 * column from DBInfoUtil.
 */
package org.bririnix.comm.db.exphandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import org.bririnix.func.db.tool.DBInfoUtil;

public class ExpRSUpdateSQLHandler extends ExpRSSQLHandler {
	
	private static final long serialVersionUID = 1L;

	public ExpRSUpdateSQLHandler(int dbmsType, String tableName) {
		super(dbmsType, tableName);
	}

	/**
	 * Writes one UPDATE per row, keyed on the table's primary key.
	 */
	@Override
	public String handler(ResultSet rs) throws Exception {
		if (rs == null)
			return "";
		String pkfield = DBInfoUtil.getTablePKField(getTableName());
		StringBuffer sb = new StringBuffer("");

		ResultSetMetaData rsm = rs.getMetaData();
		int colcount = rsm.getColumnCount();
		while (rs.next()) {
			StringBuffer update = new StringBuffer("UPDATE ");
			StringBuffer where = new StringBuffer("WHERE ");
			update.append(getTableName());
			update.append(" SET ");

			for (int i = 1; i <= colcount; i++) {
				int coltype = rsm.getColumnType(i);
				String colname = rsm.getColumnName(i);
				String sqlstr = byColTypeColNameGetSQLStr(coltype, colname, rs);
				// The match ignores case, so a key name and a metadata column name differing only
				// in case still pair up; the key column goes only into the WHERE clause.
				if (colname.equalsIgnoreCase(pkfield)) {
					where.append(colname).append("=").append(sqlstr);
				} else {
					update.append(colname).append("=").append(sqlstr).append(",");
				}
			}
			// Removes the trailing comma after the last SET item. For example, with columns ID and
			// NAME and key ID, a row gives UPDATE T SET NAME='x', then WHERE ID=1; on the next
			// line, followed by a blank line.
			update.delete(update.length() - 1, update.length());
			sb.append(update.toString());
			sb.append("\n");
			sb.append(where.toString());
			sb.append(";");
			sb.append("\n");
			sb.append("\n");
		}
		return sb.toString();
	}

}
