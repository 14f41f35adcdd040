/*
 * Checks classes, AssignToClasses and teach against a fresh H2 database per test. It covers class
 * creation with sub-classes, renaming, repeat-free assignment of students to a class, and
 * teachers' subject and sub-subject assignments.
 */
package quavofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClassesTest extends DbTest {
    /**
     * Gives the student ids of class 7, sorted and comma-joined, so one assertion covers the whole
     * set.
     */
    private String students() throws Exception {
        return row("select listagg(id_student, ',') within group (order by id_student) from assigntoclass where classcode = 7");
    }

    private static classes eng1() {
        classes c = new classes();
        c.setClasscode("ENG1");
        c.setSubject("1");
        c.setClassname("English 1");
        c.setAcademicyear("2024");
        c.setSemester("1");
        c.setNumweeks("10");
        c.setNumhours("40");
        return c;
    }

    @Test
    public void isExistClassFindsNewClass() throws Exception {
        classes c = eng1();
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
        // Student 1 is already assigned, so only student 2 is added and the list reads 1,2 without
        // a repeat.
        a.setStudentcode(new String[] {"1", "2"});
        assertTrue(a.saveAssigntoClass(conn));
        assertEquals("1,2", students());
        a.setStudentcode(new String[] {"1"});
        assertTrue(a.delAssigntoClass(conn));
        assertEquals("2", students());
        // An empty student list makes saveAssigntoClass return false.
        a.setStudentcode(new String[0]);
        assertFalse(a.saveAssigntoClass(conn));
    }

    @Test
    public void newClassCreatesOneSubClassPerSubSubjectAndUpdateClassRenames() throws Exception {
        // Two sub-subjects of subject 1 lead newClass to add one sub-class for each.
        exec("insert into sub_subject values (5, 'L', 'Listening', 1)", "insert into sub_subject values (6, 'R', 'Reading', 1)");
        classes c = eng1();
        assertTrue(c.newClass(conn));
        assertEquals("1|ENG1|1|English 1|10|40|0", row("select id_seq, id, subjectcode, name, num_weeks, num_hours, sub from classes"));
        // Each sub-class is built from the class code, a dash and the sub-subject code, used as
        // both id and name. It takes the sub-subject's id as subjectcode, zero weeks and sub 1.
        assertEquals("ENG1-L|5|ENG1-L|0|1;ENG1-R|6|ENG1-R|0|1", row("select listagg(id || '|' || subjectcode || '|' || name"
                + " || '|' || num_weeks || '|' || sub, ';') within group (order by id) from classes where aca_year = 2024 and sub = 1"));
        // updateClass finds the row by id_seq. num_hours stays 40, the value the object still
        // holds.
        c.setId_seq("1");
        c.setClasscode("ENG1A");
        c.setClassname("English 1A");
        c.setNumweeks("12");
        assertTrue(c.updateClass(conn));
        assertEquals("ENG1A|English 1A|12|40", row("select id, name, num_weeks, num_hours from classes where id_seq = 1"));
        exec("insert into sub_subject values (7, 'ACADEMIC-WRITING', 'Writing', 1)");
        c.setClasscode("ENGLISH-FOR-ACADEMIC-PURPOSES-LEVEL-2");
        assertFalse(c.newClass(conn)); // its sub-class code is past the 50 characters of CLASSES.ID
    }

    @Test
    public void teachAssignsAndRemovesSubjectsAndSubSubjects() throws Exception {
        teach t = new teach();
        t.setTeacher("1");
        t.setSubject("2");
        t.setSub_subject("3");
        t.setAcademicyear("2024");
        t.setSemester("1");
        assertFalse(t.isExistAssignSubject(conn));
        assertTrue(t.newAssignSubject(conn));
        assertTrue(t.isExistAssignSubject(conn));
        assertTrue(t.newAssignSub(conn));
        assertTrue(t.isExistAssignSub(conn));
        // Subject and sub-subject assignments are separate records: deleting the subject one
        // leaves the sub one in place until delAssignSub.
        assertTrue(t.delAssignSubject(conn));
        assertFalse(t.isExistAssignSubject(conn));
        assertTrue(t.isExistAssignSub(conn));
        assertTrue(t.delAssignSub(conn));
        assertFalse(t.isExistAssignSub(conn));
    }
}
