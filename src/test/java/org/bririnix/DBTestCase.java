/*
 * Opens one database connection for all tests that extend this class and stores it with its
 * metadata in the ConsDB static fields. It also runs update statements on that connection for the
 * subclasses.
 */
package org.bririnix;

import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.commons.dbutils.QueryRunner;
import org.bririnix.func.cons.ConsDB;
import org.junit.BeforeClass;

/**
 * Connects ConsDB to the test database as the README's example does.
 */
public abstract class DBTestCase {

	@BeforeClass
	public static void connect() throws Exception {
		// JUnit runs this once per subclass, so returning early keeps one connection for the whole
		// run instead of opening a new one per test class.
		if (ConsDB.conn != null) {
			return;
		}
		ConsDB.connInfo.setDbtype(ConsDB.PostgreSQL8);
		ConsDB.connInfo.setAddress("localhost");
		ConsDB.connInfo.setPort_str("5432");
		ConsDB.connInfo.setDatabasename("backend");
		ConsDB.connInfo.setUsername("backend");
		ConsDB.connInfo.setPassword("backend");
		Class.forName(ConsDB.connInfo.getDriver());
		ConsDB.conn = DriverManager.getConnection(ConsDB.connInfo.getURL(),
				ConsDB.connInfo.getUsername(), ConsDB.connInfo.getPassword());
		ConsDB.dbmd = ConsDB.conn.getMetaData();
	}

	/**
	 * Runs one statement with ? placeholders bound in order from params. connect must already have
	 * run, because this uses ConsDB.conn.
	 */
	protected static void exec(String sql, Object... params) throws SQLException {
		new QueryRunner().update(ConsDB.conn, sql, params);
	}
}
