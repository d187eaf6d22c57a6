/*
 * Checks the helpers that build IN and LIKE conditions, including doubling single quotes and
 * returning empty text for empty or null input.
 */
package org.bririnix.comm.db.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SQLHelperTest {

	@Test
	public void inListsSplitAtTwoHundredValues() {
		List<String> values = new ArrayList<String>();
		// There are 201 values: the first 200 fill one IN list and the last starts a second list
		// joined by OR, so exactly one " OR " appears.
		for (int i = 0; i < 201; i++) {
			// The first value holds a single quote, which must come out doubled.
			values.add(i == 0 ? "o'k" : "" + i);
		}
		String sql = SQLHelper.getINSQL("f", values);
		assertEquals(1, sql.split(" OR ").length - 1);
		assertEquals(true, sql.startsWith("(f IN ('o''k','1',"));
		assertEquals(true, sql.endsWith(",'199') OR f IN ('200'))"));
		// An empty list gives "" rather than an empty IN list.
		assertEquals("", SQLHelper.getINSQL("f", new ArrayList<String>()));
	}

	@Test
	public void likesJoinedByOr() {
		assertEquals(" f LIKE 'a%'  OR f LIKE 'b''c%' ", SQLHelper.getLIKESQL("f", Arrays.asList("a", "b'c")));
		// A null array also gives "".
		assertEquals("", SQLHelper.getLIKESQL("f", (String[]) null));
	}
}
