package org.bririnix.func.db.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bririnix.DBTestCase;
import org.junit.BeforeClass;
import org.junit.Test;

public class DBHandleTest extends DBTestCase {

	@BeforeClass
	public static void createTables() throws Exception {
		exec("DROP TABLE IF EXISTS org_dept");
		exec("CREATE TABLE org_dept (id varchar(20) PRIMARY KEY, name varchar(40), amount numeric(8,2), cnt integer)");
		exec("INSERT INTO org_dept VALUES (?, ?, ?, ?)", "d1", "Sales", 12.5, 3);
		exec("INSERT INTO org_dept VALUES (?, ?, ?, ?)", "d2", null, null, null);
	}

	@Test
	public void superVOHasAFieldPerColumnAndTheKey() throws Exception {
		String src = new DBHandle().getSuperVO("org_dept");
		assertTrue(src.contains("public class Org_deptVO extends nc.vo.pub.SuperVO {"));
		assertTrue(src.contains("public String id;"));
		assertTrue(src.contains("public String name;"));
		assertTrue(src.contains("public UFDouble amount;"));
		assertTrue(src.contains("public Integer cnt;"));
		assertTrue(src.contains("getPKFieldName() {\n\t\treturn \"id\";"));
	}

	@Test
	public void insertSQLDeletesTheKeysFirst() throws Exception {
		String sql = new DBHandle().getInsertSQL("SELECT * FROM org_dept ORDER BY id", "org_dept", true, "id");
		assertEquals("DELETE FROM org_dept WHERE id IN('d1','d2');\n\n"
				+ "INSERT INTO org_dept (id,name,amount,cnt)\nVALUES ('d1','Sales',12.5,3);\n\n"
				+ "INSERT INTO org_dept (id,name,amount,cnt)\nVALUES ('d2',null,null,null);\n\n", sql);
	}

	@Test
	public void preparedInsertAndUpdate() throws Exception {
		DBHandle handle = new DBHandle();
		String insert = handle.getInsertYbjSQL("org_dept", true, true);
		assertTrue(insert.startsWith("INSERT INTO org_dept("));
		assertFalse(insert.contains("id,"));
		assertTrue(insert.contains("VALUES(?,?,?)"));
		assertTrue(handle.getInsertYbjSQL("org_dept", false, true).contains("VALUES(?,?,?,?)"));

		String update = handle.getUpdateYbjSQL("org_dept", true);
		assertTrue(update.startsWith("UPDATE org_dept SET "));
		assertEquals(4, update.split("\\?", -1).length - 1);
		assertTrue(update.endsWith(" WHERE id=?"));
		assertFalse(update.contains("SET id=") || update.contains(",id="));
	}
}
