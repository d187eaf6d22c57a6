/*
 * Writes the Java source of a JPA @Entity class extending BaseVO, using ResultSet metadata for the
 * table. Field declarations go into one buffer and accessors into a second, which is appended
 * after all the fields. The class ends with fixed BaseVO-style methods built around the primary
 * key name from DBInfoUtil. Only the metadata is read, never row data.
 */
package org.bririnix.comm.db.exphandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.apache.commons.lang3.StringUtils;
import org.bririnix.comm.exec.MsgException;
import org.bririnix.func.db.tool.DBInfoUtil;

/**
 * 导出VO
 */
public class ExpRSHibernateVOHandler extends ExpRSSQLHandler {
	private static final long serialVersionUID = 1L;

	public ExpRSHibernateVOHandler(int dbmsType, String tableName) {
		super(dbmsType, tableName);
	}

	protected String buildClassName() {
		String tablecode = firstLetterUpperCase(getTableName().toLowerCase())+"EO";
		String[] tmp = tablecode.split("_");
		if (tmp != null && tmp.length > 1) {
			StringBuffer tmpcode = new StringBuffer();
			for (int i = 0; i < tmp.length; i++) {
				if (i == 0) {
					tmpcode.append(tmp[i]);
				} else {
					tmpcode.append(firstLetterUpperCase(tmp[i]));
				}
			}
			return tmpcode.toString();
		}
		return tablecode;
	}
	
	public String firstLetterUpperCase(String str){
		return str.substring(0, 1).toUpperCase()+str.substring(1, str.length());
	}

	@Override
	public String handler(ResultSet rs) throws Exception {
		// A null ResultSet gives an empty string before any primary key lookup.
		if (rs == null)
			return "";
		String table_pk=null;
		try {
			// A MsgException from the key lookup is rethrown wrapped in an SQLException.
			table_pk = DBInfoUtil.getTablePKField(getTableName());
		} catch (MsgException e) {
			throw new SQLException(e);
		}

		// sb holds the imports, the class header and the fields; gs holds the getters and setters,
		// so every declaration precedes the methods in the output.
		StringBuffer sb = new StringBuffer("");
		StringBuffer gs = new StringBuffer("");

		ResultSetMetaData rsm = rs.getMetaData();
		int colcount = rsm.getColumnCount();
		// The class name is the lowercased table name passed through the tool helper, plus "VO";
		// buildClassName is not used here.
		String tablecode = tool().firstLetterUpperCase(StringUtils.lowerCase(getTableName())) + "VO";
		sb.append("\n");
		sb.append("import javax.persistence.Column;\n");
		sb.append("import javax.persistence.Id;\n\n");
		sb.append("import javax.persistence.Entity;\n");
		sb.append("import javax.persistence.Table;\n\n");
		sb.append("import jll.base.entity.vo.BaseVO;\n\n");
		
		sb.append("/**\n");
		sb.append(" * \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd<BR>\n");
		sb.append(" * \n");
		sb.append(" * \ufffd\ufffd\ufffd\ufffd" + tablecode + ".java<BR>\n");
		sb.append(" * \n");
		sb.append(" * @author MC\ufffd\ufffdDate\ufffd\ufffd2008-05-01\ufffd\ufffd<BR>\n");
		sb.append(" * \n");
		sb.append(" *         \u02f5\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0776\ufffd\ufffd\ufffd\ufffd\ufffd\u03aaToolsResultSet\ufffd\ufffd\ufffd\ufffd\ufffd\u0536\ufffd\ufffd\ufffd\u0263\ufffd<BR>\n");
		sb.append(" * <BR>\n");
		sb.append(" */\n");
		sb.append("@Entity\n");
		sb.append("@Table(name = \"");
		sb.append(getTableName());
		sb.append("\")\n");
		sb.append("public class ");
		sb.append(tablecode);
		sb.append(" extends BaseVO {\n\n");
		sb.append("\t/**\n");
		sb.append("\t * \n");
		sb.append("\t */\n");
		sb.append("\t private static final long serialVersionUID = 1L;\n\n");
		// JDBC column indexes are 1-based, so the loop runs from 1 through colcount inclusive.
		for (int i = 1; i <= colcount; i++) {
			// StringUtils.lowerCase returns null for a null name; field names are always
			// lowercase.
			String colname = StringUtils.lowerCase(rsm.getColumnName(i));
			int coltype = rsm.getColumnType(i);
			int precision = rsm.getPrecision(i);
			int scale = rsm.getScale(i);
			String coltypestr = byColTypeGetSuperVOJavaType(coltype, precision, scale);
			sb.append("\t/**\n");
			sb.append("\t * " + colname + "\ufffd\ufffd\n");
			sb.append("\t */\n");
			// The match is an exact, case-sensitive comparison of the lowercased column name with
			// table_pk. So @Id and getPk/setPk are only emitted when the key name comes back in
			// lowercase. setPk assigns a String to that field.
			if(colname.equals(table_pk)){
				sb.append("\t@Id\n");
				
				gs.append("\tpublic String getPk() {\n");
				gs.append("\t\treturn this." + colname + ";\n");
				gs.append("\t}\n\n");

				gs.append("\tpublic void setPk(String pk) {\n");
				gs.append("\t\tthis." + colname + " = pk;\n");
				gs.append("\t}\n\n");
			}else{
				// Every non-key column is marked @Column with no explicit name, so the lowercased
				// field name is used as the column name.
				sb.append("\t@Column\n");
			}
			sb.append("\tpublic ");
			sb.append(coltypestr);
			sb.append(" ");
			sb.append(colname);
			sb.append(";\n\n");

			gs.append("\tpublic ");
			gs.append(coltypestr);
			gs.append(" get");
			gs.append(tool().firstLetterUpperCase(colname) + "() {\n");
			gs.append("\t\treturn this." + colname + ";\n");
			gs.append("\t}\n\n");

			gs.append("\tpublic void set");
			gs.append(tool().firstLetterUpperCase(colname) + "(");
			gs.append(coltypestr);
			gs.append(" " + colname + ") {\n");
			gs.append("\t\tthis." + colname + " = " + colname + ";\n");
			gs.append("\t}\n\n");
		}
		sb.append(gs);
		sb.append("\tpublic String getPKFieldName() {\n");
		// Without a key, getPKFieldName and getPrimaryKey return the null literal and
		// setPrimaryKey gets an empty body.
		sb.append("\t\treturn " + (table_pk == null ? "null" : "\"" + table_pk + "\"") + ";\n");
		sb.append("\t}\n\n");
		sb.append("\tpublic String getTableName() {\n");
		sb.append("\t\treturn \"" + getTableName() + "\";\n");
		sb.append("\t}\n\n");
		sb.append("\tpublic String getPrimaryKey() {\n");
		sb.append("\t\treturn " + (table_pk == null ? "null" : "this." + table_pk) + ";\n");
		sb.append("\t}\n\n");
		sb.append("\tpublic void setPrimaryKey(String pk) {\n");
		if (table_pk != null)
			sb.append("\t\tthis." + table_pk + "=pk;\n");
		sb.append("\t}\n\n");
		sb.append("\tpublic String getParentPKFieldName() {\n");
		sb.append("\t\treturn null;\n");
		sb.append("\t}\n\n");
		sb.append("}\n\n\n");
		return sb.toString();
	}
}
