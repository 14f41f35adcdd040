/*
 * Checks StudentFeeReport on a seeded 2024 semester 1. executeForStudent computes one student's
 * fees, and execute lists students by filter and intake with their flags. executeHaveArising keeps
 * only students with amounts. report gives each call a fresh report with connection, year and
 * semester set, and filter and intake are set before execute.
 */
package quavofen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class StudentFeeReportTest extends DbTest {
    /** Student 1 studies in 2024/1 and owes fees, 2 does not study, 3 has stopped; 1 and 3 are of intake 1. */
    @Before
    public void seed() throws Exception {
        // The shared prefix puts each submitted fee on student 1, 2024, semester 1.
        String fee = "insert into submit_other_fee values (1, 2024, 1, ";
        exec("insert into student (id_seq, id, lastname, firstname, course) values (1, 'S1', 'Le', 'An', 1)",
                "insert into student (id_seq, id, lastname, firstname, course) values (2, 'S2', 'Tran', 'Binh', 2)",
                "insert into student (id_seq, id, lastname, firstname, course, active) values (3, 'S3', 'Pham', 'Chi', 1, 1)",
                "insert into study (id_student, aca_year, semester) values (1, 2024, 1)",
                "insert into stop_student_reason values (3, 'Moved abroad')",
                "insert into deliver_student_card values (1, 1, 2024, 1)",
                "insert into cannot_recover_tuition values (1, 'admin', 'Left the country', 1, 2024)",
                "insert into studentfinishprogram values (1, 1, 0)",
                "insert into tuition (id_student, aca_year, semester, must_receive, discount, paid) values (1, 2024, 1, 1000, 0.1, 300)",
                // other fees: id, group, type (0 fee, 1 tuition), currency (0 USD, 1 VND)
                "insert into other_fee values (5, 1, 0, 0)", "insert into other_fee values (7, 1, 0, 1)",
                "insert into other_fee values (9, 1, 1, 0)", "insert into other_fee values (10, 1, 1, 1)",
                "insert into other_fee values (253, 1, 0, 0)", "insert into other_fee values (8, 1, 1, 0)",
                "insert into other_fee values (6, 2, 0, 0)", "insert into other_fee values (16, 1, 0, 0)",
                // debts: -1 is tuition; dormitory group 2 and health insurance 16 are left out
                "insert into debt values (1, 2024, 1, -1, 100, 200)", "insert into debt values (1, 2024, 1, 5, 20, 30000)",
                "insert into debt values (1, 2024, 1, 6, 7, 700)", "insert into debt values (1, 2024, 1, 16, 9, 900)",
                // submitted fees: id_other_fee, submit_cost, other_fee_cost, submit_vnd
                fee + "5, 0, 40, 0)", fee + "7, 0, 50000, 0)", fee + "9, 15, 0, 0)", fee + "10, 70000, 0, 0)",
                fee + "253, 0, 3, 80000)", fee + "8, 4, 0, 9000)", fee + "6, 0, 11, 11)", fee + "16, 0, 12, 12)");
    }

    private StudentFeeReport report() {
        StudentFeeReport r = new StudentFeeReport();
        r.setConn(conn);
        r.setAca(2024);
        r.setSemester(1);
        return r;
    }

    /**
     * Joins the student ids, comma-separated, in the order the report lists them.
     */
    private static String ids(StudentFeeReport r) {
        List<String> ids = new ArrayList<>();
        for (StudentFee f : r.getAllStudents()) ids.add(f.getId());
        return String.join(",", ids);
    }

    private String filtered(int filter, int intake) {
        StudentFeeReport r = report();
        r.setFilter(filter);
        r.setIntake(intake);
        r.execute();
        return ids(r);
    }

    @Test
    public void executeForStudentAppliesTheFeeRules() {
        // Traced in USD: debt 100, plus tuition due of 1000 less 10% (900), less 300 paid, plus
        // fee 5 debt 20 and fee 5 cost 40, less 15 submitted for fee 9, gives 745. In VND: 200 +
        // 30000 + (50000 + 80000 from fee 253's submit_vnd) − (70000 + 9000 from fee 8's
        // submit_vnd) gives 81200.
        StudentFee f = report().executeForStudent(1);
        assertEquals("S1 Le An", f.getId() + " " + f.getName());
        // debt, tuition due, tuition paid, other fee debt, other fees, other fees submitted: USD and VND each; totals
        assertArrayEquals(new double[] {100, 200, 900, 0, 300, 0, 20, 30000, 40, 130000, 15, 79000, 745, 81200},
                f.getFee(), 0.001);
    }

    @Test
    public void executeSelectsStudentsByFilterAndIntake() {
        // Filter 0 keeps active students, 1 those studying this semester, -1 active ones not
        // studying, 2 stopped ones, and 3 all. Intake 1 keeps course 1, while intake 0 keeps any.
        assertEquals("S1,S2", filtered(0, 0));
        assertEquals("S1", filtered(1, 0));
        assertEquals("S2", filtered(-1, 0));
        assertEquals("S3", filtered(2, 0));
        assertEquals("S1,S2,S3", filtered(3, 0));
        assertEquals("S1", filtered(0, 1));
        assertEquals("S1,S3", filtered(3, 1));
    }

    @Test
    public void executeCarriesTheFlagsAndFees() {
        StudentFeeReport r = report();
        r.setFilter(3);
        r.execute();
        StudentFee first = r.getAllStudents().get(0);
        StudentFee stopped = r.getAllStudents().get(2);
        // S1 has a card delivery, a finish-program row and an unrecoverable-tuition row, so those
        // flags are true. Stopped S3 has none of them, an empty recovery message, and its stop
        // reason.
        assertEquals("true true true Left the country false ", first.isReceivedCard() + " " + first.isGraduated() + " "
                + first.isUnable_recover_tuition() + " " + first.getMsg_recover_tuition() + " " + first.isStop_studying() + " "
                + first.getMsg_stop_studying());
        assertEquals("false false false  true Moved abroad", stopped.isReceivedCard() + " " + stopped.isGraduated() + " "
                + stopped.isUnable_recover_tuition() + " " + stopped.getMsg_recover_tuition() + " " + stopped.isStop_studying()
                + " " + stopped.getMsg_stop_studying());
        // execute yields the same VND total as the single-student trace.
        assertEquals(81200, first.getFee()[13], 0.001);
    }

    @Test
    public void executeHaveArisingLeavesOutStudentsWithNoAmounts() {
        StudentFeeReport r = report();
        // Only S1 has any debt, tuition or fee row in the seed, so only S1 is listed.
        r.executeHaveArising();
        assertEquals("S1", ids(r));
    }

    @Test
    public void aFailingQueryFailsTheReportInsteadOfLeavingOutAmounts() throws Exception {
        // Each table or view in turn is renamed away, and all three entry points must then throw.
        // The name is restored so the next round starts from the full schema.
        for (String part : new String[] {"table debt", "table submit_other_fee", "view v_tuition_balance", "view v_tuition_balance_new"}) {
            String name = part.substring(part.indexOf(' ') + 1);
            exec("alter " + part + " rename to gone");
            assertThrows(part, RuntimeException.class, () -> report().executeForStudent(1));
            assertThrows(part, RuntimeException.class, () -> report().execute());
            assertThrows(part, RuntimeException.class, () -> report().executeHaveArising());
            exec("alter " + part.replace(name, "gone") + " rename to " + name);
        }
    }
}
