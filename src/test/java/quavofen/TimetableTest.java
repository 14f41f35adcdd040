/*
 * Checks timetable persistence. week builds a timetable for teacher 1, year 2024, semester 1, with
 * a given week number and a begin date in month/day/two-digit-year form. The end date is computed
 * when the timetable is saved, not set by the caller.
 */
package quavofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimetableTest extends DbTest {
    private timetable week(String week, String begin) {
        timetable t = new timetable();
        t.setTeacher("1");
        t.setAcademicyear("2024");
        t.setSemester("1");
        t.setWeek(week);
        t.setDatebegin(begin);
        return t;
    }

    @Test
    public void newTimetableEndsSevenDaysAfterItBegins() throws Exception {
        timetable t = week("1", "03/04/24");
        assertFalse(t.isExistTimetable(conn));
        assertTrue(t.newTimetable(conn));
        assertTrue(t.isExistTimetable(conn));
        // Begin 03/04/24 becomes 2024-03-04, and the end is seven days later, 2024-03-11.
        assertEquals("1|2024-03-04 00:00:00|2024-03-11 00:00:00", row("select week, begin_date, end_date from timetable"));
    }

    @Test
    public void updateTimetableChangesOnlyItsOwnWeek() throws Exception {
        assertTrue(week("1", "03/04/24").newTimetable(conn));
        assertTrue(week("2", "03/11/24").newTimetable(conn));
        timetable t = week("3", "03/18/24");
        // updateTimetable targets its row by id_seq, here the second week inserted.
        t.setId_seq("2");
        assertTrue(t.updateTimetable(conn));
        assertEquals("1|2024-03-04 00:00:00", row("select week, begin_date from timetable where id_seq = 1"));
        // The end date is recomputed from the new begin: 03-18 plus seven days is 03-25. Row 1
        // keeps its week and begin date.
        assertEquals("3|2024-03-18 00:00:00|2024-03-25 00:00:00",
                row("select week, begin_date, end_date from timetable where id_seq = 2"));
    }
}
