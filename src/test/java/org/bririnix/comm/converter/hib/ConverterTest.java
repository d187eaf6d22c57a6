/*
 * Checks how MBoolean reads text. It also checks that each of the four converters turns a column
 * value into its attribute type and back, and that null stays null both ways.
 */
package org.bririnix.comm.converter.hib;

import static org.junit.Assert.assertEquals;

import org.bririnix.comm.lang.MBoolean;
import org.junit.Test;

public class ConverterTest {

	@Test
	public void mBooleanIsYesForYAndTrue() {
		assertEquals(true, new MBoolean("y").booleanValue());
		// Upper-case "TRUE" counts as true while "yes" does not, so only certain words are
		// accepted, not anything that means yes.
		assertEquals(true, new MBoolean("TRUE").booleanValue());
		assertEquals(false, new MBoolean("yes").booleanValue());
	}

	@Test
	public void convertersMapBothWaysAndKeepNull() {
		MBooleanConverter bool = new MBooleanConverter();
		// "true" read in comes back out as "Y", so the column form is normalized rather than
		// echoed.
		assertEquals("Y", bool.convertToDatabaseColumn(bool.convertToEntityAttribute("true")));
		// A null column gives a null attribute, and that null writes back as null rather than a
		// default.
		assertEquals(null, bool.convertToDatabaseColumn(bool.convertToEntityAttribute(null)));
		MDateConverter date = new MDateConverter();
		assertEquals("2026-12-18", date.convertToDatabaseColumn(date.convertToEntityAttribute("2026-12-18")));
		assertEquals(null, date.convertToDatabaseColumn(date.convertToEntityAttribute(null)));
		MDateTimeConverter dateTime = new MDateTimeConverter();
		assertEquals("2026-12-18 10:20:30",
				dateTime.convertToDatabaseColumn(dateTime.convertToEntityAttribute("2026-12-18 10:20:30")));
		assertEquals(null, dateTime.convertToDatabaseColumn(dateTime.convertToEntityAttribute(null)));
		MTimeConverter time = new MTimeConverter();
		assertEquals("10:20:30", time.convertToDatabaseColumn(time.convertToEntityAttribute("10:20:30")));
		assertEquals(null, time.convertToDatabaseColumn(time.convertToEntityAttribute(null)));
	}
}
