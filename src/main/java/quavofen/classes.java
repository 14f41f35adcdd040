/*
 * Creates and updates rows of the CLASSES table for one class in a given academic year and
 * semester. newClass inserts the main class row and then calls newSubClass. newSubClass adds one
 * row per entry that Lib.getSub_SubjectID returns for the class's subject, each coded as the class
 * code plus a suffix and marked SUB = 1. isExistClass looks a class up by code, year and semester,
 * and updateClass rewrites code, name, weeks and hours of the row keyed by id_seq. Each database
 * method returns false on SQLException, with no further detail.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class classes {
    private String id_seq;
	private String classcode;
	private String classname;
	private String semester;
	private String academicyear;
	private String subject;
	private String numweeks;
	private String numhours;
    /**
     * Shared by newClass, updateClass and newSubClass; each overwrites it with the statement it is
     * about to run.
     */
    private String sql;

	public void setId_seq(String code) { this.id_seq = code; }
	public void setClasscode(String code) { this.classcode = code; }
	public void setSubject(String code) { this.subject = code; }
	public void setClassname(String name) { this.classname = name; }
	public void setSemester(String semester) { this.semester = semester; }
	public void setAcademicyear(String aca) { this.academicyear = aca; }
	public void setNumweeks(String weeks) { this.numweeks = weeks; }
	public void setNumhours(String hours) { this.numhours = hours; }

    /**
     * True only when the first matching row has an id_seq that is not null, not empty and not
     * "-1". No row, or an SQLException, gives false.
     */
    public boolean isExistClass(Connection conn) {
        String id = null;
        try {
            PreparedStatement psta = conn.prepareStatement(
                    "SELECT id_seq FROM CLASSES WHERE id = ? and aca_year = ? and semester = ?");
            psta.setString(1, this.classcode);
            psta.setString(2, this.academicyear);
            psta.setString(3, this.semester);
            ResultSet rs = psta.executeQuery();
            if (rs.next())
                id = rs.getString(1);
            rs.close();
            psta.close();
        } catch (SQLException e) {
            return false;
        }
        if (id == null || id.equals("") || id.equals("-1"))
            return false;
        else
            return true;
    }

    /**
     * Inserts the main row with the given weeks and hours and zero in MID_PERCENT, FINAL_PERCENT,
     * SUB and SUB_PERCENT, then its sub rows. If the sub rows fail it returns false, with the main
     * row already inserted.
     */
    public boolean newClass(Connection conn) {
        try {
            sql = "INSERT INTO CLASSES(ID_SEQ, ID, SUBJECTCODE, NAME, ACA_YEAR, SEMESTER, NUM_WEEKS, NUM_HOURS, " +
                  "MID_PERCENT, FINAL_PERCENT, SUB, SUB_PERCENT) VALUES(SEQ_CLASS.NEXTVAL, ?, ?, ?, ?, ?, ?, ?, 0, 0, 0, 0)";
            
            PreparedStatement psta = conn.prepareStatement(sql);
            psta.setString(1, this.classcode);
            psta.setString(2, this.subject);
            psta.setString(3, this.classname);
            psta.setString(4, this.academicyear);
            psta.setString(5, this.semester);
            psta.setString(6, this.numweeks);
            psta.setString(7, this.numhours);
            psta.execute();
            psta.close();

            return newSubClass(conn);

        } catch (SQLException e) {
            return false;
        } 
    }

    public boolean updateClass(Connection conn) {
        try {
            sql = "UPDATE CLASSES SET ID = ?, NAME = ?, NUM_WEEKS = ?, NUM_HOURS = ? WHERE ID_SEQ = ?";

            PreparedStatement psta = conn.prepareStatement(sql);
            psta.setString(1, this.classcode);
            psta.setString(2, this.classname);
            psta.setString(3, this.numweeks);
            psta.setString(4, this.numhours);
            psta.setString(5, this.id_seq);
            psta.execute();
            psta.close();

            return true;

        } catch (SQLException e) {
            return false;
        }
    }

    public boolean newSubClass(Connection conn) {
        try {
            // Sub rows carry zero weeks and hours, and SUB = 1.
            sql = "INSERT INTO CLASSES(ID_SEQ, ID, SUBJECTCODE, NAME, ACA_YEAR, SEMESTER, NUM_WEEKS, NUM_HOURS, " +
                  "MID_PERCENT, FINAL_PERCENT, SUB, SUB_PERCENT) VALUES(SEQ_CLASS.NEXTVAL, ?, ?, ?, ?, ?, 0, 0, 0, 0, 1, 0)";
            
            PreparedStatement psta = conn.prepareStatement(sql);

            Lib lib = new Lib();
            String[] aSub;
            Vector vSub = lib.getSub_SubjectID(conn, this.subject);
            // Year and semester are the same for every sub row, so they are bound once, and
            // parameters 1 to 3 are rebound on each pass.
            psta.setString(4, this.academicyear);
            psta.setString(5, this.semester);

            // With class code "C1", an entry {"S9", "A"} gives ID and NAME "C1-A" and SUBJECTCODE
            // "S9". An empty Vector inserts nothing and returns true. A failure partway leaves the
            // rows already inserted.
            for (int i = 0; i < vSub.size(); i++) {
                aSub = (String[])vSub.elementAt(i);
                psta.setString(1, classcode + "-" + aSub[1]);
                psta.setString(2, aSub[0]);
                psta.setString(3, classcode + "-" + aSub[1]);

                psta.execute();
            }
            psta.close();
            return true;

        } catch (SQLException e) {
            return false;
        } 
    }
}
