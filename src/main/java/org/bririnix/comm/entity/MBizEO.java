/*
 * Abstract base for business entities that records its bean property names and their types by
 * introspection at construction, skipping names in PcFieldSet, and carries a status code.
 * Subclasses must supply the table and primary-key names, while the parent-key name defaults to
 * null. It neither extends a map nor implements Serializable itself.
 */
package org.bririnix.comm.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.BeanUtilsBean;

/**
 * <p>
 * <i> VO基类 </i>
 * </p>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class MBizEO
{
	/**
	 * 字段的JAVA类型
	 */
	@JsonIgnore
	private Map<String,Class<?>> filedClasss = new HashMap<String,Class<?>>();
	/**
	 * 字段名列表
	 */
	@JsonIgnore
	private List<String> fieldNames = new ArrayList<String>();
	/**
	 * 状态码
	 */
	private int status;
	
	/**
	 * <b>PcFieldSet</b>
	 * <i>明确不是映射字段的集合</i>
	 */
	public static final Set<String> PcFieldSet = new HashSet<String>();
	
	/**
	 * The table, primary-key and parent-key getters are excluded so that they are not listed as
	 * fields; introspection keeps PKFieldName capitalised because its first two letters are upper
	 * case, hence that spelling.
	 */
	static
	{
		PcFieldSet.add("fieldNames");
		PcFieldSet.add("filedClasss");
		PcFieldSet.add("filedValue");
		PcFieldSet.add("tableName");
		PcFieldSet.add("PKFieldName");
		PcFieldSet.add("parentPKFieldName");
		PcFieldSet.add("class");
	}
	
	public MBizEO() 
	{
		initEO();
	}
	
	private void initEO()
	{
		// status has a getter and setter and is not in the set, so it is listed as a field.
		PropertyDescriptor[] pros = BeanUtilsBean.getInstance().getPropertyUtils().getPropertyDescriptors(this);
		for (PropertyDescriptor prod : pros) 
		{
			if(!PcFieldSet.contains(prod.getName()))
			{
				fieldNames.add(prod.getName());
				filedClasss.put(prod.getName(), prod.getPropertyType());
			}
		}
	}
	
	@Override
	public String toString() 
	{
		StringBuilder sb = new StringBuilder();
		for (String fieldName : fieldNames) 
		{
			sb.append(fieldName);
			sb.append("=");
			try {
				sb.append(BeanUtils.getProperty(this, fieldName));
			} catch (Exception e) {
				e.printStackTrace();
			}
			sb.append("\n");
		}
		return sb.toString();
	}
	public String[] getFieldNames() 
	{
		return fieldNames.toArray(new String[0]);
	}
	
	public Class<?> getFieldClass(String fieldName)
	{
		return filedClasss.get(fieldName);
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	/**
	 * <b>getTableName</b>
	 * <i>返回数据库的表名</i> <i>该属性为数据库字段属性之外的属性</i>
	 * @return String
	 */
	@JsonIgnore
	public abstract String getTableName();
	/**
	 * <b>getPKFieldName</b>
	 * <i>返回该表的主键字段名</i> <i>该属性为数据库字段属性之外的属性</i>
	 * @return String
	 */
	@JsonIgnore
	public abstract String getPKFieldName();
	/**
	 * <b>getParentPKFieldName</b>
	 * <i>返回该表的父键字段名</i>
	 * <i>该属性为数据库字段属性之外的属性</i>
	 * <i>可以被子类覆盖</i>
	 * <i>当本表记录不是某数据记录的子级时该方法可以不被覆盖</i>
	 * @return String
	 */
	@JsonIgnore
	public String getParentPKFieldName()
	{
		// Null means the table has no parent key; subclasses for child records override this.
		return null;
	}
}
