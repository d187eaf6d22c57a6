/*
 * Keeps five fixed type names in a static set, filled once at class load, for callers to test
 * membership against.
 */
package org.bririnix.func.cons;

import java.io.Serializable;
import java.util.HashSet;

public class ConsMCH implements Serializable {


	
	private static final long serialVersionUID = 1L;
	public static final HashSet<String> LangSet = new HashSet<String>();
	static {
		LangSet.add("MDate");
		LangSet.add("MDateTime");
		LangSet.add("MTime");
		LangSet.add("MBoolean");
		LangSet.add("MDouble");
	}
}
