/*
 * Describes one field of a class to be generated: its description, modifier, type, name,
 * annotation and accessor method names, all as free-form strings that a Velocity template reads
 * through the getters. No value is checked or derived from another, and any property never set
 * stays null, which is what a template then sees.
 */
package org.bririnix.comm.velocity;

import java.io.Serializable;

public class VelFieldData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 属性描述 */
	private String fieldDesc;

	/** 属性修饰符 */
	private String fieldModifier;

	/** 属性名称 */
	private String fieldName;

	/** 属性类型 */
	private String fieldType;

	/** 属性注解 */
	private String fieldAnnotation;

	/** get方法名称 */
	private String methodGetName;

	/** set方法名称 */
	private String methodSetName;

	public String getFieldDesc() {
		return fieldDesc;
	}

	public void setFieldDesc(String fieldDesc) {
		this.fieldDesc = fieldDesc;
	}

	public String getFieldModifier() {
		return fieldModifier;
	}

	public void setFieldModifier(String fieldModifier) {
		this.fieldModifier = fieldModifier;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public String getFieldAnnotation() {
		return fieldAnnotation;
	}

	public void setFieldAnnotation(String fieldAnnotation) {
		this.fieldAnnotation = fieldAnnotation;
	}

	/**
	 * The accessor names are stored on their own and not built from fieldName, so nothing here
	 * keeps them in step with it.
	 */
	public String getMethodGetName() {
		return methodGetName;
	}

	public void setMethodGetName(String methodGetName) {
		this.methodGetName = methodGetName;
	}

	public String getMethodSetName() {
		return methodSetName;
	}

	public void setMethodSetName(String methodSetName) {
		this.methodSetName = methodSetName;
	}

}
