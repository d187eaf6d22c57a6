/*
 * Turns each remaining ResultSet row into an INSERT statement, with the column list and values
 * rendered by byColTypeColNameGetSQLStr, and consumes the cursor. When isDeleteSQL is set, it also
 * writes a single DELETE ... WHERE deletefield IN(...) statement. That statement collects each
 * row's rendered value for that column and goes before the inserts, so running the script replaces
 * those rows.
 */
package org.bririnix.comm.db.exphandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

public class ExpRSInsertSQLHandler extends ExpRSSQLHandler {
    private static final long serialVersionUID = 1L;
	private boolean isDeleteSQL;
    private String deletefield;
    
    public ExpRSInsertSQLHandler(int dbmsType,String tableName,boolean isDeleteSQL,String deletefield) {
        super(dbmsType,tableName);
        this.isDeleteSQL=isDeleteSQL;
        this.deletefield=deletefield;
    }

    @Override
    public String handler(ResultSet rs) throws Exception{
		if (rs == null)
			return "";
		// The DELETE prefix is built up front but returned only when deletion is requested and at
		// least one row was read.
		StringBuffer delete_sb = new StringBuffer("DELETE FROM ");
		delete_sb.append(getTableName());
		delete_sb.append(" WHERE ");
		delete_sb.append(getDeletefield());
		delete_sb.append(" IN(");
		StringBuffer sb = new StringBuffer("");

		ResultSetMetaData rsm = rs.getMetaData();
		int colcount = rsm.getColumnCount();
		int tmpdel = 0;
		while (rs.next()) {
			StringBuffer insert = new StringBuffer("");
			StringBuffer values = new StringBuffer("");
			insert.append("INSERT INTO ");
			insert.append(getTableName());
			insert.append(" (");

			values.append("VALUES (");

			// tmpdel counts finished rows, so a comma is placed before the key of every row except
			// the first. Example: keys 1, 2 and 3 give "IN(1,2,3);".
			if (isDeleteSQL() && tmpdel > 0)
				delete_sb.append(",");

			for (int i = 1; i <= colcount; i++) {
				int coltype = rsm.getColumnType(i);
				String colname = rsm.getColumnName(i);
				insert.append(colname);
				if (i != (colcount))
					insert.append(",");
				String sqlstr = byColTypeColNameGetSQLStr(coltype, colname, rs);
				values.append(sqlstr);
				// collect the key values of every row for the leading DELETE ... IN(...)
				if (isDeleteSQL()) {
					// The delete column is matched case-insensitively against the column names
					// from the metadata.
					if (colname.equalsIgnoreCase(getDeletefield())) {
						delete_sb.append(sqlstr);
					}
				}

				if (i != (colcount))
					values.append(",");
			}
			values.append(")");
			insert.append(")");
			sb.append(insert.toString());
			sb.append("\n");
			sb.append(values.toString());
			sb.append(";");
			sb.append("\n");
			sb.append("\n");
			tmpdel++;
		}
		// With no rows, only the empty insert buffer is returned, even when deletion was
		// requested.
		if (isDeleteSQL() && tmpdel > 0) {
			delete_sb.append(");");
			return delete_sb.append("\n\n").append(sb).toString();
		} else {
			return sb.toString();
		}
	}

    public boolean isDeleteSQL() {
        return isDeleteSQL;
    }

    public String getDeletefield() {
        return deletefield;
    }

}
