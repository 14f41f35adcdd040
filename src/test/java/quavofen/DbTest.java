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
    /**
     * Every test gets its own database name, so no test sees another's rows.
     */
    private static int count;
    protected Connection conn;

    @Before
    public void open() throws SQLException {
        conn = DriverManager.getConnection("jdbc:h2:mem:test" + (++count)
                + ";MODE=Oracle;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
    }

    @After
    public void close() throws SQLException {
        // This is the only connection, so closing it drops the in-memory database.
        conn.close();
    }

    protected void exec(String... sql) throws SQLException {
        try (Statement st = conn.createStatement()) {
            // Statements run in order; the first one that fails throws and the rest are skipped.
            for (String s : sql) st.execute(s);
        }
    }

    /** The first row's columns joined by "|", or null when there is no row. */
    protected String row(String sql) throws SQLException {
        try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            if (!rs.next()) return null;
            // A null column is written as "null", so expected rows spell nulls out that way.
            StringBuilder b = new StringBuilder(String.valueOf(rs.getString(1)));
            for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) b.append('|').append(rs.getString(i));
            return b.toString();
        }
    }
}
