/*
 * Checks that DBConnInfo picks the driver class and builds the JDBC URL from the database type,
 * host, port and database name.
 */
package org.bririnix.func.db.conn;

import static org.junit.Assert.assertEquals;

import org.bririnix.func.cons.ConsDB;
import org.junit.Test;

public class DBConnInfoTest {

	@Test
	public void driverAndURLFollowTheDatabaseType() {
		DBConnInfo info = new DBConnInfo();
		info.setDbtype(ConsDB.PostgreSQL8);
		info.setAddress("localhost");
		// The default port is looked up in ConsDB by the type name, which gives 5432 for
		// PostgreSQL here.
		info.setPort_str(ConsDB.portMap.get(ConsDB.dbtype[ConsDB.PostgreSQL8]));
		info.setDatabasename("backend");
		assertEquals("org.postgresql.Driver", info.getDriver());
		assertEquals("jdbc:postgresql://localhost:5432/backend", info.getURL());

		info.setDbtype(ConsDB.MySQL5);
		info.setPort_str("3307");
		// A blank database name makes the MySQL URL fall back to information_schema.
		info.setDatabasename(" ");
		assertEquals("com.mysql.jdbc.Driver", info.getDriver());
		assertEquals("jdbc:mysql://localhost:3307/information_schema", info.getURL());
	}
}
