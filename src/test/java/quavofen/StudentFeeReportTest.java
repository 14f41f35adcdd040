package quavofen;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class StudentFeeReportTest extends DbTest {
    private StudentFeeReport report() {
        StudentFeeReport r = new StudentFeeReport();
        r.setConn(conn);
        r.setAca(2024);
        r.setSemester(1);
        return r;
    }

    @Test
    public void debtsSplitIntoTuitionAndOtherFees() throws Exception {
        exec("insert into student (id_seq, id, lastname, firstname) values (1, 'S1', 'Le', 'An')",
                "insert into other_fee values (5, 1, 0, 0)",
                "insert into debt values (1, 2024, 1, -1, 100, 200)",
                "insert into debt values (1, 2024, 1, 5, 20, 30000)");
        assertArrayEquals(new double[] {100, 200, 0, 0, 0, 0, 20, 30000, 0, 0, 0, 0, 120, 30200},
                report().executeForStudent(1).getFee(), 0);
    }
}
