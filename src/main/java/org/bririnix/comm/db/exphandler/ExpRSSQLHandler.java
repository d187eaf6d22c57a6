/*
 * Abstract base for the export handlers: a commons-dbutils ResultSetHandler that turns a query
 * result or table metadata into generated text. It holds the DBMS type code and table name given
 * to the constructor. The final handle method delegates to the subclass's handler, so subclasses
 * plug in only there. Shared helpers map java.sql.Types codes either to SQL literal text or to
 * Java type names for three bean styles.
 */
package org.bririnix.comm.db.exphandler;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.dbutils.ResultSetHandler;
import org.bririnix.comm.utils.MTools;

public abstract class ExpRSSQLHandler implements ResultSetHandler<Object>, Serializable {
	/**
	 * Exposed through tool() so subclasses can share its string helpers.
	 */
	private MTools	tool	= new MTools();

	private static final long	serialVersionUID	= 1L;
	private String tableName;
	private int dbmsType;

	public MTools tool() {
		return tool;
	}

	public ExpRSSQLHandler(int dbmsType, String tableName) {
		this.dbmsType = dbmsType;
		this.tableName = tableName;
	}

	/**
	 * Any exception from handler, SQLException included, is printed and rewrapped as a new
	 * SQLException with the original as cause, as the ResultSetHandler signature requires.
	 */
	@Override
	public final Object handle(ResultSet rs) throws SQLException {
		try {
			return this.handler(rs);
		} catch (Exception e) {
			e.printStackTrace();
			throw new SQLException(e);
		}
	}

	public abstract Object handler(ResultSet rs) throws Exception;

	/**
	 * Reads colname from the current row, and a SQL NULL becomes the bare word null. CHAR, VARCHAR
	 * and CLOB values are quoted with inner single quotes doubled, so it's becomes 'it''s'.
	 * Numeric types go through getDouble, getInt or getFloat, so a NUMERIC 5 prints as 5.0. BINARY
	 * and TIMESTAMP become fixed placeholder text, and other types use getString unquoted.
	 */
	protected String byColTypeColNameGetSQLStr(int coltype, String colname, ResultSet rs) throws SQLException {
		String value = null;
		if (rs.getObject(colname) == null) {
			return "null";
		}
		switch (coltype) {
		case Types.BINARY:
			value = "<BINARY>";
			break;
		case Types.CHAR:
			value = "\'" + rs.getString(colname).replace("'", "''") + "\'";
			break;
		case Types.NUMERIC:
			value = rs.getDouble(colname) + "";
			break;
		case Types.DECIMAL:
			value = rs.getDouble(colname) + "";
			break;
		case Types.INTEGER:
			value = rs.getInt(colname) + "";
			break;
		case Types.SMALLINT:
			value = rs.getInt(colname) + "";
			break;
		case Types.FLOAT:
			value = rs.getFloat(colname) + "";
			break;
		case Types.DOUBLE:
			value = rs.getDouble(colname) + "";
			break;
		case Types.VARCHAR:
			value = "\'" + rs.getString(colname).replace("'", "''") + "\'";
			break;
		case Types.TIMESTAMP:
			value = "<TIMESTAMP>";
			break;
		case Types.CLOB:
			value = "\'" + rs.getString(colname).replace("'", "''") + "\'";
			break;
		default:
			value = rs.getString(colname);
			break;
		}
		return value;
	}

	/**
	 * For DECIMAL, a scale above zero gives Double and a negative scale gives Integer. Scale zero
	 * gives Integer up to precision 10 and Long above, so DECIMAL(12,0) gives Long. CHAR, VARCHAR
	 * and unlisted types give String.
	 */
	protected String byColTypeGetJavaBeanJavaType(int coltype, int precision, int scale) {
		String type = "";
		switch (coltype) {
		case Types.CHAR:
			type = "String";
			break;
		case Types.NUMERIC:
			if (scale > 0) {
				type = "Double";
			} else if (scale == 0) {
				if (precision <= 10) {
					type = "Integer";
				} else
					type = "Long";
			}
		case Types.DECIMAL:
			if (scale > 0) {
				type = "Double";
			} else if (scale == 0) {
				if (precision <= 10) {
					type = "Integer";
				} else
					type = "Long";
			} else {
				type = "Integer";
			}
			break;
		case Types.INTEGER:
			type = "Integer";
			break;
		case Types.SMALLINT:
			type = "Integer";
			break;
		case Types.FLOAT:
			type = "Double";
			break;
		case Types.DOUBLE:
			type = "Double";
			break;
		case Types.VARCHAR:
			type = "String";
			break;
		default:
			type = "String";
			break;
		}
		return type;
	}
	
	/**
	 * Uses the same integer rules as the bean mapping, but fractional and floating types become
	 * MDouble. VARCHAR and CHAR pick date and time wrappers by length: 10 is MDate, 19 is
	 * MDateTime, 8 is MTime. CHAR of length 1 is MBoolean, and any other length is String.
	 */
	protected String byColTypeGetHibernateVOJavaType(int coltype, int precision, int scale) {
		String type = "";
		switch (coltype) {
		case Types.SMALLINT:
			type = "Integer";
			break;
		case Types.INTEGER:
			type = "Integer";
			break;
		case Types.DECIMAL:
			if (scale > 0) {
				type = "MDouble";
			} else if (scale == 0) {
				if (precision <= 10) {
					type = "Integer";
				} else
					type = "Long";
			} else {
				type = "Integer";
			}
			break;
		case Types.FLOAT:
			type = "MDouble";
			break;
		case Types.DOUBLE:
			type = "MDouble";
			break;
		case Types.NUMERIC:
			if (scale > 0) {
				type = "MDouble";
			} else if (scale == 0) {
				if (precision <= 10) {
					type = "Integer";
				} else
					type = "Long";
			} else {
				type = "Integer";
			}
			break;
		case Types.VARCHAR:
			if(precision == 10) {
				type = "MDate";
			} else if(precision == 19) {
				type = "MDateTime";
			} else if(precision == 8) {
				type = "MTime";
			} else {
				type = "String";
			}
			break;
		case Types.CHAR:
			if(precision==19) {
				type = "MDateTime";
			} else if(precision==10) {
				type = "MDate";
			} else if(precision==8) {
				type = "MTime";
			} else if(precision==1) {
				type = "MBoolean";
			} else {
				type = "String";
			}
			break;
		default:
			type = "String";
			break;
		}
		return type;
	}
	
	/**
	 * Mirrors the mapping above with UF-prefixed types, except that VARCHAR always gives String.
	 * Only CHAR of length 19, 10, 8 or 1 becomes UFDateTime, UFDate, UFTime or UFBoolean.
	 */
	protected String byColTypeGetSuperVOJavaType(int coltype, int precision, int scale) {
		String type = "";
		switch (coltype) {
		case Types.SMALLINT:
			type = "Integer";
			break;
		case Types.INTEGER:
			type = "Integer";
			break;
		case Types.DECIMAL:
			if (scale > 0) {
				type = "UFDouble";
			} else if (scale == 0) {
				if (precision <= 10) {
					type = "Integer";
				} else
					type = "Long";
			} else {
				type = "Integer";
			}
			break;
		case Types.FLOAT:
			type = "UFDouble";
			break;
		case Types.DOUBLE:
			type = "UFDouble";
			break;
		case Types.NUMERIC:
			if (scale > 0) {
				type = "UFDouble";
			} else if (scale == 0) {
				if (precision <= 10) {
					type = "Integer";
				} else
					type = "Long";
			} else {
				type = "Integer";
			}
			break;
		case Types.VARCHAR:
			type = "String";
			break;
		case Types.CHAR:
			if(precision==19) {
				type = "UFDateTime";
			} else if(precision==10) {
				type = "UFDate";
			} else if(precision==8) {
				type = "UFTime";
			} else if(precision==1) {
				type = "UFBoolean";
			} else {
				type = "String";
			}
			break;
		default:
			type = "String";
			break;
		}
		return type;
	}
	
	public String getTableName() {
		return this.tableName;
	}

	public int getDbmsType() {
		return this.dbmsType;
	}

}
