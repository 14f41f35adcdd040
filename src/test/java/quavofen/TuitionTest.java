/*
 * Checks tuition persistence. tuition builds a record whose amounts are strings. insert and update
 * return the affected row count, select fills an object by id_seq, and getRemain derives the
 * outstanding amount from the loaded fields.
 */
package quavofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import org.junit.Test;

public class TuitionTest extends DbTest {
    private Tuition tuition() {
        Tuition t = new Tuition();
        t.setId_student("1");
        t.setAca_year("2024");
        t.setSemester("1");
        t.setMust_receive("1000");
        t.setPaid("300");
        t.setDiscount("0.1");
        t.setSubsidize("50");
        t.setPayer("Mother");
        t.setReceiver("Cashier");
        t.setDescription("Fall fee");
        return t;
    }

    /**
     * Joins the getters in column order so that a whole record compares as one string.
     */
    private static String fields(Tuition t) {
        return String.join("|", t.getId_seq(), t.getId_student(), t.getAca_year(), t.getSemester(), t.getMust_receive(),
                t.getPaid(), t.getDiscount(), t.getSubsidize(), t.getPayer(), t.getReceiver(), t.getDescription());
    }

    @Test
    public void insertWritesAllTwelveColumnsAndSelectReadsThemBack() throws Exception {
        Tuition t = tuition();
        assertEquals(1, t.insert(conn));
        // Setting any paid date before insert makes the new row carry today's date. The string
        // itself is not stored.
        t.setPaid_date("ignored");
        assertEquals(1, t.insert(conn));
        Tuition back = new Tuition();
        assertTrue(back.select(conn, "1"));
        assertEquals("1|1|2024|1|1000|300|0.1|50|Mother|Cashier|Fall fee", fields(back));
        // Row 1 was inserted with no paid date, so its date reads back as null.
        assertNull(back.getDate());
        assertTrue(back.select(conn, "2"));
        assertEquals(new Date(System.currentTimeMillis()).toString(), back.getDate().toString());
        // select returns false when no row has that id_seq.
        assertFalse(back.select(conn, "9"));
    }

    @Test
    public void updateRewritesTheRowAndRemainTakesDiscountAsAFraction() throws Exception {
        assertEquals(1, tuition().insert(conn));
        Tuition t = tuition();
        t.setPaid("500");
        t.setPayer("Father");
        assertEquals(1, t.update(conn, "1"));
        assertEquals("500|Father", row("select paid, payer from tuition"));
        // selectMoreCondition appends the given clause to its query and returns an open ResultSet.
        // Closing that result set also closes its statement, as asserted below.
        ResultSet rs = t.selectMoreCondition(conn, "WHERE PAYER = 'Father'");
        Statement st = rs.getStatement();
        assertTrue(rs.next());
        rs.close();
        assertTrue(st.isClosed());
        // 1000 less the 0.1 discount is 900, and minus the 500 paid gives 400.0. An empty record
        // yields 0.0 rather than failing.
        assertEquals("400.0", t.getRemain());
        assertEquals("0.0", new Tuition().getRemain());
    }
}
