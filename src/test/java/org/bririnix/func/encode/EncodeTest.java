/*
 * Checks that HTML tag and attribute names turn lower case while text and attribute values keep
 * their case. It also checks that Unicode escaping round-trips and leaves malformed escapes alone.
 */
package org.bririnix.func.encode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EncodeTest {

	@Test
	public void upperCaseTagsAndAttributesTurnLowerCase() {
		String page = "<HTML><HEAD><TITLE>HELLO World</TITLE></HEAD>"
				+ "<LINK REL=\"icon\"><BODY BGCOLOR=\"#FFFFFF\"><TABLE WIDTH=\"100%\"><TR><TD ALIGN=\"left\">A B</TD></TR></TABLE>"
				+ "</BODY></HTML>";
		// "HELLO" in text and "#FFFFFF" as a value keep their case, so only tag and attribute
		// names change.
		assertEquals("<html><head><title>HELLO World</title></head>"
				+ "<link rel=\"icon\"><body bgcolor=\"#FFFFFF\"><table width=\"100%\"><tr><td align=\"left\">A B</td></tr></table>"
				+ "</body></html>", new MHtmlConver().convertIntoLowerCase(page));
	}

	@Test
	public void unicodeEscapesRoundTrip() {
		MUnicode unicode = new MUnicode();
		assertEquals("\\u4e2d\\u6587 ok", unicode.native2ascii("中文 ok"));
		assertEquals("中文 ok", unicode.ascii2native(unicode.native2ascii("中文 ok")));
		// Escapes with non-hex digits or fewer than four digits are left unchanged.
		assertEquals("\\uZZZZ \\u12", unicode.ascii2native("\\uZZZZ \\u12"));
	}
}
