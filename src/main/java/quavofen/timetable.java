/*
 * Stores one teacher's weekly timetable row for an academic year and semester in the TIMETABLE
 * table. The setters fill the fields, and the three methods bind them into parameterized
 * statements, printing any SQLException and returning false. Begin dates are text in MM/DD/YY form
 * and are converted with TO_DATE.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class timetable {

	private String id_seq;
	private String teacher;
	private String datebegin;
	private String week;
	private String academicyear;
	private String semester;
	public void setId_seq (String id){
		this.id_seq = id;
	}
	
	public void setTeacher(String id) {
		this.teacher = id;
	}
	
	public void setDatebegin (String db){
		this.datebegin = db;
	}
	
	public void setWeek (String w){
		this.week = w;
	}
	
	public void setAcademicyear(String aca) {
		this.academicyear = aca;
	}
	public void setSemester(String semester){
		this.semester = semester;
	}
	
	/**
	 * Matches on teacher, year, semester and week rather than id_seq, so it tells whether that
	 * week is already scheduled.
	 */
	public boolean isExistTimetable(Connection conn) {
		try {
			PreparedStatement psta = conn.prepareStatement("SELECT ID_SEQ FROM TIMETABLE "
					+ "WHERE ID_TEACHER = ? AND ACA_YEAR = ? AND SEMESTER = ? AND WEEK = ?");
			psta.setString(1, teacher);
			psta.setString(2, academicyear);
			psta.setString(3, semester);
			psta.setString(4, week);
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
	
	public boolean newTimetable(Connection conn){
		try{
			// the week ends seven days after its begin date
			String sql = "INSERT INTO TIMETABLE"
					+ "(ID_SEQ, ID_TEACHER, WEEK, BEGIN_DATE," 
					+ "END_DATE, ACA_YEAR, SEMESTER) "
					+ "VALUES(SEQ_TIMETABLE.NEXTVAL, ?, ?, TO_DATE(?, 'MM/DD/YY')," 
					+ "TO_DATE(?, 'MM/DD/YY') + 7, ?, ?)";
			
			// datebegin is bound twice because BEGIN_DATE and END_DATE each parse it separately.
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(1, teacher);
			psta.setString(2, week);
			psta.setString(3, datebegin);
			psta.setString(4, datebegin);
			psta.setString(5, academicyear);
			psta.setString(6, semester);
			psta.execute();
			psta.close();
			return true;
		} catch(SQLException e){
			e.printStackTrace();
			return false;
		}
		
	}
	/**
	 * Only the row whose ID_SEQ equals id_seq, for this teacher, year and semester, gets the new
	 * week and dates.
	 */
	public boolean updateTimetable(Connection conn) {
		try{
			String sql = "UPDATE TIMETABLE SET WEEK = ? , BEGIN_DATE = TO_DATE(?, 'MM/DD/YY')," +
					"END_DATE = TO_DATE(?, 'MM/DD/YY') + 7 WHERE ID_TEACHER = ? AND ACA_YEAR = ? AND SEMESTER = ? AND ID_SEQ = ?";
			
			// Placeholders are numbered by their position in the SQL, so setting index 4 first
			// still binds teacher to ID_TEACHER; the call order does not matter.
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(4, teacher);
			psta.setString(1, week);
			psta.setString(2, datebegin);
			psta.setString(3, datebegin);
			psta.setString(5, academicyear);
			psta.setString(6, semester);
			psta.setString(7, id_seq);
			// True only means no SQLException was raised; zero matching rows also returns true.
			psta.execute();
			psta.close();
			return true;
		} catch(SQLException e){
			e.printStackTrace();
			return false;
		}
		
	}
}
