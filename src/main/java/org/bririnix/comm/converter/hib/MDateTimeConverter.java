/*
 * JPA converter, auto-applied to MDateTime attributes, storing each as its getValue string and
 * rebuilding it through the String constructor; null maps to null both ways.
 */
package org.bririnix.comm.converter.hib;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.bririnix.comm.lang.MDateTime;

@Converter(autoApply = true)
public class MDateTimeConverter implements AttributeConverter<MDateTime,String> {
	
	@Override
	public String convertToDatabaseColumn(MDateTime attribute) {
		if(attribute==null) return null;
		return attribute.getValue();
	}

	@Override
	public MDateTime convertToEntityAttribute(String dbData) {
		if(dbData==null) return null;
		return new MDateTime(dbData);
	}
}
