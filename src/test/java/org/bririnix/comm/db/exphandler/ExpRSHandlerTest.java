/*
 * Builds a small exp_item table with a primary key and checks three result-set handlers. One turns
 * a query result into Java VO source, one into one UPDATE statement per row keyed on the primary
 * key, and one into a map from the first column to the second.
 */
package org.bririnix.comm.db.exphandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.apache.commons.dbutils.QueryRunner;
import org.bririnix.DBTestCase;
import org.bririnix.comm.db.handler.MapCol1Col2Handler;
import org.bririnix.func.cons.ConsDB;
import org.junit.BeforeClass;
import org.junit.Test;

public class ExpRSHandlerTest extends DBTestCase {

	@BeforeClass
	public static void createTables() throws Exception {
		exec("DROP TABLE IF EXISTS exp_item");
		// code is the primary key, so the handlers treat it as the key column, and title may be
		// null.
		exec("CREATE TABLE exp_item (code varchar(20) PRIMARY KEY, title varchar(40), qty integer)");
		exec("INSERT INTO exp_item VALUES (?, ?, ?)", "a1", "Pen", 4);
		// A null title checks that missing values come out as the bare word null rather than a
		// quoted string.
		exec("INSERT INTO exp_item VALUES (?, ?, ?)", "a2", null, 7);
	}

	@Test
	public void hibernateVOMarksTheKey() throws Exception {
		String src = (String) new QueryRunner().query(ConsDB.conn, "SELECT * FROM exp_item",
				new ExpRSHibernateVOHandler(ConsDB.PostgreSQL8, "exp_item"));
		// Only the first letter of the table name is upper-cased: exp_item becomes Exp_itemVO.
		assertTrue(src.contains("public class Exp_itemVO extends BaseVO {"));
		assertTrue(src.contains("\t@Id\n\tpublic String code;"));
		assertTrue(src.contains("\t@Column\n\tpublic Integer qty;"));
	}

	@Test
	public void updateSQLPerRowKeyedOnThePrimaryKey() throws Exception {
		String sql = (String) new QueryRunner().query(ConsDB.conn, "SELECT * FROM exp_item ORDER BY code",
				new ExpRSUpdateSQLHandler(ConsDB.PostgreSQL8, "exp_item"));
		// The key column leaves SET and goes into WHERE, and each statement ends with a semicolon
		// and a blank line.
		assertEquals("UPDATE exp_item SET title='Pen',qty=4\nWHERE code='a1';\n\n"
				+ "UPDATE exp_item SET title=null,qty=7\nWHERE code='a2';\n\n", sql);
	}

	@Test
	public void mapsColumnOneToColumnTwo() throws Exception {
		Map<Object, Object> map = new QueryRunner().query(ConsDB.conn, "SELECT code, qty FROM exp_item", new MapCol1Col2Handler());
		assertEquals(2, map.size());
		// qty is an integer column, so the values come back as Integer and equal the boxed
		// literals.
		assertEquals(4, map.get("a1"));
		assertEquals(7, map.get("a2"));
	}
}
