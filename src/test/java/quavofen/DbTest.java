package quavofen;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import org.junit.After;
import org.junit.Before;

/** The tests' helper: each test gets a fresh in-memory H2 database in Oracle mode, loaded with schema.sql. */
public abstract class DbTest {
    private static int count;
    protected Connection conn;

    @Before
    public void open() throws SQLException {
        conn = DriverManager.getConnection("jdbc:h2:mem:test" + (++count)
                + ";MODE=Oracle;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
    }

    @After
    public void close() throws SQLException {
        conn.close();
    }

    protected void exec(String... sql) throws SQLException {
        try (Statement st = conn.createStatement()) {
            for (String s : sql) st.execute(s);
        }
    }

    /** The first column of the first row, or null when there is no row. */
    protected String one(String sql) throws SQLException {
        try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
