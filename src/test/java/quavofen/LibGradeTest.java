/*
 * Runs LibGrade's percent conversions across the band edges. 90 and above gives A and 4, and each
 * ten points lower drops one grade, down to D and 1 at 60. Below 60 gives F and 0, and so does
 * 100.5.
 */
package quavofen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LibGradeTest {
    @Test
    public void convertsPercentToLetterAndPointAtTheBandEdges() {
        String[] marks = {"100", "90", "89.9", "80", "79.9", "70", "69.9", "60", "59.9", "100.5"};
        LibGrade grade = new LibGrade();
        StringBuilder letters = new StringBuilder();
        StringBuilder points = new StringBuilder();
        for (String mark : marks) {
            letters.append(grade.convertPercent_Letter(mark));
            points.append(grade.convertPercent_Point(mark));
        }
        assertEquals("AABBCCDDFF", letters.toString());
        assertEquals("4433221100", points.toString());
    }
}
