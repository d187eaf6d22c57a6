/*
 * Lower-cases a fixed set of upper-case HTML tag and attribute fragments in a string by literal
 * text replacement. TAGMAP maps each upper-case fragment to its lower-case form and is filled once
 * in the static block. convertIntoLowerCase orders its keys longest first and applies each one as
 * a whole-string replace. Each pass works on the result of the pass before it. Text not spelled
 * exactly like a key, such as "<Body>", passes through unchanged.
 */
package org.bririnix.func.encode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MHtmlConver {
	
	/**
	 * Example: <TABLE WIDTH="1"> becomes <table WIDTH="1"> through "<TABLE " and then <table
	 * width="1"> through " WIDTH=". Both keys are seven characters long, but they do not overlap,
	 * so their order does not matter here.
	 */
	public String convertIntoLowerCase(String src){
		// The key list is rebuilt on every call, so entries added to the public map later are
		// used. Keys of equal length keep the HashMap iteration order, because Collections.sort is
		// stable.
		List<String> tags = new ArrayList<>(TAGMAP.keySet());
		// longer fragments first, so "<LINK REL=" is not cut by "<LINK "
		Collections.sort(tags, (a, b) -> b.length() - a.length());
		// Each replace scans the whole string, so the cost is roughly the key count times the
		// string length.
		for (String tag : tags) {
			src = src.replace(tag, TAGMAP.get(tag));
		}
		return src;
	}
	
	// Upper-case HTML fragments mapped to their lower-case forms
	public static final Map<String, String> TAGMAP = new HashMap<>();
	
	static{
		// Matching is literal and case-sensitive. A repeated put with the same key only overwrites
		// that entry.
		TAGMAP.put("<SCRIPT SRC=","<script src="); 
		TAGMAP.put("<HTML xmlns=\"http://www.w3.org/1999/xhtml\">","<html xmlns=\"http://www.w3.org/1999/xhtml\">"); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 

		TAGMAP.put("<HTML>","<html>"); 
		TAGMAP.put("<LINK ","<link "); 
		TAGMAP.put("<META ","<meta "); 
		
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 

		// Keys ending in '>' match only bare tags. The same tag followed by a space, such as
		// "<BODY ", covers tags that carry attributes.
		TAGMAP.put("<HEAD>","<head>"); 
		TAGMAP.put("<TITLE>","<title>");
		TAGMAP.put("<SCRIPT>","<script>");
		
		TAGMAP.put("<BODY>","<body>");
		TAGMAP.put("<STYLE>","<style>");
		TAGMAP.put("<NOSCRIPT>","<noscript>");
		
		TAGMAP.put("<TR>","<tr>"); 
		TAGMAP.put("<BR>","<br>"); 
		TAGMAP.put("</BR>","</br>");
		TAGMAP.put("<SPAN>","<span>");
		TAGMAP.put("</SPAN>","</span>");
		
		TAGMAP.put("<DIV>", "<div>");
		TAGMAP.put("</DIV>", "</div>");
		TAGMAP.put("<INPUT ", "<input ");
		TAGMAP.put("<DIV ", "<div ");
		TAGMAP.put("<DL>", "<dl>");
		TAGMAP.put("</DL>", "</dl>");
		TAGMAP.put("<UL>", "<ul>");
		TAGMAP.put("</UL>", "</ul>");
		TAGMAP.put("<LI ", "<li ");
		TAGMAP.put("</LI>","</li>");
		TAGMAP.put("<DD ", "<dd ");
		TAGMAP.put("</DD>", "</dd>");

		
		TAGMAP.put("<FORM ", "<form ");
		TAGMAP.put("</FORM>", "</form>");		
		TAGMAP.put("<SELECT ", "<select ");
		TAGMAP.put("</SELECT>", "</select>");
		TAGMAP.put("<OPTION ", "<option ");
		TAGMAP.put("</OPTION>", "</option>");		
		
		
		TAGMAP.put("",""); 
		TAGMAP.put("</HTML>","</html>"); 
		TAGMAP.put("</HEAD>","</head>"); 
		TAGMAP.put("</TITLE>","</title>");
		TAGMAP.put("</SCRIPT>","</script>");
		TAGMAP.put("</BODY>","</body>");
		TAGMAP.put("</STYLE>","</style>");
		TAGMAP.put("</NOSCRIPT>","</noscript>");
		TAGMAP.put("</BODY>","</body>");
		TAGMAP.put("</TABLE>","</table>"); 
		TAGMAP.put("</TD>","</td>"); 
		TAGMAP.put("</IMG>","</img>");
		TAGMAP.put("</TR>","</tr>");
		
		TAGMAP.put("<BODY ", "<body ");
		TAGMAP.put("<TABLE ", "<table ");
		TAGMAP.put("<TD ", "<td ");
		TAGMAP.put("<IMG ", "<img ");
		TAGMAP.put("<SPAN ", "<span ");
		TAGMAP.put("<TR ", "<tr ");
		TAGMAP.put("<SCRIPT ", "<script ");
		TAGMAP.put("<SCRIPT ", "<script ");
		TAGMAP.put("<SCRIPT ", "<script ");
		
		// Three spellings are listed because matching is case-sensitive.
		TAGMAP.put("<A HREF=","<a href="); 
		TAGMAP.put("<A href=","<a href="); 
		TAGMAP.put("<a HREF=","<a href=");
		
		
		// Attribute keys start with a space and end with '=', so they only hit an attribute name,
		// not the same word in plain text.
		TAGMAP.put(" BGCOLOR="," bgcolor="); 
		TAGMAP.put(" MARGINHEIGHT="," marginheight="); 
		TAGMAP.put(" MARGINWIDTH="," marginwidth="); 
		TAGMAP.put(" LEFTMARGIN="," leftmargin="); 
		TAGMAP.put(" TOPMARGIN="," topmargin="); 
		TAGMAP.put(" WIDTH="," width="); 
		TAGMAP.put(" CELLSPACING="," cellspacing="); 
		TAGMAP.put(" CELLPADDING="," cellpadding="); 
		TAGMAP.put(" BORDER="," border="); 
		TAGMAP.put(" CLASS="," class="); 
		TAGMAP.put(" ALIGN="," align=");
		TAGMAP.put(" HEIGHT="," height="); 
		TAGMAP.put(" SRC="," src="); 
		TAGMAP.put("<LINK REL=","<link rel="); 
		// This key includes the value, so only a TYPE attribute whose value is exactly "text/css"
		// is matched.
		TAGMAP.put(" TYPE=\"text/css\""," type=\"text/css\"");
		TAGMAP.put(" HREF="," href="); 
		
		TAGMAP.put(" STYLE="," style="); 
		
		
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
		TAGMAP.put("",""); 
	}

}
