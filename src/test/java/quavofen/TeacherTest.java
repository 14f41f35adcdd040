package quavofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TeacherTest extends DbTest {
    private teacher newTeacher() throws Exception {
        teacher t = new teacher();
        t.setAll(0, "T01", "An", "Le", "03/15/80", "contact", "home", "1", "M", "0901", "an@x.vn", "a.png");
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
        assertTrue(t.deleteTeacher(conn, "T01"));
        assertFalse(t.isExistTeacher(conn));
    }
}
