package org.bririnix.func.encode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EncodeTest {

	@Test
	public void upperCaseTagsAndAttributesTurnLowerCase() {
		String page = "<HTML><HEAD><TITLE>HELLO World</TITLE></HEAD>"
				+ "<LINK REL=\"icon\"><BODY BGCOLOR=\"#FFFFFF\"><TABLE WIDTH=\"100%\"><TR><TD ALIGN=\"left\">A B</TD></TR></TABLE>"
				+ "</BODY></HTML>";
		assertEquals("<html><head><title>HELLO World</title></head>"
				+ "<link rel=\"icon\"><body bgcolor=\"#FFFFFF\"><table width=\"100%\"><tr><td align=\"left\">A B</td></tr></table>"
				+ "</body></html>", new MHtmlConver().convertIntoLowerCase(page));
	}
}
