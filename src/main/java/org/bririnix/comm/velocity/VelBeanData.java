/*
 * Carries the values a code-generation template needs to describe one class: package, class name
 * and description, table and key names, author, creation date, serial version text and a list of
 * VelFieldData. MVelocityEngine.getTemplateStrEO puts an instance in front of templates as
 * $eo.bean, and the templates read these values through the getters.
 */
package org.bririnix.comm.velocity;

import java.io.Serializable;
import java.util.List;

public class VelBeanData implements Serializable {

	private static final long serialVersionUID = -2025942854559424610L;

	/** 生成类包名 */
	private String packageName = "";

	/** 生成类描述 */
	private String classAnnotation;

	/** 生成类名称 */
	private String className;

	/** 生成对应数据库的表名 */
	private String tableName;

	/** 数据库表主键字段名 */
	private String pKFieldName;

	/** 生成类作者名称 */
	private String authorName;

	/** 生成类创建时间 */
	private String createDate;

	/** 生成类序列化版本ID */
	private String versionUID;

	/** 生成类属性数据 */
	private List<VelFieldData> fieldList;

	public VelBeanData() {
	}

	/**
	 * Sets only five fields. classAnnotation, tableName, pKFieldName and authorName stay null
	 * until their setters run, while packageName starts as "" rather than null.
	 */
	public VelBeanData(String packageName, String createDate, String className,
			List<VelFieldData> fieldList, String versionUID) {
		super();
		this.packageName = packageName;
		this.createDate = createDate;
		this.className = className;
		// The list is stored by reference, so changes the caller makes later still appear in the
		// rendered output.
		this.fieldList = fieldList;
		this.versionUID = versionUID;
	}

	public String getClassAnnotation() {
		return classAnnotation;
	}

	public void setClassAnnotation(String classAnnotation) {
		this.classAnnotation = classAnnotation;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getPKFieldName() {
		return pKFieldName;
	}

	public void setPKFieldName(String pKFieldName) {
		this.pKFieldName = pKFieldName;
	}

	public String getAuthorName() {
		return authorName;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public String getVersionUID() {
		return versionUID;
	}

	public void setVersionUID(String versionUID) {
		this.versionUID = versionUID;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public List<VelFieldData> getFieldList() {
		return fieldList;
	}

	public void setFieldList(List<VelFieldData> fieldList) {
		this.fieldList = fieldList;
	}

}
