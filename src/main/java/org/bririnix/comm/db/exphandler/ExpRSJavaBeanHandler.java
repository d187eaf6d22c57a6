/*
 * Builds the source of a plain Java bean for one table by filling a VelBeanData model and
 * rendering it through the JavaBean.vm Velocity template. handler ignores its result set and takes
 * the columns from DBInfoUtil for getTableName(). handle then adds the primary key name and one
 * private field per column, with getter and setter names, typed by byColTypeGetJavaBeanJavaType.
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

public class ExpRSJavaBeanHandler extends ExpRSSQLHandler {

	private static final long serialVersionUID = 7083582343878173810L;

	public ExpRSJavaBeanHandler(int dbmsType, String tableName) {
		super(dbmsType, tableName);
	}

	/**
	 * Follows the same naming steps as the JPA handler but uses a PO suffix, so ORDER_ITEM becomes
	 * Order_itemPO and then OrderItemPO.
	 */
	protected String buildClassName() {
		String tablecode = firstLetterUpperCase(this.getTableName().toLowerCase()) + "PO";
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

	@Override
	public String handler(ResultSet rs) throws Exception {
		Map<String, TableColumnEO> types = DBInfoUtil.getColmnTypes(this.getTableName());
		return this.handle(types);
	}

	public String handle(Map<String, TableColumnEO> types) throws Exception {
		if (types == null) {
			return "";
		}
		String table_pk = DBInfoUtil.getTablePKField(this.getTableName());
		String[] fieldnames = types.keySet().toArray(new String[] {});
		String beanClassName = buildClassName();

		VelBeanData beanData = new VelBeanData();
		beanData.setPKFieldName(table_pk);
		beanData.setTableName(this.getTableName());
		// System.nanoTime yields a different serialVersionUID on each run, so regenerating the
		// same table changes this value.
		beanData.setVersionUID(System.nanoTime() + "L");
		beanData.setClassName(beanClassName);
		beanData.setAuthorName("AUTHOR");
		beanData.setCreateDate(new MDate(new Date()).toString());
		List<VelFieldData> fieldList = new ArrayList<VelFieldData>();
		beanData.setFieldList(fieldList);
		for (int i = 0; i < fieldnames.length; i++) {
			VelFieldData fieldData = new VelFieldData();
			TableColumnEO colinfo = types.get(fieldnames[i]);
			// Field names are the lower-cased column names, and accessor names capitalise only the
			// first letter, so ORDER_NO gives field order_no with getOrder_no and setOrder_no.
			String colname = fieldnames[i].toLowerCase();
			String coltypestr = this.byColTypeGetJavaBeanJavaType(colinfo.coltype, colinfo.precision, colinfo.scale);

			fieldData.setFieldDesc(colname);
			fieldData.setFieldModifier("private");
			fieldData.setFieldName(colname);
			fieldData.setFieldType(coltypestr);
			fieldData.setMethodGetName("get" + this.firstLetterUpperCase(colname));
			fieldData.setMethodSetName("set" + this.firstLetterUpperCase(colname));
			fieldList.add(fieldData);
		}

		return new MVelocityEngine().getTemplateStrEO("resource/vmtemplate/JavaBean.vm", beanData);
	}

	public String firstLetterUpperCase(String str) {
		return str.substring(0, 1).toUpperCase() + str.substring(1, str.length());

	}

}
