/*
 * Links students to a class through rows of the ASSIGNTOCLASS table, one row per student and class
 * code pair. Callers set the class code and an array of student codes first, then call
 * saveAssigntoClass to add the missing pairs or delAssigntoClass to remove them. Both return false
 * at once for a null or empty student array, and a SQL failure is reported through the boolean
 * result with its message kept for getExceptionString.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class AssignToClasses {
	private String[] studentcode;
	private String classcode;
	String ExceptionString;
	public String[] getStudentcode() {
		return studentcode;
	}
	public String getClasscode() {
		return classcode;
	}
	public void setClasscode(String classcode) {
		this.classcode = classcode;
	}
	public void setStudentcode(String[] code) {
		this.studentcode = code;
	}
	/**
	 * Returns true when at least one row pairs the two codes. The class code goes to the first
	 * placeholder and the student code to the second, following the WHERE order. A SQLException
	 * yields false.
	 */
	public boolean isExist(Connection conn,String studentcode, String classcode) 
	{
		boolean flag=false;
		String sql = "SELECT * FROM ASSIGNTOCLASS WHERE CLASSCODE = ? AND ID_STUDENT = ?" ;
		PreparedStatement psta;
		try 
		{
			psta = conn.prepareStatement(sql);
			psta.setString(2, studentcode);
			psta.setString(1, classcode);
			ResultSet rs = psta.executeQuery();
			if (rs.next()) flag=true;
			rs.close();
			psta.close();
		} catch (SQLException e) {}
		return flag;		
	}
	public boolean saveAssigntoClass(Connection conn) 
	{
		// Reset on every call, so after a successful save the field no longer holds an earlier
		// error message.
		ExceptionString = "vaodayroi";
		String sql;
		PreparedStatement psta;
		boolean flag = true;
		if ((studentcode==null)||(studentcode.length<1)) return false;
		// Positional insert: the student code is bound first and the class code second, so the
		// table's column order must match.
		sql = "INSERT INTO ASSIGNTOCLASS VALUES(?,?)" ;
		try 
		{
			psta = conn.prepareStatement(sql);
			for (int i = 0; i < studentcode.length; i++)
			{
				// skip students already assigned to this class
				if (!isExist(conn,studentcode[i],classcode))
				{
					psta.setString(1, studentcode[i]);
					psta.setString(2,classcode);
					psta.executeUpdate();
				}
			}			
			psta.close();
			return flag;
		}
		catch (SQLException e){ 
			ExceptionString = e.getMessage();
			flag = false;
		}
		return flag;
	}
	public boolean delAssigntoClass(Connection conn) 
	{
		if ((studentcode==null)||(studentcode.length<1)) return false;
		String sql;
		PreparedStatement psta;
		sql = "DELETE FROM ASSIGNTOCLASS WHERE ID_STUDENT = ? AND CLASSCODE = ? " ;
		try 
		{
			psta = conn.prepareStatement(sql);
				// Bound once before the loop because a JDBC parameter keeps its value across
				// executions until it is set again; only the student code changes per row.
				psta.setString(2, classcode);
				for (int i = 0; i < studentcode.length; i++)
				{
					psta.setString(1,studentcode[i]);
					psta.executeUpdate();
				}
			psta.close();
			return true;
		}
		catch (SQLException e){
			ExceptionString = e.getMessage() + " " + classcode;
			return false;
		}				
	}
	public String getExceptionString() {
		return ExceptionString;
	}	
}
