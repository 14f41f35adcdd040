/*
 * Exercises candidate's writes to contestant1 and address, each test on a fresh database from
 * DbTest. The rounds setup adds candidate rounds 1 and 2 before every test. fill builds a fully
 * set candidate for a given code, name and round. inserted writes one through newStudent and reads
 * back its id_seq, so the update, enrolment and lookup methods can then be called on the same
 * object.
 */
package quavofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class CandidateTest extends DbTest {
    private candidate fill(String code, String fullname, String round) {
        candidate c = new candidate();
        c.setID_student("S" + code);
        // The padded candidate code lets the first test check that newStudent stores it trimmed,
        // as C1 in the expected row.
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

    /** A candidate of round 1 written through newStudent, with its id_seq set. */
    private candidate inserted(String code) throws Exception {
        candidate c = fill(code, "Nguyen Thi Mai", "1");
        assertTrue(c.newStudent(conn));
        c.setID_seq(row("select id_seq from contestant1 where id = 'S" + code + "'"));
        return c;
    }

    /**
     * JUnit runs DbTest.open before this method, so conn already exists when the rounds are
     * inserted.
     */
    @Before
    public void rounds() throws Exception {
        exec("insert into candidatetimes values (1)", "insert into candidatetimes values (2)");
    }

    @Test
    public void newStudentFillsEveryColumnAndNumbersWithinItsRound() throws Exception {
        assertTrue(fill("1", "Nguyen Thi Mai", "1").newStudent(conn));
        // The full name splits at its last space into lastname Nguyen Thi and firstname Mai. The
        // two addresses show as ids 1 and 2, n_o starts at 1, and regdate reads back with time
        // 00:00:00.
        assertEquals("1|S1|C1|Nguyen Thi|Mai|5|3|2001|F|Tran Ba|1|2|0901|mai@x.vn|chess|1|2|3|No|H1|P1|CAT|Hue|"
                + "2024-03-15 00:00:00|admin|1|127.0.0.1|1|4|5|D1|High school|None|null|null",
                row("select * from contestant1"));
        // n_o counts within a round: S2 is the second candidate of round 1 and gets 2, while S3 is
        // the first of round 2 and gets 1.
        assertTrue(fill("2", "Le Van", "1").newStudent(conn));
        assertTrue(fill("3", "Pham Minh", "2").newStudent(conn));
        assertEquals("Le|Van|2", row("select lastname, firstname, n_o from contestant1 where id = 'S2'"));
        assertEquals("1", row("select n_o from contestant1 where id = 'S3'"));
        // A one-word name has no space to split at, so lastname stays null and firstname takes the
        // whole name.
        assertTrue(fill("4", "Mai", "1").newStudent(conn));
        assertEquals("null|Mai", row("select lastname, firstname from contestant1 where id = 'S4'"));
    }

    @Test
    public void enterShoolNumbersCandidatesInTheirCourse() throws Exception {
        // Both candidates share entercourse 5 from fill, so enterorder numbers them 1 and 2 in
        // call order.
        assertTrue(inserted("1").enterShool(conn));
        assertTrue(inserted("2").enterShool(conn));
        assertEquals("5|1", row("select entercourse, enterorder from contestant1 where id = 'S1'"));
        assertEquals("5|2", row("select entercourse, enterorder from contestant1 where id = 'S2'"));
    }

    @Test
    public void isExistFindsTheCandidateCode() throws Exception {
        candidate c = inserted("1");
        c.setID_candidate("C1");
        assertTrue(c.isExist(conn));
        c.setID_candidate("C9");
        assertFalse(c.isExist(conn));
    }

    @Test
    public void updateStudentChangesTheCandidateAndBothAddresses() throws Exception {
        candidate c = inserted("1");
        // Address ids 1 and 2 are the two address rows newStudent wrote for this, the only
        // candidate.
        c.setP_addresscode("1");
        c.setM_addresscode("2");
        c.setFullname("Tran Thi Lan ");
        c.setPhone("0912");
        c.setP_city("Da Nang");
        c.setM_house("9 Hang Bai");
        assertTrue(c.updateStudent(conn));
        // The trailing space is dropped before the split, and n_o keeps its value of 1.
        assertEquals("Tran Thi|Lan|0912|1", row("select lastname, firstname, phone, n_o from contestant1"));
        assertEquals("1 Le Loi|Da Nang", row("select housenumber, city from address where id_seq = 1"));
        assertEquals("9 Hang Bai|Hanoi", row("select housenumber, city from address where id_seq = 2"));
    }

    @Test
    public void enterCampusRecordsWhereTheCandidateLearns() throws Exception {
        candidate c = inserted("1");
        c.setLearningat("4");
        assertTrue(c.enterCampus(conn));
        assertEquals("4", row("select learningat from contestant1"));
    }
}
