/*
 * Represents one row of the STUDY table as string fields and runs insert, update, delete and
 * select statements for it over a Connection the caller supplies. Each method records its SQL text
 * in SQLString. On SQLException a method stores the message in ExceptionString and returns 0,
 * false or null instead of throwing. ExceptionString is written only on failure, so it still holds
 * an earlier message after a later call succeeds. Fields are filled by the setters or by select,
 * and the delete methods clear them.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class Study  {

    /**
     * Every column is carried as a string and bound with setString, leaving type conversion to the
     * driver and database.
     */
    String id_seq = null;
    String id_student = null;
    String subjectcode = null;
    String aca_year = null;
    String semester = null;
    String mid_mark = null;
    String final_mark = null;
    String average_mark = null;
    

    /**
     * Message of the most recent SQLException; it stays null until one occurs.
     */
    String ExceptionString;
    /**
     * Text of the statement most recently prepared by any method.
     */
    String SQLString;

    
    // Set class data member
    public void setId_seq(String id_seq) {
        this.id_seq = id_seq;
    }

    public void setId_student(String id_student) {
        this.id_student = id_student;
    }

    public void setSubjectcode(String subjectcode) {
        this.subjectcode = subjectcode;
    }

    public void setAca_year(String aca_year) {
        this.aca_year = aca_year;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setMid_mark(String mid_mark) {
        this.mid_mark = mid_mark;
    }

    public void setFinal_mark(String final_mark) {
        this.final_mark = final_mark;
    }

    public void setAverage_mark(String average_mark) {
        this.average_mark = average_mark;
    }

    // Get class data member
    public String getId_seq() {
        return id_seq;
    }

    public String getId_student() {
        return id_student;
    }

    public String getSubjectcode() {
        return subjectcode;
    }

    public String getAca_year() {
        return aca_year;
    }

    public String getSemester() {
        return semester;
    }

    public String getMid_mark() {
        return mid_mark;
    }

    public String getFinal_mark() {
        return final_mark;
    }

    public String getAverage_mark() {
        return average_mark;
    }

    public String getException() {
        return ExceptionString;
    }

    public String getSQLString() {
        return SQLString;
    }



    // Insert  a record
    public int insert(Connection con) {
        // ID_SEQ comes from SEQ_STUDY.NEXTVAL, so the id_seq field is not used and keeps its value
        // after insert.
        String sql = " INSERT INTO STUDY(ID_SEQ,\tID_STUDENT,SUBJECTCODE,ACA_YEAR,SEMESTER,MID_MARK,FINAL_MARK,AVERAGE_MARK) "
                + " VALUES(SEQ_STUDY.NEXTVAL,?,?,?,?,?,?,?)";
        SQLString = sql;
        int num = 0;
        try {
            PreparedStatement prstmt = con.prepareStatement(sql);
            prstmt.setString(1, id_student);
            prstmt.setString(2, subjectcode);
            prstmt.setString(3, aca_year);
            prstmt.setString(4, semester);
            // Missing marks are stored as "0" on insert, whereas update and updateMoreCondition
            // store SQL NULL for them.
            if (mid_mark == null) {
                prstmt.setString(5, "0");
            } else {
                prstmt.setString(5, mid_mark);
            }
            if (final_mark == null) {
                prstmt.setString(6, "0");
            } else {
                prstmt.setString(6, final_mark);
            }
            if (average_mark == null) {
                prstmt.setString(7, "0");
            } else {
                prstmt.setString(7, average_mark);
            }
            // Returns the number of inserted rows, which is 1 for this single-row insert. On
            // failure it returns 0 with ExceptionString set.
            num = prstmt.executeUpdate();
            prstmt.close();
        } catch (SQLException e) {
            ExceptionString = e.getMessage();
        }

        return num;
    }

    // Update  a record
    public int update(Connection con, String id_seq) {
        // The row is chosen by the id_seq argument, not the field, and the id_seq field is left as
        // it was.
        String sql =  " UPDATE STUDY SET ID_STUDENT=?,SUBJECTCODE=?,ACA_YEAR=?,SEMESTER=?,MID_MARK=?,FINAL_MARK=?,AVERAGE_MARK=? WHERE ID_SEQ=? ";
        SQLString = sql;
        int num = 0;
        try {
            PreparedStatement prstmt = con.prepareStatement(sql);
            prstmt.setString(1, id_student);
            prstmt.setString(2, subjectcode);
            prstmt.setString(3, aca_year);
            prstmt.setString(4, semester);
            if (mid_mark == null) {
                prstmt.setNull(5, Types.NULL);
            } else {
                prstmt.setString(5, mid_mark);
            }
            if (final_mark == null) {
                prstmt.setNull(6, Types.NULL);
            } else {
                prstmt.setString(6, final_mark);
            }
            if (average_mark == null) {
                prstmt.setNull(7, Types.NULL);
            } else {
                prstmt.setString(7, average_mark);
            }
            prstmt.setString(8, id_seq);
            num = prstmt.executeUpdate();
            prstmt.close();
        } catch (SQLException e) {
            ExceptionString = e.getMessage();
        }

        return num;
    }

    // Update sevaral records
    public int updateMoreCondition(Connection con, String condition) {

        // The condition text is appended directly after the SET list, so it must carry its own
        // WHERE clause, for example " WHERE SEMESTER='1'". With a null condition, every row of
        // STUDY gets the same values.
        String sql = " UPDATE STUDY SET ID_STUDENT=?,SUBJECTCODE=?,ACA_YEAR=?,SEMESTER=?,MID_MARK=?,FINAL_MARK=?,AVERAGE_MARK=? ";
        int num = 0;
        if (condition != null) {
            sql = " UPDATE STUDY SET ID_STUDENT=?,SUBJECTCODE=?,ACA_YEAR=?,SEMESTER=?,MID_MARK=?,FINAL_MARK=?,AVERAGE_MARK=? " + condition;
        }
        SQLString = sql;

        try {
            PreparedStatement prstmt = con.prepareStatement(sql);
            // Here every field, not only the marks, is written as SQL NULL when unset.
            if (id_student == null) {
                prstmt.setNull(1, Types.NULL);
            } else {
                prstmt.setString(1, id_student);
            }
            if (subjectcode == null) {
                prstmt.setNull(2, Types.NULL);
            } else {
                prstmt.setString(2, subjectcode);
            }
            if (aca_year == null) {
                prstmt.setNull(3, Types.NULL);
            } else {
                prstmt.setString(3, aca_year);
            }
            if (semester == null) {
                prstmt.setNull(4, Types.NULL);
            } else {
                prstmt.setString(4, semester);
            }
            if (mid_mark == null) {
                prstmt.setNull(5, Types.NULL);
            } else {
                prstmt.setString(5, mid_mark);
            }
            if (final_mark == null) {
                prstmt.setNull(6, Types.NULL);
            } else {
                prstmt.setString(6, final_mark);
            }
            if (average_mark == null) {
                prstmt.setNull(7, Types.NULL);
            } else {
                prstmt.setString(7, average_mark);
            }
            // Returns how many rows matched, which may be zero or many.
            num = prstmt.executeUpdate();
            prstmt.close();
        } catch (SQLException e) {
            ExceptionString = e.getMessage();
        }

        return num;
    }


    // Delete a record
    public int delete(Connection con, String id_seq) {  

        String sql = " DELETE STUDY  WHERE ID_SEQ=?";
        SQLString = sql;
        int num = 0;
        try {
            PreparedStatement prstmt = con.prepareStatement(sql);
            prstmt.setString(1, id_seq);
            num = prstmt.executeUpdate();
            prstmt.close();
            // Fields are cleared whenever the statement runs, even if no row matched. If it
            // throws, they keep their values.
            this.id_seq = null;
            id_student = null;
            subjectcode = null;
            aca_year = null;
            semester = null;
            mid_mark = null;
            final_mark = null;
            average_mark = null;
        } catch (SQLException e) {
            ExceptionString = e.getMessage();
        }
        return num;
    }

    // Delete several records
    public int deleteMoreCondition(Connection con, String condition) {
        // With a null condition the statement has no WHERE clause and removes every row of STUDY.
        String sql = " DELETE STUDY ";
        int num = 0;
        if (condition != null) {
            sql = " DELETE STUDY " + condition;
        }
        SQLString = sql;
        try {
            PreparedStatement prstmt = con.prepareStatement(sql);
            num = prstmt.executeUpdate();
            prstmt.close();
            // As in delete, fields are cleared only when executeUpdate returns normally.
            id_seq = null;
            id_student = null;
            subjectcode = null;
            aca_year = null;
            semester = null;
            mid_mark = null;
            final_mark = null;
            average_mark = null;
        } catch (SQLException e) {
            ExceptionString = e.getMessage();
        }


        return num;
    }

    // Select key_number
    public boolean select(Connection con, String id_seq) {
    
        // Columns are read by position, so this relies on STUDY's column order being ID_SEQ,
        // ID_STUDENT, SUBJECTCODE, ACA_YEAR, SEMESTER, MID_MARK, FINAL_MARK, AVERAGE_MARK.
        String sql =  "SELECT * FROM STUDY WHERE ID_SEQ = ? ";
        SQLString = sql;
        int num = 0;
        try {
            PreparedStatement prstmt = con.prepareStatement(sql);
            // A null id binds SQL NULL, and ID_SEQ = NULL matches no row, so the call returns
            // false.
            if (id_seq == null) {
                prstmt.setNull(1, Types.NULL);
            } else {
                prstmt.setString(1, id_seq);
            }
            ResultSet rs = prstmt.executeQuery();
            // Fields change only when a row is found. On no match they keep their earlier values
            // and false is returned.
            if (rs.next()) {
                this.id_seq =  rs.getString(1);
                id_student = rs.getString(2);
                subjectcode = rs.getString(3);
                aca_year = rs.getString(4);
                semester = rs.getString(5);
                mid_mark = rs.getString(6);
                final_mark = rs.getString(7);
                average_mark = rs.getString(8);
                num = 1;
            }
            rs.close();
            prstmt.close();
            return num > 0;
        } catch (SQLException e) {
            ExceptionString = e.getMessage();
            return false;
            }
        
    }

      // Select more row
    public ResultSet selectMoreCondition(Connection con, String condition) { 
    
        // The condition is appended after the table name and may carry WHERE and ORDER BY clauses.
        // A null condition selects every row.
        String sql =  "SELECT * FROM STUDY ";
        if (condition != null) {
            sql = "SELECT * FROM STUDY " + condition;
        }
        SQLString = sql;
        try {
            PreparedStatement prstmt = con.prepareStatement(sql);
            // closeOnCompletion closes the statement when the returned ResultSet is closed, so the
            // caller owns that result set and must close it. Null is returned when preparing or
            // executing fails.
            prstmt.closeOnCompletion();
            ResultSet rs = prstmt.executeQuery();
            return rs;
        } catch (SQLException e) {
            ExceptionString = e.getMessage();
            return null;
        }
    }

}
