/*
 * Checks student persistence against the test database from DbTest. fill builds one fully
 * populated student, and each test saves it with newStudent before querying tables through row,
 * whose result is the selected columns joined by '|'. Saving writes one student row and two
 * address rows. The P_ and M_ addresses are told apart by their id_seq.
 */
package quavofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StudentTest extends DbTest {
    /**
     * The date of birth goes in as three separate strings and is stored as three columns. fill
     * leaves ID_seq and both address codes unset.
     */
    private student fill() {
        student s = new student();
        s.setID_student("S1");
        s.setID_candidate("C1");
        s.setLastname("Le");
        s.setFirstname("An");
        s.setDob("5");
        s.setMob("3");
        s.setYob("2001");
        s.setGender("M");
        s.setParent_name("Le Ba");
        s.setP_house("1 Le Loi");
        s.setP_city("Hue");
        s.setP_country("VN");
        s.setM_house("2 Tran Phu");
        s.setM_city("Hanoi");
        s.setM_country("VN");
        s.setPhone("0901");
        s.setEmail("an@x.vn");
        s.setHobby("chess");
        s.setCourse("1");
        s.setType_student("2");
        s.setPrograme("3");
        return s;
    }

    @Test
    public void isExistFindsTheStudentCode() throws Exception {
        student s = fill();
        assertTrue(s.newStudent(conn));
        // isExist matches on the student code, so changing only ID_student to a code that was
        // never saved makes it false.
        assertTrue(s.isExist(conn));
        s.setID_student("S9");
        assertFalse(s.isExist(conn));
    }

    @Test
    public void newStudentWritesTheStudentAndItsTwoAddresses() throws Exception {
        assertTrue(fill().newStudent(conn));
        // On fresh tables the student gets id_seq 1, and it holds address codes 1 and 2 for its
        // two new address rows. The trailing No and 0 are values in columns that fill never sets.
        assertEquals("1|S1|C1|Le|An|5|3|2001|M|Le Ba|1|2|0901|an@x.vn|chess|1|2|3|No|0", row("select * from student"));
        assertEquals("1 Le Loi|Hue|VN", row("select housenumber, city, country from address where id_seq = 1"));
        assertEquals("2 Tran Phu|Hanoi|VN", row("select housenumber, city, country from address where id_seq = 2"));
    }

    @Test
    public void updateStudentChangesTheStudentAndBothAddresses() throws Exception {
        student s = fill();
        assertTrue(s.newStudent(conn));
        // fill sets no id_seq or address codes, so they are copied from the saved rows here; they
        // tell updateStudent which student row and which address rows to rewrite.
        s.setID_seq("1");
        s.setP_addresscode("1");
        s.setM_addresscode("2");
        s.setFirstname("Binh");
        s.setPhone("0912");
        s.setP_city("Da Nang");
        s.setM_house("9 Hang Bai");
        assertTrue(s.updateStudent(conn));
        assertEquals("Le|Binh|0912", row("select lastname, firstname, phone from student"));
        // Unchanged fields are written back too, so the last name and the P_ house number keep
        // their saved values.
        assertEquals("1 Le Loi|Da Nang", row("select housenumber, city from address where id_seq = 1"));
        assertEquals("9 Hang Bai|Hanoi", row("select housenumber, city from address where id_seq = 2"));
    }
}
