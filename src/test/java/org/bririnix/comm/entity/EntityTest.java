/*
 * Checks how entities list their field names, set and get values by name, and keep their field
 * names after Java serialization, using two small entity subclasses.
 */
package org.bririnix.comm.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

import org.bririnix.comm.itf.IBaseEO;

import org.junit.Test;

public class EntityTest {

	/**
	 * Overrides the table and key name getters so the test can check that these getter-based names
	 * are not reported as fields.
	 */
	public static class DeptEO extends MBizEO {
		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getTableName() {
			return "org_dept";
		}

		public String getPKFieldName() {
			return "id";
		}
	}

	@Test
	public void bizEOFieldNamesLeaveOutTableAndKeyNames() {
		List<String> names = Arrays.asList(new DeptEO().getFieldNames());
		assertTrue(names.contains("name"));
		// status is not declared in DeptEO, so fields inherited from MBizEO are listed too.
		assertTrue(names.contains("status"));
		assertFalse(names.contains("tableName"));
		assertFalse(names.contains("PKFieldName"));
		assertFalse(names.contains("parentPKFieldName"));
	}

	public static class ItemEO extends MBaseEO {
		private static final long serialVersionUID = 1L;
		private String code;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}
	}

	@Test
	public void baseEOSetsAndGetsByFieldName() {
		// set returns the entity itself, which lets calls be chained.
		IBaseEO eo = new ItemEO().set("code", "a1");
		String code = eo.get("code");
		assertEquals("a1", code);
		// An unknown name reads as null rather than throwing.
		assertEquals(null, eo.get("other"));
		assertTrue(Arrays.asList(((ItemEO) eo).getFieldNames()).contains("code"));
		// qty is not a declared field of ItemEO, yet the value is stored and read back as Integer,
		// so set and get also accept undeclared names.
		Integer qty = eo.set("qty", 5).get("qty", Integer.class);
		assertEquals(Integer.valueOf(5), qty);
	}

	@Test
	public void baseEOKeepsItsFieldNamesThroughSerialization() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(new ItemEO().set("code", "a1"));
		out.close();
		// The field names must still be there after deserializing, without any call that rebuilds
		// them.
		ItemEO eo = (ItemEO) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertTrue(Arrays.asList(eo.getFieldNames()).contains("code"));
		assertEquals("a1", eo.get("code", String.class));
	}
}
