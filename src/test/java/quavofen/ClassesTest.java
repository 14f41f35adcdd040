package quavofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClassesTest extends DbTest {
    private String students() throws Exception {
        return row("select listagg(id_student, ',') within group (order by id_student) from assigntoclass where classcode = 7");
    }

    @Test
    public void isExistClassFindsNewClass() throws Exception {
        classes c = new classes();
        c.setClasscode("ENG1");
        c.setSubject("1");
        c.setClassname("English 1");
        c.setAcademicyear("2024");
        c.setSemester("1");
        assertFalse(c.isExistClass(conn));
        assertTrue(c.newClass(conn));
        assertTrue(c.isExistClass(conn));
    }

    @Test
    public void assignsStudentsOnceAndRemovesThem() throws Exception {
        AssignToClasses a = new AssignToClasses();
        a.setClasscode("7");
        a.setStudentcode(new String[] {"1"});
        assertTrue(a.saveAssigntoClass(conn));
        a.setStudentcode(new String[] {"1", "2"});
        assertTrue(a.saveAssigntoClass(conn));
        assertEquals("1,2", students());
        a.setStudentcode(new String[] {"1"});
        assertTrue(a.delAssigntoClass(conn));
        assertEquals("2", students());
        a.setStudentcode(new String[0]);
        assertFalse(a.saveAssigntoClass(conn));
    }
}
