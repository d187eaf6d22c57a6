package org.bririnix.func.entity;

/**
 * 表字段信息
 */
public class TableColumnEO {

	/** 字段名 */
	public String name;

	/** java.sql.Types 类型 */
	public int coltype;

	/** 长度 */
	public int precision;

	/** 小数位数 */
	public int scale;
}
