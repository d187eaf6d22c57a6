package org.bririnix.comm.db.exphandler;

import java.sql.ResultSet;

public class ExpRSUpdateSQLHandler extends ExpRSSQLHandler {
	
	private static final long serialVersionUID = 1L;

	public ExpRSUpdateSQLHandler(int dbmsType, String tableName) {
		super(dbmsType, tableName);
	}

	/**
	 * Always returns an empty string; the result set is not read.
	 */
	@Override
	public String handler(ResultSet rs) throws Exception {
		StringBuffer sb = new StringBuffer("");
		return sb.toString();
	}

}
