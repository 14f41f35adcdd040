/*
 * Writes two rooms through one reused Room and prints them back through Lib.getRoom, on an
 * in-memory H2 database in Oracle mode built from schema.sql.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import quavofen.Lib;
import quavofen.Room;

/** Opens an in-memory H2 database in Oracle mode with schema.sql, adds two rooms and lists them. */
public class Example {
    public static void main(String[] args) throws Exception {
        try (Connection conn = DriverManager.getConnection(
                "jdbc:h2:mem:example;MODE=Oracle;INIT=RUNSCRIPT FROM 'classpath:schema.sql'")) {
            // The setters overwrite the same object between the two inserts, so each insert writes
            // the values set just before it.
            Room room = new Room();
            room.setId("A101");
            room.setName("Lecture hall");
            room.setNum_seat("120");
            room.insert(conn);
            room.setId("B202");
            room.setName("Computer lab");
            room.setNum_seat("30");
            room.insert(conn);
            for (Object o : new Lib().getRoom(conn)) {
                String[] info = (String[]) o;
                System.out.println(info[0] + "  " + info[1] + "  " + info[2]);
            }
        }
    }
}
