/*
 * JPA converter, auto-applied to MDate attributes, storing each as its getValue string and
 * rebuilding it through the String constructor; null maps to null both ways.
 */
package org.bririnix.comm.converter.hib;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.bririnix.comm.lang.MDate;

@Converter(autoApply = true)
public class MDateConverter implements AttributeConverter<MDate,String> {

	@Override
	public String convertToDatabaseColumn(MDate attribute) {
		if(attribute==null) return null;
		return attribute.getValue();
	}

	@Override
	public MDate convertToEntityAttribute(String dbData) {
		if(dbData==null) return null;
		return new MDate(dbData);
	}
}
