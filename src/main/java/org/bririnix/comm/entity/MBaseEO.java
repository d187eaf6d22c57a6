/*
 * Base entity that is also a HashMap and keeps a list of its bean property names and their types,
 * found by introspection when it is built and again after deserialization, skipping names in
 * PcFieldSet. toString, get and set go through commons-beanutils by property name, and get can
 * convert the value to a requested type. Failures are printed rather than thrown, giving null from
 * get and the unchanged object from set.
 */
package org.bririnix.comm.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.bririnix.comm.itf.IBaseEO;

/**
 * <p>
 * <i> VO基类 </i>
 * </p>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MBaseEO extends HashMap<String,Object>
	implements IBaseEO
{
	private static final long serialVersionUID = 6133264624733394185L;
	/**
	 * 字段的JAVA类型
	 */
	@JsonIgnore
	private transient Map<String,Class<?>> filedClasss = new HashMap<String,Class<?>>();
	/**
	 * 字段名列表
	 */
	@JsonIgnore
	private transient List<String> fieldNames = new ArrayList<String>();
	/** 明确不是映射字段的集合*/
	public static final Set<String> PcFieldSet = new HashSet<String>();
	/**
	 * class is excluded because every object exposes getClass as a property.
	 */
	static
	{
		PcFieldSet.add("fieldNames");
		PcFieldSet.add("filedClasss");
		PcFieldSet.add("filedValue");
		PcFieldSet.add("class");
	}
	
	public MBaseEO() 
	{
		initEO();
	}
	
	private void initEO()
	{
		// Introspection uses the runtime class, so a subclass's getters and setters are listed
		// too.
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
	
	/** 反序列化后重建transient的字段信息 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Deserialization runs neither the field initializers nor this constructor, so the
		// transient collections would be null; they are recreated and refilled before use.
		in.defaultReadObject();
		filedClasss = new HashMap<String,Class<?>>();
		fieldNames = new ArrayList<String>();
		initEO();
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
				// A property that cannot be read is printed and left blank after the equals sign.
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

	@SuppressWarnings("unchecked")
	@Override
	@JsonIgnore
	public <E> E get(String fieldname)
	{
		try {
			return (E)BeanUtils.getProperty(this, fieldname);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	@JsonIgnore
	public <E> E get(String fieldname, Class<E> type) 
	{
		try {
			Object value = PropertyUtils.getProperty(this, fieldname);
			// A null property stays null instead of going to ConvertUtils; otherwise the raw value
			// is converted to the requested type.
			return value == null ? null : (E)ConvertUtils.convert(value, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public MBaseEO set(String fieldName, Object value)
	{
		try {
			BeanUtils.setProperty(this, fieldName, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	@Override
	public Object put(String key, Object value) {
		return super.put(key, value);
	}
}
