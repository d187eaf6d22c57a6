/*
 * JPA converter, auto-applied to MBoolean attributes, storing each as its getValue string and
 * rebuilding it through the String constructor; null maps to null both ways.
 */
package org.bririnix.comm.converter.hib;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.bririnix.comm.lang.MBoolean;

@Converter(autoApply = true)
public class MBooleanConverter implements AttributeConverter<MBoolean,String> {

	@Override
	public String convertToDatabaseColumn(MBoolean attribute) {
		if(attribute==null) return null;
		return attribute.getValue();
	}

	@Override
	public MBoolean convertToEntityAttribute(String dbData) {
		if(dbData==null) return null;
		return new MBoolean(dbData);
	}

}
