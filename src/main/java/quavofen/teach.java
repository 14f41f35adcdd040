/*
 * Records which teacher is assigned a subject or a sub-subject for an academic year and semester,
 * in the teach and teach_sub tables. Callers fill the fields through the setters, then call an
 * exist, new or delete method with an open connection. Each method binds those fields into a
 * parameterized statement and reports the outcome as a boolean. The subject methods use the
 * subject field and the teach table, and the sub methods use sub_subject and the teach_sub table;
 * teacher, academicyear and semester serve both.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 
 * @discription The object use to deal with action assign subject to a teacher
 *
 */
public class teach {
	private String academicyear;
	private String semester;
	private String teacher;
	private String subject;
	private String sub_subject;
	
	public void setAcademicyear(String aca) {
		this.academicyear = aca;
	}
	public void setSemester(String semester){
		this.semester = semester;
	}
	public void setTeacher (String teacher){
		this.teacher = teacher;
	}	

	public void setSubject (String subject){
		this.subject = subject;
	}	
	
	public void setSub_subject(String sub) {
		this.sub_subject = sub;
				
	}
	/**
	 * True when a teach row matches all four fields; false also covers a query that failed.
	 */
	public boolean isExistAssignSubject(Connection conn){
		return hasRow(conn, "select id_seq from teach where id_teacher = ? and subjectcode = ? "
				+ "and aca_year = ? and semester = ?", teacher, subject, academicyear, semester);
	}
	
	/**
	 * Binds params to the placeholders in order, so params[0] fills the first ?, and reports
	 * whether the query returned at least one row. A SQLException is printed and turned into
	 * false, so callers cannot tell an error from no match.
	 */
	private boolean hasRow(Connection conn, String sql, String... params) {
		try {
			PreparedStatement psta = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++)
				psta.setString(i + 1, params[i]);
			ResultSet rs = psta.executeQuery();
			boolean found = rs.next();
			rs.close();
			psta.close();
			return found;
		} catch(SQLException e){
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Inserts without checking for an existing row and takes the key from seq_teach; true only
	 * means the statement raised no SQLException.
	 */
	public boolean newAssignSubject(Connection conn){
		try {
			String sql = "insert into teach(ID_SEQ, ID_TEACHER, SUBJECTCODE, ACA_YEAR, SEMESTER) values(seq_teach.nextval, ?, ?, ?, ?)"; 
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(1, teacher);
			psta.setString(2, subject);
			psta.setString(3, academicyear);
			psta.setString(4, semester);
			psta.execute();
			psta.close();
			return true;
		} catch(SQLException e){
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Returns true even when no row matched, because the statement's row count is not read.
	 */
	public boolean delAssignSubject(Connection conn){
		try {
			String sql = "delete from teach where id_teacher = ? and subjectcode = ? and aca_year = ? and semester = ?";
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(1, teacher);
			psta.setString(2, subject);
			psta.setString(3, academicyear);
			psta.setString(4, semester);
			psta.execute();
			psta.close();
			return true;
		} catch(SQLException e){
			e.printStackTrace();
			return false;
		}
	}
	public boolean isExistAssignSub(Connection conn) {
		return hasRow(conn, "select id_seq from teach_sub where id_teacher = ? and subcode = ? "
				+ "and aca_year = ? and semester = ?", teacher, sub_subject, academicyear, semester);
	}
	public boolean newAssignSub(Connection conn) {
		try {
			String sql = "insert into teach_sub(ID_SEQ, ID_TEACHER, SUBCODE, ACA_YEAR, SEMESTER) values(seq_teachsub.nextval, ?, ?, ?, ?)"; 
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(1, teacher);
			psta.setString(2, sub_subject);
			psta.setString(3, academicyear);
			psta.setString(4, semester);
			psta.execute();
			psta.close();
			return true;
		} catch(SQLException e){
			e.printStackTrace();
			return false;
		}
	}
	public boolean delAssignSub(Connection conn) {
		try {
			String sql = "delete from teach_sub where id_teacher = ? and subcode = ? and aca_year = ? and semester = ?";
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(1, teacher);
			psta.setString(2, sub_subject);
			psta.setString(3, academicyear);
			psta.setString(4, semester);
			psta.execute();
			psta.close();
			return true;
		} catch(SQLException e){
			e.printStackTrace();
			return false;
		}
	}
	
}
