/*
 * Creates one table with a key and one without, then checks DBInfoUtil for listing tables with and
 * without a name filter. It also checks column metadata, primary key lookup, DBMS type detection
 * and the schema value.
 */
package org.bririnix.func.db.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Types;
import java.util.List;
import java.util.Map;

import org.bririnix.DBTestCase;
import org.bririnix.func.cons.ConsDB;
import org.bririnix.func.entity.TableColumnEO;
import org.junit.BeforeClass;
import org.junit.Test;

public class DBInfoUtilTest extends DBTestCase {

	@BeforeClass
	public static void createTables() throws Exception {
		exec("DROP TABLE IF EXISTS info_dept, info_note");
		exec("CREATE TABLE info_dept (id varchar(20) PRIMARY KEY, name varchar(40), cnt integer, amount numeric(8,2))");
		exec("CREATE TABLE info_note (text varchar(100))");
	}

	@Test
	public void listsUserTablesAllOrByFilter() throws Exception {
		List<String> all = DBInfoUtil.getUserTables();
		assertTrue(all.contains("info_dept"));
		assertTrue(all.contains("info_note"));
		// "info_de" matches info_dept but not info_note.
		List<String> some = DBInfoUtil.getUserTables("info_de");
		assertTrue(some.contains("info_dept"));
		assertFalse(some.contains("info_note"));
	}

	@Test
	public void readsColumnsKeyAndDatabaseType() throws Exception {
		// An upper-case table name still finds the lower-case table, and the map keys are
		// lower-case column names.
		Map<String, TableColumnEO> cols = DBInfoUtil.getColmnTypes("INFO_DEPT");
		assertEquals(4, cols.size());
		assertEquals(Types.VARCHAR, cols.get("name").coltype);
		// precision is the declared length for varchar and the total digits for numeric, with
		// scale the number of decimal places: numeric(8,2) gives 8 and 2.
		assertEquals(40, cols.get("name").precision);
		assertEquals(Types.INTEGER, cols.get("cnt").coltype);
		assertEquals(Types.NUMERIC, cols.get("amount").coltype);
		assertEquals(8, cols.get("amount").precision);
		assertEquals(2, cols.get("amount").scale);
		assertEquals("id", DBInfoUtil.getTablePKField("info_dept"));
		// A table without a primary key gives null.
		assertEquals(null, DBInfoUtil.getTablePKField("info_note"));
		assertEquals(ConsDB.PostgreSQL8, DBInfoUtil.getDBMSType(ConsDB.conn));
		// With this connection setup no schema is set, so null comes back.
		assertEquals(null, DBInfoUtil.getSchema());
	}
}
