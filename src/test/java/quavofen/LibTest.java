/*
 * Checks Lib's lookup methods on a fresh database: each test seeds rows, often out of order so the
 * returned order shows, and compares the returned Vector flattened by list.
 */
package quavofen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

public class LibTest extends DbTest {
    private final Lib lib = new Lib();

    /** The lookup's rows joined by ";", each row's fields by "|". */
    private static String list(Vector v) {
        StringBuilder b = new StringBuilder();
        // String[] rows are joined with '|'; other elements, as from the single-column lookups, go
        // in through their string value.
        for (Object o : v) b.append(b.length() == 0 ? "" : ";").append(o instanceof String[] ? String.join("|", (String[]) o) : o);
        return b.toString();
    }

    @Test
    public void formLookups() throws Exception {
        exec("insert into academicyear values (2025)", "insert into academicyear values (2024)",
                "insert into semester values (2, 'Summer')", "insert into semester values (1, 'Spring')",
                "insert into course values (1, 'K1')",
                "insert into major values (1, 'IT', 'Computing')",
                "insert into major_teacher values (1, 'EN', 'English')",
                "insert into programe values (1, 'AAS', 'Associate')",
                "insert into type_student values (1, 1, 'Regular', 0, null)",
                "insert into room values (1, 'B2', 'Lab', null, null, 30)", "insert into room values (2, 'A1', 'Hall', null, null, 99)",
                "insert into teacher (id_seq, lastname, firstname) values (1, 'Tran', 'Binh')",
                "insert into teacher (id_seq, lastname, firstname) values (2, 'Le', 'An')",
                "insert into student (id_seq, id) values (1, 'HCM2024002')",
                "insert into student (id_seq, id) values (2, 'HCM2025001')",
                "insert into student (id_seq, id, active) values (3, 'HCM2023000', 1)");
        // Years come back 2024 then 2025 and semesters 1 then 2, though both were inserted in
        // reverse.
        assertEquals("2024;2025", list(lib.getAcademic(conn)));
        assertEquals("1|Spring;2|Summer", list(lib.getSemester(conn)));
        assertEquals("1|K1", list(lib.getCourse(conn)));
        assertEquals("1|IT|Computing", list(lib.getMajor(conn)));
        assertEquals("1|EN|English", list(lib.getMajor_Teacher(conn)));
        // getPrograme joins code and name with ' : '.
        assertEquals("1|AAS : Associate", list(lib.getPrograme(conn)));
        assertEquals("1|Regular", list(lib.getType_Student(conn)));
        // Rooms come as A1 then B2, and teachers as Le An then Tran Binh, each name being last and
        // first name joined by a space.
        assertEquals("2|A1|Hall;1|B2|Lab", list(lib.getRoom(conn)));
        assertEquals("2|Le An;1|Tran Binh", list(lib.getTeacherAll(conn)));
        // Student 3 has active 1 and is left out; student 2 comes before student 1.
        assertEquals("2|HCM2025001;1|HCM2024002", list(lib.getStudentID(conn)));
        // TableLookUp returns the named column of the row meeting the condition, or '-1' when no
        // row meets it.
        assertEquals("K1", lib.TableLookUp(conn, "course", "name", "id_seq = 1"));
        assertEquals("-1", lib.TableLookUp(conn, "course", "name", "id_seq = 9"));
        // A null element becomes an empty string.
        assertArrayEquals(new String[] {"a", ""}, lib.convertVectorToArrayString(new Vector<>(Arrays.asList("a", null))));
    }

    @Test
    public void subjectLookups() throws Exception {
        exec("insert into subject values (1, 'ENGL', 'English', '1301')", "insert into subject values (2, 'MATH', 'Maths', '0')",
                "insert into subject values (3, 'ART', 'Art', null)",
                "insert into open_subject values (1, 1, 2024, 1)", "insert into open_subject values (2, 2, 2024, 1)",
                "insert into open_subject values (3, 3, 2024, 2)",
                "insert into sub_subject values (1, 'L', 'Listening', 1)", "insert into sub_subject values (2, 'R', 'Reading', 1)",
                "insert into sub_subject values (3, 'X', 'Other', 2)");
        // A subject whose last column is '0' or null shows its code alone; otherwise that value
        // follows the code after two spaces, as in ENGL  1301.
        assertEquals("3|ART;1|ENGL  1301;2|MATH", list(lib.getSubjectAll(conn)));
        // Only subjects opened in 2024 semester 1 are listed, so ART, opened in semester 2, drops
        // out.
        assertEquals("1|ENGL  1301;2|MATH", list(lib.getSubjectOpen(conn, "2024", "1")));
        // Only sub-subjects of subject 1 are listed; X belongs to subject 2.
        assertEquals("1|L : Listening;2|R : Reading", list(lib.getSub_Subject(conn, "1")));
        assertEquals("1|L;2|R", list(lib.getSub_SubjectID(conn, "1")));
    }

    @Test
    public void classLists() throws Exception {
        String cols = "insert into classes (id_seq, id, name, subjectcode, sub, num_weeks, num_hours, aca_year, semester) values ";
        // ENG1-L is a sub-class (sub 1) and ENG2 belongs to semester 2, which the class lists must
        // respect.
        exec(cols + "(1, 'ENG1', 'English 1', 1, 0, 10, 40, 2024, 1)", cols + "(2, 'ENG1-L', 'ENG1-L', 5, 1, 0, 0, 2024, 1)",
                cols + "(3, 'ART1', 'Art 1', 3, 0, 12, 36, 2024, 1)", cols + "(4, 'ENG2', 'English 2', 1, 0, 8, 24, 2024, 2)",
                "insert into teacher (id_seq) values (1)", "insert into teach values (1, 1, 1, 2024, 1)",
                "insert into teach_sub values (1, 1, 5, 2024, 1)");
        // Only main classes of 2024 semester 1 appear, ART1 before ENG1; the 5Info form adds weeks
        // and hours.
        assertEquals("3|ART1|Art 1;1|ENG1|English 1", list(lib.getClass(conn, "2024", "1")));
        assertEquals("3|ART1|Art 1|12|36;1|ENG1|English 1|10|40", list(lib.getClass5Info(conn, "2024", "1")));
        // Only the sub-class appears here.
        assertEquals("2|ENG1-L|ENG1-L|0|0", list(lib.getSubClass5Info(conn, "2024", "1")));
        // Teacher 1 teaches subject 1 via teach and sub-subject 5 via teach_sub, giving ENG1 and
        // ENG1-L but not ENG2 of semester 2. Sorting makes the check independent of row order.
        String[] taught = list(lib.getClass_Teacher_Teach(conn, "1", "2024", "1")).split(";");
        Arrays.sort(taught);
        assertArrayEquals(new String[] {"1|ENG1|English 1", "2|ENG1-L|ENG1-L"}, taught);
    }

    @Test
    public void studentNameAndDateOfBirth() throws Exception {
        exec("insert into student (id_seq, lastname, firstname, dob, mob, yob) values (1, 'Le Van', 'An', 5, 3, 2001)");
        // The name is last and first name joined by a space, the birth date reads day/month/year,
        // and an unknown student gives an empty name.
        assertEquals("Le Van An", lib.getStudentName(conn, "1"));
        assertEquals("5/3/2001", lib.getStudentDOB(conn, "1"));
        assertEquals("", lib.getStudentName(conn, "2"));
    }

    @Test
    public void gpaAndCreditsOfASemester() throws Exception {
        exec("insert into gpa_semester values (1, 2024, 1, 3.5, 12, 3.25, 30, 2.75, 6, 3.1, 18)");
        // The AAS form returns the four values after year and semester, and the ESL form the next
        // four; a semester without a row gives four nulls.
        assertArrayEquals(new String[] {"3.5", "12", "3.25", "30"}, lib.getGPA_Credits_Semester_AAS(conn, "1", "2024", "1"));
        assertArrayEquals(new String[] {"2.75", "6", "3.1", "18"}, lib.getGPA_Credits_Semester_ESL(conn, "1", "2024", "1"));
        assertArrayEquals(new String[4], lib.getGPA_Credits_Semester_AAS(conn, "1", "2024", "2"));
    }
}
