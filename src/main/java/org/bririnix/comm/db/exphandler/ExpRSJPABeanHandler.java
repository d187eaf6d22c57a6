/*
 * Generates the Java source text of a JPA-annotated entity class extending SuperVO for one table.
 * It reads the columns and primary key from the shared ConsDB.dbmd database metadata and ignores
 * the result set passed to handler. handler builds a map of upper-cased column names to type info
 * through getColmnTypes. handle then looks up the key, names the class with buildClassName, and
 * emits imports, a header, one annotated field per column, their accessors and fixed key and
 * table-name methods. Field order follows HashMap key order, so it need not match the table's
 * column order.
 */
package org.bririnix.comm.db.exphandler;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.bririnix.func.cons.ConsDB;
import org.bririnix.func.cons.ConsMCH;
import org.bririnix.func.entity.TableColumnEO;

public class ExpRSJPABeanHandler extends ExpRSSQLHandler {

	private static final long serialVersionUID = 1L;

	public ExpRSJPABeanHandler(int dbmsType, String tableName) {
		super(dbmsType, tableName);
	}

	/**
	 * Lower-cases the table name, capitalises its first letter, appends VO, then splits on
	 * underscores and capitalises every part after the first. For example ORDER_ITEM becomes
	 * Order_itemVO, splits into Order and itemVO, and joins as OrderItemVO. A name with no
	 * underscore stays in single-part form, such as DeptVO.
	 */
	protected String buildClassName() {
		String tablecode = firstLetterUpperCase(toLowerCase(this.getTableName())) + "VO";
		String[] tmp = tablecode.split("_");
		if (tmp != null && tmp.length > 1) {
			StringBuffer tmpcode = new StringBuffer();
			for (int i = 0; i < tmp.length; i++) {
				if (i == 0) {
					tmpcode.append(tmp[i]);
				} else {
					tmpcode.append((firstLetterUpperCase(tmp[i])));
				}
			}
			tablecode = tmpcode.toString();
		}
		return tablecode;
	}

	/**
	 * Only the first row the metadata returns is used, lower-cased, so a composite key yields a
	 * single column; a table with no primary key gives null. The table name is passed with its
	 * case unchanged, and the result set is closed in finally even when reading fails.
	 */
	public String getTablePKField() throws Exception {
		ResultSet rs = ConsDB.dbmd.getPrimaryKeys(null, null, this.getTableName());
		try {
			if (rs.next()) {
				return toLowerCase(rs.getString("COLUMN_NAME"));
			}
			return null;
		} finally {
			rs.close();
		}
	}

	/**
	 * The rs argument is not read, because the columns come from metadata for getTableName(), so
	 * any query result gives the same output.
	 */
	@Override
	public String handler(ResultSet rs) throws Exception {
		Map<String, TableColumnEO> types = this.getColmnTypes(this.getTableName());
		return this.handle(types);
	}

	/**
	 * A null map returns an empty string, while an empty map still yields a class with no fields.
	 * Field declarations go to sb and accessors to gs, so all fields come before all getters and
	 * setters once gs is appended.
	 */
	public String handle(Map<String, TableColumnEO> types) throws Exception {
		if (types == null) {
			return "";
		}
		String table_pk = this.getTablePKField();
		StringBuffer sb = new StringBuffer("");
		StringBuffer gs = new StringBuffer("");
		String[] fieldnames = types.keySet().toArray(new String[] {});
		String tablecode = this.buildClassName();

		sb.append("\n\n");
		sb.append("import com.mchun.common.lang.*;\n");
		sb.append("import nc.vo.pub.SuperVO;\n\n");

		sb.append("");
		sb.append("import javax.persistence.Column;\n");
		sb.append("import javax.persistence.Entity;\n");
		sb.append("import javax.persistence.Id;\n");
		sb.append("import javax.persistence.Embedded;\n");
		sb.append("import javax.persistence.AttributeOverride;\n");
		sb.append("import javax.persistence.Table;\n\n");
		sb.append("");
		sb.append("\n");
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
		// The @Table name keeps the table name's original case, whereas field and @Column names
		// are lower-cased.
		sb.append("@Entity\n");
		sb.append("@Table(name = \"").append(this.getTableName()).append("\")\n");
		sb.append("public class ").append(tablecode).append(" extends SuperVO {\n");
		sb.append("\t").append("private static final long serialVersionUID = 1L;" + "\n\n");
		String logInfo = "\t/**\n";
		for (int i = 0; i < fieldnames.length; i++) {
			TableColumnEO colinfo = types.get(fieldnames[i]);
			String colname = fieldnames[i].toLowerCase();
			// The type comes from the SuperVO mapping; for example a DECIMAL with scale 2 becomes
			// UFDouble and an INTEGER becomes Integer.
			String coltypestr = this.byColTypeGetSuperVOJavaType(colinfo.coltype, colinfo.precision, colinfo.scale);

			sb.append(logInfo);
			sb.append("\t * " + colname + "\ufffd\ufffd\n");
			sb.append("\t */\n");
			sb.append("");
			// Both sides are lower-case, so the key column gets @Id whatever case the metadata
			// used; when table_pk is null no field gets @Id.
			if (colname.equals(table_pk)) {
				sb.append("\t@Id\n");
			} else {
				// Types listed in ConsMCH.LangSet are mapped as embedded values whose value
				// attribute is overridden onto this column; any other type gets a plain @Column.
				if (ConsMCH.LangSet.contains(coltypestr)) {
					sb.append("\t@Embedded\n");
					sb.append("\t@AttributeOverride(name = \"value\", column = @Column(name = \"").append(colname).append("\"))\n");
				} else {
					sb.append("\t@Column(name=\"").append(colname).append("\")\n");
				}
			}
			sb.append("\t").append("public ").append(coltypestr).append(" ").append(colname).append(";\n\n");

			gs.append("\t").append("public ");
			gs.append(coltypestr);
			gs.append(" get" + this.firstLetterUpperCase(colname) + "() {\n");
			gs.append("\t\treturn this." + colname + ";\n");
			gs.append("\t"+"}\n\n");
			gs.append("\tpublic void set" + this.firstLetterUpperCase(colname) + "(");
			gs.append(coltypestr).append(" " + colname + ") {\n");
			gs.append("\t\tthis." + colname + " = " + colname + ";\n");
			gs.append("\t}\n\n");
		}
		sb.append(gs);
		sb.append("\tpublic String getPKFieldName() {\n");
		// With no primary key the generated getPKFieldName and getPrimaryKey return null and
		// setPrimaryKey gets an empty body.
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

	/**
	 * Keys are upper-cased column names, so two names differing only in case collapse to one entry
	 * and the later one wins. MSSQLServer2005 looks up the upper-cased table without a schema,
	 * PostgreSQL8 the lower-cased table without a schema, and other types the upper-cased table
	 * under getSchema().
	 */
	private Map<String, TableColumnEO> getColmnTypes(String table) throws Exception {
		Map<String, TableColumnEO> typeMap = new HashMap<String, TableColumnEO>();

		ResultSet rs = null;
		if (this.getDbmsType() == ConsDB.MSSQLServer2005) {
			rs = ConsDB.dbmd.getColumns(null, null, table.toUpperCase(), "%");
		} else if (this.getDbmsType() == ConsDB.PostgreSQL8) {
			rs = ConsDB.dbmd.getColumns(null, null, table.toLowerCase(), "%");
		} else {
			rs = ConsDB.dbmd.getColumns(null, this.getSchema(), table.toUpperCase(), "%");
		}
		while (rs.next()) {
			TableColumnEO colinfo = new TableColumnEO();
			colinfo.name = rs.getString("COLUMN_NAME").toUpperCase();
			colinfo.coltype = rs.getShort("DATA_TYPE");
			colinfo.precision = rs.getInt("COLUMN_SIZE");
			colinfo.scale = rs.getInt("DECIMAL_DIGITS");
			typeMap.put(colinfo.name, colinfo);
		}
		rs.close();
		return typeMap;
	}

	/**
	 * Returns the upper-cased user name for Oracle10g and DB2, "dbo" for MSSQLServer2005, and null
	 * for any other type. An empty user name for Oracle10g and DB2 is only printed, and the result
	 * is also null.
	 */
	public String getSchema() {
		String strSche = null;
		try {
			String schema = ConsDB.dbmd.getUserName();
			switch (this.getDbmsType()) {
				case ConsDB.Oracle10g:
				case ConsDB.DB2:
					if (schema == null || schema.length() == 0) {
						throw new IllegalArgumentException("ORACLE");
					} else {
						strSche = schema.toUpperCase();
					}
					break;
				case ConsDB.MSSQLServer2005:
					strSche = "dbo";
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strSche;

	}

	public String toUpperCase(String str) {
		return str.toUpperCase();

	}

	public String toLowerCase(String str) {
		return str.toLowerCase();

	}

	/**
	 * A one-letter string works because substring(1, 1) is empty, but an empty string throws
	 * StringIndexOutOfBoundsException and null throws NullPointerException.
	 */
	public String firstLetterUpperCase(String str) {
		return str.substring(0, 1).toUpperCase() + str.substring(1, str.length());

	}

}
