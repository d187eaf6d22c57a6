package org.bririnix.comm.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bririnix.comm.itf.IBaseEO;

import org.junit.Test;

public class EntityTest {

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
		IBaseEO eo = new ItemEO().set("code", "a1");
		String code = eo.get("code");
		assertEquals("a1", code);
		assertEquals(null, eo.get("other"));
		assertTrue(Arrays.asList(((ItemEO) eo).getFieldNames()).contains("code"));
	}
}
