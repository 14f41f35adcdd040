/*
 * Runs the same round trip on the Room, OpenSubject, Type_Student and Study beans. insert returns
 * the affected row count, and select loads fields by id_seq and reports whether the row exists.
 * update and delete act on one id_seq, while the MoreCondition forms take a raw WHERE clause. A
 * failed statement shows through getException instead of an exception.
 */
package quavofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;
import java.sql.Statement;
import org.junit.Test;

public class RecordBeansTest extends DbTest {
    /** The rows of a selectMoreCondition; closing them must close their statement too. */
    private static int count(ResultSet rs) throws Exception {
        // The statement is fetched before closing, since a closed result set no longer hands it
        // out.
        Statement st = rs.getStatement();
        int n = 0;
        while (rs.next()) n++;
        rs.close();
        assertTrue(st.isClosed());
        return n;
    }

    @Test
    public void room() throws Exception {
        Room r = new Room();
        r.setId("A1");
        r.setName("Hall");
        r.setNum_seat("99");
        assertEquals(1, r.insert(conn));
        // The object is reused, so num_seat 99 carries into the second row while location is newly
        // set.
        r.setId("B2");
        r.setName("Lab");
        r.setLocation("Floor 2");
        assertEquals(1, r.insert(conn));
        Room back = new Room();
        assertTrue(back.select(conn, "2"));
        // The unset type_room comes back null, which String.join prints as null.
        assertEquals("2|B2|Lab|null|Floor 2|99", String.join("|", back.getId_seq(), back.getId(), back.getName(),
                back.getType_room(), back.getLocation(), back.getNum_seat()));
        assertFalse(back.select(conn, "9"));
        back.setName("Big lab");
        assertEquals(1, back.update(conn, "2"));
        assertEquals("Hall|Big lab", row("select listagg(name, '|') within group (order by id_seq) from room"));
        back.setType_room("Lecture");
        // Both rooms have 99 seats, so the condition matches two rows and both take type Lecture.
        assertEquals(2, back.updateMoreCondition(conn, "WHERE NUM_SEAT = 99"));
        assertEquals(2, count(back.selectMoreCondition(conn, "WHERE TYPE_ROOM = 'Lecture'")));
        assertEquals(1, back.delete(conn, "1"));
        assertEquals(1, back.deleteMoreCondition(conn, "WHERE ID_SEQ = 2"));
        assertEquals("0", row("select count(*) from room"));
    }

    @Test
    public void failedStatementLeavesTheDatabaseMessage() {
        Room r = new Room();
        r.setNum_seat("many");
        // The non-numeric seat count makes the insert fail: insert returns 0 rather than throwing,
        // and getException keeps the database message quoting the bad value.
        assertEquals(0, r.insert(conn));
        assertTrue(r.getException(), r.getException().contains("'many'"));
    }

    @Test
    public void openSubject() throws Exception {
        OpenSubject o = new OpenSubject();
        o.setSubjectcode("1");
        o.setAca_year("2024");
        o.setSemester("1");
        assertEquals(1, o.insert(conn));
        // A second insert of the same values adds another row, with id_seq 2.
        assertEquals(1, o.insert(conn));
        OpenSubject back = new OpenSubject();
        assertTrue(back.select(conn, "1"));
        assertEquals("1|1|2024|1", String.join("|", back.getId_seq(), back.getSubjectcode(), back.getAca_year(), back.getSemester()));
        assertFalse(back.select(conn, "9"));
        back.setSubjectcode("2");
        back.setSemester("2");
        assertEquals(1, back.update(conn, "1"));
        assertEquals("2|2024|2", row("select subjectcode, aca_year, semester from open_subject where id_seq = 1"));
        // o still holds subject 1 and year 2024. With semester 3 it overwrites both 2024 rows,
        // including the one changed to subject 2, so both match the later select.
        o.setSemester("3");
        assertEquals(2, o.updateMoreCondition(conn, "WHERE ACA_YEAR = 2024"));
        assertEquals(2, count(o.selectMoreCondition(conn, "WHERE SUBJECTCODE = 1 AND SEMESTER = 3")));
        assertEquals(1, o.delete(conn, "1"));
        assertEquals(1, o.deleteMoreCondition(conn, "WHERE ID_SEQ = 2"));
        assertEquals("0", row("select count(*) from open_subject"));
    }

    @Test
    public void typeStudent() throws Exception {
        Type_Student t = new Type_Student();
        t.setName("Regular");
        t.setDiscount("0");
        assertEquals(1, t.insert(conn));
        // The id column comes back equal to id_seq here, 2 for the second row.
        assertEquals(1, t.insert(conn));
        Type_Student back = new Type_Student();
        assertTrue(back.select(conn, "2"));
        assertEquals("2|2|Regular|0|null", String.join("|", back.getId_seq(), back.getId(), back.getName(), back.getDiscount(),
                back.getNotes()));
        assertFalse(back.select(conn, "9"));
        back.setName("Half");
        back.setDiscount("0.5");
        assertEquals(1, back.update(conn, "2"));
        t.setName("Scholar");
        t.setDiscount("0.25");
        t.setNotes("grant");
        // Row 2 was renamed Half, so only row 1 still matches Regular, and it takes all three
        // values of t, notes included.
        assertEquals(1, t.updateMoreCondition(conn, "WHERE NAME = 'Regular'"));
        assertEquals("1|Scholar|0.25|grant", row("select id, name, discount, notes from type_student where id_seq = 1"));
        assertEquals(1, count(t.selectMoreCondition(conn, "WHERE NAME = 'Half' AND DISCOUNT = 0.5")));
        assertEquals(1, t.delete(conn, "1"));
        assertEquals(1, t.deleteMoreCondition(conn, "WHERE ID_SEQ = 2"));
        assertEquals("0", row("select count(*) from type_student"));
    }

    @Test
    public void study() throws Exception {
        Study s = new Study();
        s.setId_student("1");
        s.setSubjectcode("2");
        s.setAca_year("2024");
        s.setSemester("1");
        s.setMid_mark("70.5");
        assertEquals(1, s.insert(conn));
        assertEquals(1, s.insert(conn));
        Study back = new Study();
        assertTrue(back.select(conn, "1"));
        // Marks never set read back as 0.
        assertEquals("1|1|2|2024|1|70.5|0|0", String.join("|", back.getId_seq(), back.getId_student(), back.getSubjectcode(),
                back.getAca_year(), back.getSemester(), back.getMid_mark(), back.getFinal_mark(), back.getAverage_mark()));
        assertFalse(back.select(conn, "9"));
        back.setFinal_mark("80");
        assertEquals(1, back.update(conn, "1"));
        assertEquals("80", row("select final_mark from study where id_seq = 1"));
        // s still holds mid mark 70.5 and now average 75.25, written to row 2 only.
        s.setAverage_mark("75.25");
        assertEquals(1, s.updateMoreCondition(conn, "WHERE ID_SEQ = 2"));
        assertEquals(1, count(s.selectMoreCondition(conn, "WHERE AVERAGE_MARK = 75.25")));
        assertEquals(1, s.delete(conn, "1"));
        // Row 2 is the one left, and it belongs to student 1.
        assertEquals(1, s.deleteMoreCondition(conn, "WHERE ID_STUDENT = 1"));
        assertEquals("0", row("select count(*) from study"));
    }
}
