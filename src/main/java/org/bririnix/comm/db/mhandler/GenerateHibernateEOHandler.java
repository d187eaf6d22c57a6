/*
 * Generates source text for an annotated JPA entity class from a database table's column metadata
 * and renders it through a Velocity template. handle gets the column types and the primary key
 * from DBInfoUtil and builds a bean description whose class name comes from buildClassName. It
 * then adds one field per column, taking the Java type from byColTypeGetHibernateVOJavaType and
 * the accessor names from firstLetterUpperCase. The only state is the table name given to the
 * constructor.
 */
package org.bririnix.comm.db.mhandler;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.bririnix.comm.exec.MsgException;
import org.bririnix.comm.itf.ItfMHandler;
import org.bririnix.comm.lang.MDate;
import org.bririnix.comm.velocity.MVelocityEngine;
import org.bririnix.comm.velocity.VelBeanData;
import org.bririnix.comm.velocity.VelFieldData;
import org.bririnix.func.db.tool.DBInfoUtil;
import org.bririnix.func.entity.TableColumnEO;

public class GenerateHibernateEOHandler implements ItfMHandler<String>
{
	private String tableName;
	public GenerateHibernateEOHandler(String tableName)
	{
		this.tableName = tableName;
	}
	
	/** 生成类名 */
	protected String buildClassName()
	{
		// Worked example: T_USER_INFO becomes T_user_infoEO here, splits into T, user and infoEO,
		// and is joined as TUserInfoEO; a name without underscores such as ORDERS just yields
		// OrdersEO.
		String tablecode = firstLetterUpperCase(this.getTableName().toLowerCase())
							+ "EO";
		String[] tmp = tablecode.split("_");
		if (tmp == null || tmp.length <= 1) 
		{
			return tablecode;
		}
		else
		{
			StringBuffer tmpcode = new StringBuffer();
			for (int i = 0; i < tmp.length; i++) 
			{
				if (i == 0) {
					tmpcode.append(tmp[i]);
				}
				else
				{
					tmpcode.append(firstLetterUpperCase(tmp[i]));
				}
			}
			return tmpcode.toString();
		}
	}
	
	public String handle()throws Exception 
	{
		Map<String, TableColumnEO> types = DBInfoUtil
				.getColmnTypes(getTableName());
		
		// Missing column metadata yields an empty string rather than an exception; a table without
		// a primary key is rejected below.
		if (types == null) {
			return "";
		}
		
		String table_pk = DBInfoUtil.getTablePKField(getTableName());
		if(table_pk == null || table_pk.trim().equals(""))
		{
			throw new MsgException("表：【" + getTableName() + "】 没有主键，请检查");
		}
		String[] fieldnames = types.keySet().toArray(new String[0]);
		String beanClassName = buildClassName();
		VelBeanData beanData = new VelBeanData();
		beanData.setPKFieldName(table_pk);
		beanData.setTableName(getTableName());
		// nanoTime plus the L suffix gives the generated class a long literal for its serial
		// version, different on each run.
		beanData.setVersionUID( System.nanoTime() + "L");
		beanData.setClassName(beanClassName);
		beanData.setAuthorName("Author");
		beanData.setCreateDate(new MDate(new Date()).toString());
		beanData.setClassAnnotation("@Entity\n" + "@Table(name = \"" + getTableName() + "\")");
		List<VelFieldData> fieldList = new ArrayList<VelFieldData>();
		beanData.setFieldList(fieldList);
		// Fields come out in the iteration order of the metadata map's key set.
		for (int i = 0; i < fieldnames.length; i++) 
		{
			VelFieldData fieldData = new VelFieldData();
			TableColumnEO colinfo = types.get(fieldnames[i]);
			String colname = fieldnames[i].toLowerCase();
			String coltypestr = byColTypeGetHibernateVOJavaType(colinfo.coltype, colinfo.precision, colinfo.scale);
			fieldData.setFieldDesc(colname);
			fieldData.setFieldModifier("private");
			fieldData.setFieldName(colname);
			fieldData.setFieldType(coltypestr);
			// Column names are lowercased above, so the case-insensitive match finds the primary
			// key whatever case the metadata used.
			if(table_pk.equalsIgnoreCase(colname))
			{
				fieldData.setFieldAnnotation("@Id" +
					"@GeneratedValue(strategy = GenerationType.AUTO)");
			}
			else
			{
				fieldData.setFieldAnnotation("@Column");
			}
			
			fieldData.setMethodGetName("get" + firstLetterUpperCase(colname));
			fieldData.setMethodSetName("set" + firstLetterUpperCase(colname));
			fieldList.add(fieldData);
		}
		return (new MVelocityEngine()).getTemplateStrEO(
				"resource/vmtemplate/HibernateEO.vm", beanData);
	}
	
	/** 首字母大写 */
	public String firstLetterUpperCase(String str) 
	{
		// An empty string makes substring throw StringIndexOutOfBoundsException, and a null string
		// throws NullPointerException.
		return str.substring(0, 1).toUpperCase() + str.substring(1, str.length());
	}
	public String getTableName()
	{
		return tableName;
	}
	
	/** 通过数据库字段类型获得HibernateVO的JAVA类型 */
	protected String byColTypeGetHibernateVOJavaType(int coltype, int precision, int scale)
	{
		// Worked example: CHAR with precision 19 maps to MDateTime and with precision 1 to
		// MBoolean; DECIMAL with scale 2 maps to MDouble, and with scale 0 and precision 12 to
		// Long.
		switch (coltype) 
		{
		case Types.CHAR: // 1 此类型代表一个定长字符数据类型。
			if (precision == 19) { // 日期时间型数据（yyyy-MM-dd HH:mm:ss）
				return "MDateTime";
			} else if (precision == 10) { // 日期型数据（yyyy-MM-dd）
				return "MDate";
			} else if (precision == 8) { // 时间型数据（HH:mm:ss）
				return "MTime";
			} else if(precision == 1)
			{
				return "MBoolean";
			} 
			else 
				return "String";
		case Types.NUMERIC: // 2 此类型代表定点（有效范围和小数位）精确数据类型。
		case Types.DECIMAL:// 3 此类型代表一个压缩十进制浮点数。
			// 小数
			if (scale > 0) 
			{ 
				return "MDouble";
			} 
			else if (scale == 0) 
			{// 整型
				if (precision <= 10) { 
					return "Integer";
				} 
				else {
					return "Long";
				}
			}
			// NUMERIC or DECIMAL with a negative scale breaks here, and INTEGER breaks just below,
			// so both reach the final Integer return.
			break;
		case Types.INTEGER:// 4 此类型代表一个有符号整型数据类型。整型的取值范围为 -2147483648 到 2147483647 （含）。
			break;
		case Types.SMALLINT:// 5 此类型代表一个有符号短整型数据类型。smallint 的取值范围为 -32768 到 32767（含）。
			return "Integer";
		case Types.FLOAT:// 6 此类型代表一个浮点数据类型。
		case Types.DOUBLE: // 8 此类型代表双精度浮点数据类型。
			return "MDouble";
		case Types.VARCHAR: // 12 此类型代表一个可变长度的字符串数据类型。
			if (precision == 10) { // 日期型数据（yyyy-MM-dd）
				return "MDate";
			} else if (precision == 19) { // 日期时间型数据（yyyy-MM-dd HH:mm:ss）
				return "MDateTime";
			} else if (precision == 8) { // 时间型数据（HH:mm:ss）
				return "MTime";
			}
			return "String";
		default:
			return "String";
		}
		return "Integer";
	}
}
