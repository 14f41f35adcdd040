package quavofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CandidateTest extends DbTest {
    private candidate fill(String code, String fullname, String round) {
        candidate c = new candidate();
        c.setID_student("S" + code);
        c.setID_candidate(" C" + code + " ");
        c.setFullname(fullname);
        c.setDob("5");
        c.setMob("3");
        c.setYob("2001");
        c.setGender("F");
        c.setParent_name("Tran Ba");
        c.setP_house("1 Le Loi");
        c.setP_city("Hue");
        c.setP_country("VN");
        c.setM_house("2 Tran Phu");
        c.setM_city("Hanoi");
        c.setM_country("VN");
        c.setPhone("0901");
        c.setEmail("mai@x.vn");
        c.setHobby("chess");
        c.setCourse("1");
        c.setType_student("2");
        c.setPrograme("3");
        c.setID_HCCS("H1");
        c.setPID_HCCS("P1");
        c.setcatalog_code("CAT");
        c.setPlaceOfBirth("Hue");
        c.setRegdate("2024-03-15");
        c.setUserlog("admin");
        c.setIpAddress("127.0.0.1");
        c.setCandidatetimesid(round);
        c.setCampusid("4");
        c.setEntercourse("5");
        c.setDocumentcode("D1");
        c.setEducation("High school");
        c.setScholarship("None");
        return c;
    }

    @Test
    public void newStudentFillsEveryColumnAndNumbersWithinItsRound() throws Exception {
        exec("insert into candidatetimes values (1)", "insert into candidatetimes values (2)");
        assertTrue(fill("1", "Nguyen Thi Mai", "1").newStudent(conn));
        assertEquals("1|S1|C1|Nguyen Thi|Mai|5|3|2001|F|Tran Ba|1|2|0901|mai@x.vn|chess|1|2|3|No|H1|P1|CAT|Hue|"
                + "2024-03-15 00:00:00|admin|1|127.0.0.1|1|4|5|D1|High school|None|null|null",
                row("select * from contestant1"));
        assertTrue(fill("2", "Le Van", "1").newStudent(conn));
        assertTrue(fill("3", "Pham Minh", "2").newStudent(conn));
        assertEquals("Le|Van|2", row("select lastname, firstname, n_o from contestant1 where id = 'S2'"));
        assertEquals("1", row("select n_o from contestant1 where id = 'S3'"));
    }

    @Test
    public void enterShoolNumbersCandidatesInTheirCourse() throws Exception {
        exec("insert into candidatetimes values (1)");
        for (String code : new String[] {"1", "2"}) {
            candidate c = fill(code, "Nguyen Thi Mai", "1");
            assertTrue(c.newStudent(conn));
            c.setID_seq(row("select id_seq from contestant1 where id = 'S" + code + "'"));
            assertTrue(c.enterShool(conn));
        }
        assertEquals("5|1", row("select entercourse, enterorder from contestant1 where id = 'S1'"));
        assertEquals("5|2", row("select entercourse, enterorder from contestant1 where id = 'S2'"));
    }

    @Test
    public void isExistFindsTheCandidateCode() throws Exception {
        exec("insert into candidatetimes values (1)");
        candidate c = fill("1", "Nguyen Thi Mai", "1");
        assertTrue(c.newStudent(conn));
        c.setID_candidate("C1");
        assertTrue(c.isExist(conn));
        c.setID_candidate("C9");
        assertFalse(c.isExist(conn));
    }
}
