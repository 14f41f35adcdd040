/*
 * Checks teacher persistence. newTeacher inserts a teacher built with setAll, then reads the
 * generated id_seq back from the table so that later update, image and delete calls address that
 * row.
 */
package quavofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TeacherTest extends DbTest {
    private teacher newTeacher() throws Exception {
        teacher t = new teacher();
        // setAll takes the first name before the last name, but the stored row puts the last name
        // first. The dob string is month/day/two-digit year.
        t.setAll(0, "T01", "An", "Le", "03/15/01", "contact", "home", "1", "M", "0901", "an@x.vn", "a.png");
        assertTrue(t.newTeacher(conn));
        t.setId_seq(row("select id_seq from teacher"));
        return t;
    }

    @Test
    public void updatesImageThenDeletes() throws Exception {
        teacher t = newTeacher();
        t.setImage("b.png");
        assertTrue(t.updateImage(conn));
        assertEquals("b.png", row("select image from teacher"));
        // Deletion goes by teacher code, not by id_seq.
        assertTrue(t.deleteTeacher(conn, "T01"));
        assertFalse(t.isExistTeacher(conn));
    }

    @Test
    public void newTeacherTakesDobAsMonthDayYear() throws Exception {
        newTeacher();
        // 03/15/01 is stored as 2001-03-15. A dob not in that form makes newTeacher return false
        // instead of inserting.
        assertEquals("1|T01|Le|An|2001-03-15 00:00:00|M|1|0901|an@x.vn|contact|home|a.png", row("select * from teacher"));
        teacher bad = new teacher();
        bad.setDob("March 15, 2001");
        assertFalse(bad.newTeacher(conn));
    }

    @Test
    public void updateTeacherRewritesAllButTheImage() throws Exception {
        teacher t = newTeacher();
        assertTrue(t.isExistTeacher(conn));
        t.setAll(1, "T02", "Binh", "Tran", "12/01/02", "phone", "office", "2", "F", "0902", "b@x.vn", "new.png");
        assertTrue(t.updateTeacher(conn));
        // Every column changes except the image, which stays a.png even though setAll passed
        // new.png. Image changes go through updateImage.
        assertEquals("1|T02|Tran|Binh|2002-12-01 00:00:00|F|2|0902|b@x.vn|phone|office|a.png", row("select * from teacher"));
    }
}
