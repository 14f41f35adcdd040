package quavofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StudentTest extends DbTest {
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
        assertTrue(s.isExist(conn));
        s.setID_student("S9");
        assertFalse(s.isExist(conn));
    }
}
