/*
 * Creates org_dept, keyed on id with text, numeric, integer and char columns, and org_note, which
 * has no key. It then checks the DBHandle generators for class source (SuperVO, Hibernate entity,
 * JavaBean, MBaseEO and JPA) and for SQL (literal INSERT scripts and prepared INSERT and UPDATE
 * text). How each column type maps differs between generators, and the keyless table is covered
 * where a key matters.
 */
package org.bririnix.func.db.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bririnix.DBTestCase;
import org.bririnix.comm.exec.MsgException;
import org.junit.BeforeClass;
import org.junit.Test;

public class DBHandleTest extends DBTestCase {

	@BeforeClass
	public static void createTables() throws Exception {
		// Dropping both tables first lets a rerun start from the same rows.
		exec("DROP TABLE IF EXISTS org_dept, org_note");
		// Each column type maps to a different Java type in the generated source, and char(10) is
		// the one some generators turn into a date type.
		exec("CREATE TABLE org_dept (id varchar(20) PRIMARY KEY, name varchar(40), amount numeric(8,2), cnt integer, created char(10))");
		exec("CREATE TABLE org_note (text varchar(100))");
		// "Joe's" checks quote doubling, and the all-null row d2 checks bare null output.
		exec("INSERT INTO org_dept VALUES (?, ?, ?, ?, ?)", "d1", "Joe's", 12.5, 3, "2026-12-18");
		exec("INSERT INTO org_dept VALUES (?, ?, ?, ?, ?)", "d2", null, null, null, null);
	}

	@Test
	public void superVOHasAFieldPerColumnAndTheKey() throws Exception {
		String src = new DBHandle().getSuperVO("org_dept");
		// The SuperVO class name upper-cases only the first letter and keeps the underscore.
		assertTrue(src.contains("public class Org_deptVO extends nc.vo.pub.SuperVO {"));
		assertTrue(src.contains("public String id;"));
		assertTrue(src.contains("public String name;"));
		// numeric becomes UFDouble and char(10) becomes UFDate in this form.
		assertTrue(src.contains("public UFDouble amount;"));
		assertTrue(src.contains("public Integer cnt;"));
		assertTrue(src.contains("public UFDate created;"));
		assertTrue(src.contains("getPKFieldName() {\n\t\treturn \"id\";"));
	}

	@Test
	public void insertSQLDeletesTheKeysFirst() throws Exception {
		// With true and key id, one DELETE listing every key comes before the INSERTs.
		String sql = new DBHandle().getInsertSQL("SELECT * FROM org_dept ORDER BY id", "org_dept", true, "id");
		// Numbers stay unquoted, text is quoted with single quotes doubled, and nulls are bare.
		assertEquals("DELETE FROM org_dept WHERE id IN('d1','d2');\n\n"
				+ "INSERT INTO org_dept (id,name,amount,cnt,created)\nVALUES ('d1','Joe''s',12.5,3,'2026-12-18');\n\n"
				+ "INSERT INTO org_dept (id,name,amount,cnt,created)\nVALUES ('d2',null,null,null,null);\n\n", sql);
		// With false and no key, no DELETE is written and only the selected column appears.
		sql = new DBHandle().getInsertSQL("SELECT id FROM org_dept WHERE id = 'd1'", "org_dept", false, null);
		assertEquals("INSERT INTO org_dept (id)\nVALUES ('d1');\n\n", sql);
	}

	@Test
	public void preparedInsertAndUpdate() throws Exception {
		DBHandle handle = new DBHandle();
		// With the first flag true the key column id is left out, leaving four placeholders, while
		// false keeps all five.
		String insert = handle.getInsertYbjSQL("org_dept", true, true);
		assertTrue(insert.startsWith("INSERT INTO org_dept("));
		assertFalse(insert.contains("id,"));
		assertTrue(insert.contains("VALUES(?,?,?,?)"));
		assertTrue(handle.getInsertYbjSQL("org_dept", false, true).contains("VALUES(?,?,?,?,?)"));

		String update = handle.getUpdateYbjSQL("org_dept", true);
		assertTrue(update.startsWith("UPDATE org_dept SET "));
		// The -1 limit keeps a trailing empty piece so a final ? still counts: four in SET and one
		// in WHERE.
		assertEquals(5, update.split("\\?", -1).length - 1);
		assertTrue(update.endsWith(" WHERE id=?"));
		assertFalse(update.contains("SET id=") || update.contains(",id="));
		// A table without a key keeps its only column even with the flag set, in this exact
		// spacing and line layout.
		assertEquals("INSERT INTO org_note(text) \nVALUES(?) \n", handle.getInsertYbjSQL("org_note", true, true));
	}

	@Test
	public void hibernateEOIsAnEntityWithTheKeyAsId() throws Exception {
		String src = new DBHandle().getHibernateVO("org_dept");
		// Here the table name becomes camel case, OrgDeptEO, unlike the underscored SuperVO name.
		assertTrue(src.contains("@Entity\n@Table(name = \"org_dept\")\npublic class OrgDeptEO implements Serializable"));
		assertTrue(src.contains("@Id@GeneratedValue(strategy = GenerationType.AUTO)\n\tprivate String id;"));
		// char(10) becomes MDate here, and the getter and setter use the same type.
		assertTrue(src.contains("@Column\n\tprivate MDate created;"));
		assertTrue(src.contains("public MDate getCreated()"));
		assertTrue(src.contains("public void setCreated(MDate created)"));
		assertTrue(src.contains("getPKFieldName()\n\t{\n\t\treturn \"id\";"));
	}

	@Test(expected = MsgException.class)
	public void hibernateEONeedsAKey() throws Exception {
		// getHibernateVO throws MsgException for a table without a primary key.
		new DBHandle().getHibernateVO("org_note");
	}

	@Test
	public void javaBeanHasAFieldAndAccessorsPerColumn() throws Exception {
		String src = new DBHandle().getJavaBean("org_dept");
		assertTrue(src.contains("public class OrgDeptPO implements Serializable {"));
		assertTrue(src.contains("private String name;"));
		// numeric becomes Double in the JavaBean form rather than UFDouble.
		assertTrue(src.contains("private Double amount;"));
		assertTrue(src.contains("public Integer getCnt() {"));
		assertTrue(src.contains("public void setCnt(Integer cnt) {"));
	}

	@Test
	public void baseEOExtendsMBaseEO() throws Exception {
		String src = new DBHandle().getBaseEO("org_dept");
		assertTrue(src.contains("import org.bririnix.comm.entity.MBaseEO;"));
		assertTrue(src.contains("public class OrgDeptEO extends MBaseEO {"));
		// The MBaseEO form keeps char(10) as String.
		assertTrue(src.contains("private String created;"));
	}

	@Test
	public void jpaBeanTypesCharDatesAndFractions() throws Exception {
		String src = new DBHandle().getJPABean("org_dept");
		assertTrue(src.contains("public class OrgDeptVO extends SuperVO {"));
		assertTrue(src.contains("\t@Id\n\tpublic String id;"));
		// The JPA form writes the column name into each @Column.
		assertTrue(src.contains("@Column(name=\"amount\")\n\tpublic UFDouble amount;"));
		assertTrue(src.contains("@Column(name=\"created\")\n\tpublic UFDate created;"));
	}

	@Test
	public void keylessTableGivesNullKeyAccessors() throws Exception {
		String jpa = new DBHandle().getJPABean("org_note");
		assertTrue(jpa.contains("@Column(name=\"text\")\n\tpublic String text;"));
		for (String src : new String[] {jpa, new DBHandle().getSuperVO("org_note")}) {
			// For a keyless table both the JPA and SuperVO forms return null from the key getters
			// and write an empty key setter.
			assertTrue(src.contains("getPKFieldName() {\n\t\treturn null;"));
			assertTrue(src.contains("getPrimaryKey() {\n\t\treturn null;"));
			assertTrue(src.contains("setPrimaryKey(String pk) {\n\t}"));
		}
	}
}
