package quavofen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RecordBeansTest extends DbTest {
    @Test
    public void typeStudentUpdatesByPlainCondition() throws Exception {
        Type_Student t = new Type_Student();
        t.setName("Regular");
        t.setDiscount("0");
        assertEquals(1, t.insert(conn));
        t.setName("Scholar");
        t.setDiscount("0.5");
        t.setNotes("half");
        assertEquals(1, t.updateMoreCondition(conn, "WHERE NAME = 'Regular'"));
        assertEquals("Scholar|0.5|half", row("select name, discount, notes from type_student"));
    }
}
