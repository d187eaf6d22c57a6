/*
 * Generates the source of an entity class for one table by filling a VelBeanData with the class
 * name, the primary key, and one VelFieldData per column, then rendering it through the BaseEO.vm
 * Velocity template. Column metadata comes from DBInfoUtil by table name, and handler passes it
 * straight to handle.
 */
package org.bririnix.comm.db.exphandler;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.bririnix.comm.lang.MDate;
import org.bririnix.comm.velocity.MVelocityEngine;
import org.bririnix.comm.velocity.VelBeanData;
import org.bririnix.comm.velocity.VelFieldData;
import org.bririnix.func.db.tool.DBInfoUtil;
import org.bririnix.func.entity.TableColumnEO;

/**
 * 导出VO
 */
public class ExpRSBaseEOHandler extends ExpRSSQLHandler {
	private static final long serialVersionUID = -7789407398860275492L;

	public ExpRSBaseEOHandler(int dbmsType, String tableName) {
		super(dbmsType, tableName);
	}

	/**
	 * Example: "USER_INFO" becomes "user_info", then "User_info" plus "EO" gives "User_infoEO".
	 * Splitting on "_" yields "User" and "infoEO", which join as "UserInfoEO". A name without "_"
	 * only gets its first letter capitalised and "EO" appended.
	 */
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

	@Override
	public String handler(ResultSet rs) throws Exception {
		// The rs argument is not read; column types are fetched again by table name.
		Map<String,TableColumnEO> types=DBInfoUtil.getColmnTypes(getTableName());
		return handle(types);
	}
	
	public String handle(Map<String,TableColumnEO> types) throws Exception {
		if (types == null)
			return "";
		String table_pk=DBInfoUtil.getTablePKField(getTableName());
		String[] fieldnames=types.keySet().toArray(new String[0]);
		String beanClassName = buildClassName();
		
		VelBeanData beanData=new VelBeanData();
		beanData.setPKFieldName(table_pk);
		beanData.setTableName(getTableName());
		// nanoTime makes the serialVersionUID differ on every generation, even for an unchanged
		// table.
		beanData.setVersionUID(System.nanoTime()+"L");
		beanData.setClassName(beanClassName);
		beanData.setAuthorName("DEV");
		beanData.setCreateDate(new MDate(new Date()).toString());
		
		List<VelFieldData> fieldList=new ArrayList<VelFieldData>();
		beanData.setFieldList(fieldList);
		
		// Fields follow the iteration order of the map's key set.
		for (int i = 0; i < fieldnames.length; i++) {
			VelFieldData fieldData=new VelFieldData();
			TableColumnEO colinfo=types.get(fieldnames[i]);
			// The lowercased column name is the field name, its description and the accessor
			// suffix, e.g. "NAME" gives field name with getName and setName.
			String colname = fieldnames[i].toLowerCase();
			String coltypestr = byColTypeGetJavaBeanJavaType(colinfo.coltype, colinfo.precision, colinfo.scale);
			
			fieldData.setFieldDesc(colname);
			fieldData.setFieldModifier("private");
			fieldData.setFieldName(colname);
			fieldData.setFieldType(coltypestr);
			fieldData.setMethodGetName("get"+firstLetterUpperCase(colname));
			fieldData.setMethodSetName("set"+firstLetterUpperCase(colname));
			
			fieldList.add(fieldData);
		}
		return new MVelocityEngine().getTemplateStrEO("resource/vmtemplate/BaseEO.vm", beanData);
	}
	
	/**
	 * Throws on an empty string, since substring(0, 1) needs at least one character; a "__" in a
	 * table name produces such an empty split part.
	 */
	public String firstLetterUpperCase(String str){
		return str.substring(0, 1).toUpperCase()+str.substring(1, str.length());
	}
}
