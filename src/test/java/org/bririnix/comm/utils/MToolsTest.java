/*
 * Checks MTools null checks and class loading errors wrapped in MsgException, file name suffixing,
 * integer parsing with a default, and the counted index search of MStringUtil.
 */
package org.bririnix.comm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.bririnix.comm.exec.MsgException;
import org.junit.Test;

public class MToolsTest {

	private MTools tool = new MTools();

	@Test
	public void checkNullRefusesNullAndEmpty() {
		tool.checkNull("x", "msg");
		// Both null and the empty string are refused with exactly the message passed in.
		for (Object obj : new Object[] {null, ""}) {
			try {
				tool.checkNull(obj, "msg");
				fail();
			} catch (MsgException e) {
				assertEquals("msg", e.getMessage());
			}
		}
	}

	@Test
	public void missingClassIsWrappedInMsgException() {
		try {
			tool.getObjClass("no.such.Clazz");
			fail();
		} catch (MsgException e) {
			// The ClassNotFoundException is kept as the cause.
			assertTrue(e.getCause() instanceof ClassNotFoundException);
		}
		try {
			tool.newObj("no.such.Clazz");
			fail();
		} catch (MsgException e) {
			// For newObj the message includes the class name.
			assertTrue(e.getMessage().contains("no.such.Clazz"));
		}
	}

	@Test
	public void namesAndNumbers() {
		// The suffix goes before the last dot only, so a.b.txt becomes a.b-qq.txt.
		assertEquals("F:\\tmp\\a.b-qq.txt", tool.fileNameAddSuffix("F:\\tmp\\a.b.txt", "-qq"));
		assertEquals("a.txt", tool.fileNameAddSuffix("a.txt", ""));
		// With no dot, the suffix is added at the end.
		assertEquals("a-qq", tool.fileNameAddSuffix("a", "-qq"));
		assertEquals(12, tool.parseInt("12", 7));
		// "1x" cannot be parsed, so the default 7 comes back.
		assertEquals(7, tool.parseInt("1x", 7));
	}

	@Test
	public void indexOfCountsFromEitherEnd() {
		MStringUtil util = new MStringUtil();
		// In "a,b,c,d" the commas are at 1, 3 and 5: n=1 gives 3, n=-3 counts from the end and
		// gives 1, and n=0 gives 0.
		assertEquals(3, util.indexOf("a,b,c,d", ',', 1));
		assertEquals(1, util.indexOf("a,b,c,d", ',', -3));
		assertEquals(0, util.indexOf("a,b,c,d", ',', 0));
	}
}
