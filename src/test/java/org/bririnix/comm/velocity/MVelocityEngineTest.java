/*
 * Writes a small template under target, renders it through the file loader of MVelocityEngine with
 * a map, and checks that an unknown loader type throws MsgException.
 */
package org.bririnix.comm.velocity;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.bririnix.comm.exec.MsgException;
import org.junit.Test;

public class MVelocityEngineTest {

	@Test
	public void rendersATemplateFromAFile() throws Exception {
		FileUtils.writeStringToFile(new File("target/test.vm"),
				"Hello $map.name:#foreach($i in $map.items) $i#end", "UTF-8");
		Map<String, Object> map = new HashMap<String, Object>();
		// A non-ASCII value checks that UTF-8 text comes through both the write and the render.
		map.put("name", "世界");
		map.put("items", Arrays.asList("a", "b"));
		String out = new MVelocityEngine(MVelocityEngine.ResourceLoaderFile).getTemplateStr("target/test.vm", map);
		assertEquals("Hello 世界: a b", out);
	}

	@Test(expected = MsgException.class)
	public void refusesAnUnknownLoaderType() throws Exception {
		// The exception may come from the constructor or from getTemplateStr, and the test accepts
		// either.
		new MVelocityEngine("RLNone").getTemplateStr("target/test.vm", new HashMap<String, Object>());
	}
}
