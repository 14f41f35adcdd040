/*
 * Checks SelectedOption, which returns option markup with one option marked selected. The option
 * is chosen by position or by value, from given strings or from a result set's value and label
 * columns.
 */
package quavofen;

import static org.junit.Assert.assertEquals;

import java.sql.ResultSet;
import org.junit.Test;

public class SelectedOptionTest extends DbTest {
    private static final String SPRING = "<option value=1>Spring</option>";
    private static final String SUMMER = "<option value=2>Summer</option>";
    private static final String FALL = "<option value=3>Fall</option>";
    private final SelectedOption seasons = new SelectedOption(new String[] {SPRING, SUMMER, FALL});

    @Test
    public void selectAtIndexMarksThatOptionAndClampsTheIndex() {
        // An index past the end marks the last option, a negative one marks the first, and no
        // options give an empty string.
        assertEquals(SPRING + "<option value=2 selected>Summer</option>" + FALL, seasons.selectAt(1));
        assertEquals(SPRING + SUMMER + "<option value=3 selected>Fall</option>", seasons.selectAt(7));
        assertEquals("<option value=1 selected>Spring</option>" + SUMMER + FALL, seasons.selectAt(-1));
        assertEquals("", new SelectedOption().selectAt(0));
    }

    @Test
    public void selectAtValueMarksTheOptionWithThatValue() {
        // A value with no match marks the first option.
        assertEquals(SPRING + SUMMER + "<option value=3 selected>Fall</option>", seasons.selectAt("3"));
        assertEquals("<option value=1 selected>Spring</option>" + SUMMER + FALL, seasons.selectAt("9"));
        assertEquals(SPRING + "<option value=2 selected>Summer</option>" + FALL, seasons.selectAt((String) null));
        SelectedOption tenAndOne = new SelectedOption(new String[] {"<option value='10'>Ten</option>", "<option value=1>One</option>"});
        // Values match whole: 1 does not select the option with value '10', even though 10 starts
        // with 1.
        assertEquals("<option value='10'>Ten</option><option value=1 selected>One</option>", tenAndOne.selectAt("1"));
    }

    private ResultSet semesters() throws Exception {
        return conn.createStatement().executeQuery("select id_seq, name from semester order by id_seq");
    }

    @Test
    public void buildsOptionsFromAResultSet() throws Exception {
        exec("insert into semester values (1, 'Spring')", "insert into semester values (2, 'Summer')");
        // Columns 1 and 2 give value and label; the index form writes values bare, and the String
        // form writes them in single quotes.
        assertEquals(SPRING + "<option value=2 selected>Summer</option>", new SelectedOption().selectAt(1, semesters(), 1, 2));
        assertEquals("<option value='1'>Spring</option><option value='2' selected>Summer</option>",
                new SelectedOption().selectAt("2", semesters(), 1, 2));
        // Labels from the database are escaped: &, < and > become &amp;, &lt; and &gt; in both
        // forms.
        exec("update semester set name = 'Fall & Winter <short>' where id_seq = 2");
        assertEquals(SPRING + "<option value=2 selected>Fall &amp; Winter &lt;short&gt;</option>",
                new SelectedOption().selectAt(1, semesters(), 1, 2));
        assertEquals("<option value='1'>Spring</option><option value='2' selected>Fall &amp; Winter &lt;short&gt;</option>",
                new SelectedOption().selectAt("2", semesters(), 1, 2));
    }
}
