/*
 * Generates the source of a SuperVO subclass from a query's result set metadata, with one public
 * field per result column in column order, then getters, setters and fixed key and table-name
 * methods. It emits no annotations and reads column types from the result set rather than from
 * table metadata; only the primary key name comes from DBInfoUtil. A null result set gives an
 * empty string.
 */
package org.bririnix.comm.db.exphandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.apache.commons.lang3.StringUtils;
import org.bririnix.comm.exec.MsgException;
import org.bririnix.func.db.tool.DBInfoUtil;

public class ExpRSSuperVOHandler extends ExpRSSQLHandler {
	private static final long serialVersionUID = 1L;

	public ExpRSSuperVOHandler(int dbmsType, String tableName) {
		super(dbmsType, tableName);
	}

	@Override
	public String handler(ResultSet rs) throws Exception {
		if (rs == null) {
			return "";
		}
		String table_pk;
		try {
			// MsgException is rewrapped as SQLException, which handle passes on.
			table_pk = DBInfoUtil.getTablePKField(this.getTableName());
		} catch (MsgException e) {
			throw new SQLException(e);
		}
		StringBuffer sb = new StringBuffer("");
		StringBuffer gs = new StringBuffer("");
		ResultSetMetaData rsm = rs.getMetaData();
		int colcount = rsm.getColumnCount();
		// No underscore splitting is done here, unlike the buildClassName methods of the other
		// handlers; the class name is simply the table name passed through lowerCase and
		// firstLetterUpperCase, plus VO.
		String tablecode = this.tool().firstLetterUpperCase(StringUtils.lowerCase(getTableName()))+ "VO";
		sb.append("\n\n");
		sb.append("import nc.vo.pub.lang.*;\n\n");
		sb.append("/**\n");
		sb.append(" * " + "实体类" + "<BR>\n");
		sb.append(" * \n");
		sb.append(" * " + "对应表名：" + tablecode + ".java<BR>\n");
		sb.append(" * \n");
		sb.append(" * @author AUTHOR；Date：2008-05-01；<BR>\n");
		sb.append(" * \n");
		sb.append(" * " + "由MCHUtils工具生成；" + "<BR>\n");
		sb.append(" * <BR>\n");
		sb.append(" */\n");
		sb.append("public class " + tablecode + " extends nc.vo.pub.SuperVO {\n\n");
		sb.append("\t/**\n");
		sb.append("\t* \n");
		sb.append("\t*/\n");
		sb.append("\t" + "private static final long serialVersionUID = 1L;\n\n");
		String logInfo = "\t/**\n";
		// Metadata columns are numbered from 1, so the loop runs from 1 to colcount inclusive.
		// Each column's field is written to sb and its accessors to gs, which is appended after
		// the loop.
		for (int i = 1; i <= colcount; i++) {
			String colname = StringUtils.lowerCase(rsm.getColumnName(i));
			int coltype = rsm.getColumnType(i);
			int precision = rsm.getPrecision(i);
			int scale = rsm.getScale(i);
			// Precision and scale come from the result set metadata, so a computed column is typed
			// by what the driver reports for it.
			String coltypestr = this.byColTypeGetSuperVOJavaType(coltype, precision, scale);

			sb.append(logInfo);
			sb.append("\t * " + colname + "；\n");
			sb.append("\t */\n");
			sb.append("\t").append("public ").append(coltypestr).append(" ").append(colname).append(";\n\n");

			gs.append("\t").append("public ");
			gs.append(coltypestr);
			gs.append(" get" + this.tool().firstLetterUpperCase(colname) + "() {\n");
			gs.append("\t\treturn this." + colname + ";\n");
			gs.append("\t}\n\n");
			gs.append("\tpublic void set" + this.tool().firstLetterUpperCase(colname) + "(");
			gs.append(coltypestr).append(" " + colname + ") {\n");
			gs.append("\t\tthis." + colname + " = " + colname + ";\n");
			gs.append("\t}\n\n");
		}
		sb.append(gs);
		sb.append("\tpublic String getPKFieldName() {\n");
		sb.append("\t\treturn " + (table_pk == null ? "null" : "\"" + table_pk + "\"") + ";\n");
		sb.append("\t}\n\n");

		sb.append("\tpublic String getTableName() {\n");
		sb.append("\t\treturn \"" + this.getTableName() + "\";\n");
		sb.append("\t}\n\n");

		sb.append("\tpublic String getPrimaryKey() {\n");
		sb.append("\t\treturn " + (table_pk == null ? "null" : "this." + table_pk) + ";\n");
		sb.append("\t}\n\n");

		sb.append("\tpublic void setPrimaryKey(String pk) {\n");
		if (table_pk != null) {
			sb.append("\t\tthis." + table_pk + "=pk;\n");
		}
		sb.append("\t}\n\n");

		sb.append("\tpublic String getParentPKFieldName() {\n");
		sb.append("\t\treturn null;\n");
		sb.append("\t}\n\n");

		sb.append("}" + "\n\n\n");
		return sb.toString();
	}

}
