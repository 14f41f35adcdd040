/*
 * Lookup helpers that, apart from convertVectorToArrayString, each run one SELECT on the caller's
 * connection and turn the rows into plain Java values, mostly a Vector of String arrays whose
 * slots follow the selected columns. The id_seq key is read as text and placed in slot 0, so every
 * row carries its database key beside its display text. No state is shared between calls, and the
 * connection is left open for the caller. On a SQLException each query method prints the stack
 * trace and returns what it had so far: an empty or partly filled Vector, an array of nulls, an
 * empty string, or "-1" for TableLookUp.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

public class Lib {

	public Lib() 
	{
	}
	// FUNCTION: getAcademic 
	public Vector getAcademic(Connection conn)
	{
		// Unlike the other list methods, the elements here are the aca_year strings themselves
		// rather than arrays, in year order.
		Vector v = new Vector();		
		String sql = "select * from academicyear order by aca_year";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				v.addElement(rs.getString("aca_year"));
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	public Vector getClass_Teacher_Teach(Connection conn, String teacherID, String aca, String semester)
	{
		Vector v = new Vector();		
		// Combines two sets of classes for one teacher, year and semester: regular classes (sub =
		// 0) whose subject appears in the teacher's teach rows, and sub classes (sub = 1) whose
		// subject appears in teach_sub. UNION drops rows found by both branches, and each result
		// is {id_seq, id, name}.
		String sql = "select cla.id_seq, cla.id, cla.name " +
				"from teacher tc, teach t, classes cla " +
				"where tc.id_seq = ? and " +
				"tc.id_seq = t.id_teacher and cla.subjectcode = t.subjectcode " +
				"and cla.sub = 0 and cla.aca_year = ? and cla.semester = ? " +
				" union  " +
				"select cla.id_seq, cla.id, cla.name " +
				"from teacher tc, classes cla, teach_sub ts " +
				"where tc.id_seq = ? and " +
				"tc.id_seq = ts.id_teacher and " +
				"cla.subjectcode = ts.subcode and cla.sub = 1 and " +
				"cla.aca_year = ? and cla.semester = ? ";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			// Each branch of the UNION needs teacher, year and semester, so the three values are
			// bound twice, at positions 1 to 3 and again at 4 to 6.
			psta.setString(1,teacherID);
			psta.setString(2,aca);
			psta.setString(3,semester);
			psta.setString(4,teacherID);
			psta.setString(5,aca);
			psta.setString(6,semester);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[3];				
				info[0] = rs.getString("id_seq");				
				info[1] = rs.getString("id");
				info[2] = rs.getString("name");														
				v.addElement(info);		
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	// FUNCTION: getClass5Info 		 
	public Vector getClass5Info(Connection conn, String aca, String semester)
	{
		Vector v = new Vector();		
		try
		{
			// Regular classes only (sub = 0), with num_weeks and num_hours added, giving five
			// slots per row: {id_seq, id, name, num_weeks, num_hours}.
			String sql = "select id_seq, id, name, num_weeks, num_hours from classes where aca_year = ? and semester = ? and sub = 0 order by id, name";
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			psta.setString(1,aca);
			psta.setString(2,semester);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[5];				
				info[0] = rs.getString("id_seq");				
				info[1] = rs.getString("id");
				info[2] = rs.getString("name");					
				info[3] = rs.getString("num_weeks");																				
				info[4] = rs.getString("num_hours");																														
				v.addElement(info);		
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	// FUNCTION: getClass 		 
	public Vector getClass(Connection conn, String aca, String semester)
	// id_seq_classes classcode classname
	{
		Vector v = new Vector();	
		try		
		{
			// Same filter and order as getClass5Info but with only the three identifying columns.
			String sql = "select id_seq, id, name from classes where aca_year = ? and semester = ? and sub = 0 order by id, name";
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			psta.setString(1,aca);
			psta.setString(2,semester);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[3];				
				info[0] = rs.getString("id_seq");				
				info[1] = rs.getString("id");
				info[2] = rs.getString("name");																														
				v.addElement(info);		
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	/**
	 * Copies each element's toString into an array of the same size, in Vector order; null
	 * elements become empty strings, and an empty Vector gives an empty array.
	 */
	public String[] convertVectorToArrayString(Vector v)
	{
		String[] a = new String[v.size()];
		int i = 0;
		for (Enumeration e = v.elements(); e.hasMoreElements(); i++)
		{
			Object ob = e.nextElement();
			if (ob == null) a[i] = "";
			else a[i] = ob.toString();						
		}		
		return a; 
	}	
	public Vector getCourse(Connection conn)
	{
		Vector v = new Vector();		
		// One {id_seq, name} pair per course, in id_seq order.
		String sql = "select * from course order by id_seq";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[2];
				info[0] = rs.getString("id_seq");
				info[1] = rs.getString("name");				
				v.addElement(info);
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	public String[] getGPA_Credits_Semester_AAS(Connection conn, String id_student,String aca, String semester)
	//		term_gpa_aas, term_credits_aas_pass, cum_gpa_aas, cum_credits_aas_pass 		
	{
		// Stays all null when the student has no gpa_semester row for that year and semester; if
		// several rows match, only the first is read.
		String[] retInfo = new String[4];
		String sql = "select term_gpa_aas, term_credits_aas_pass, cum_gpa_aas, cum_credits_aas_pass " +
				" from gpa_semester " +
				"where aca_year = ? and semester = ? and id_student = ? ";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			psta.setString(1,aca);
			psta.setString(2,semester);
			psta.setString(3,id_student);
			ResultSet rs = psta.executeQuery();
			if (rs.next())
			{
				retInfo[0] = rs.getString(1);
				retInfo[1] = rs.getString(2);
				retInfo[2] = rs.getString(3);
				retInfo[3] = rs.getString(4);				
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return retInfo;			
	}
	public String[] getGPA_Credits_Semester_ESL(Connection conn, String id_student,String aca, String semester)
	//		term_gpa_sgt, term_credits_esl_pass, cum_gpa_sgt, cum_credits_esl_pass 		
	{
		// Same lookup as the AAS version, but reads the sgt GPA and the ESL credit columns into
		// the four slots.
		String[] retInfo = new String[4];
		String sql = "select term_gpa_sgt, term_credits_esl_pass, cum_gpa_sgt, cum_credits_esl_pass " +
				" from gpa_semester " +
				"where aca_year = ? and semester = ? and id_student = ? ";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			psta.setString(1,aca);
			psta.setString(2,semester);
			psta.setString(3,id_student);
			ResultSet rs = psta.executeQuery();
			if (rs.next())
			{
				retInfo[0] = rs.getString(1);
				retInfo[1] = rs.getString(2);
				retInfo[2] = rs.getString(3);
				retInfo[3] = rs.getString(4);				
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return retInfo;			
	}
	public Vector getMajor(Connection conn)
	{
		Vector v = new Vector();
		try
		{		
			// Each major becomes {id_seq, id, name}, sorted by id and then name.
			String sql = "select id_seq, id, name from major order by id, name";
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[3];				
				info[0] = rs.getString("id_seq");				
				info[1] = rs.getString("id");
				info[2] = rs.getString("name");																														
				v.addElement(info);		
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	public Vector getMajor_Teacher(Connection conn)
	{
		Vector v = new Vector();	
		try
		{		
			// Teacher majors keep their key in a column named code rather than id, but the slot
			// layout matches getMajor.
			String sql = "select id_seq, code, name from major_teacher order by code, name";
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[3];				
				info[0] = rs.getString("id_seq");				
				info[1] = rs.getString("code");
				info[2] = rs.getString("name");																														
				v.addElement(info);		
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	public Vector getSubClass5Info(Connection conn, String aca, String semester)
	{
		Vector v = new Vector();	
		try
		{
			// Counterpart of getClass5Info for sub classes (sub = 1), with the same five slots and
			// order.
			String sql = "select id_seq, id, name, num_weeks, num_hours from classes where aca_year = ? and semester = ? and sub = 1 order by id, name";
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			psta.setString(1,aca);
			psta.setString(2,semester);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[5];				
				info[0] = rs.getString("id_seq");				
				info[1] = rs.getString("id");
				info[2] = rs.getString("name");					
				info[3] = rs.getString("num_weeks");																				
				info[4] = rs.getString("num_hours");																														
				v.addElement(info);		
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	public Vector getSemester(Connection conn)
	{
		Vector v = new Vector();		
		// One {id_seq, name} pair per semester, in id_seq order.
		String sql = "select * from semester order by id_seq";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[2];
				info[0] = rs.getString("id_seq");
				info[1] = rs.getString("name");
				v.addElement(info);
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}	
	// FUNCTION: getStudentName    
	public String getStudentName(Connection conn, String id)
	{
		String name = "";		
		// The database joins last name, a space and first name into one column; the empty string
		// is returned when no student has that id_seq.
		String sql = "select lastname || ' ' || firstname studentname from student where id_seq = ? ";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			psta.setString(1,id);
			ResultSet rs = psta.executeQuery();
			if (rs.next())
			{
				name = rs.getString("studentname");
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return name;
	}
	public String getStudentDOB(Connection conn, String id)
	// dob as day/month/year
	{
		String dob = "";
		String sql = "select dob, mob, yob from student where id_seq = ? ";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			psta.setString(1,id);
			ResultSet rs = psta.executeQuery();
			if (rs.next())
			{
				// The three date parts are joined with slashes, so 5, 9 and 2001 give "5/9/2001".
				// A null part appears as the text "null" because of Java string concatenation.
				dob = rs.getString("dob") + "/" + rs.getString("mob") + "/" + rs.getString("yob");
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return dob;
	}
	public Vector getSubjectAll(Connection conn)
	{
		Vector v = new Vector();		
		String sql = "select id_seq, id, name, num_code from subject order by id, num_code ";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = psta.executeQuery();			
			while (rs.next())
			{
				String[] info = new String[2];				
				info[0] = rs.getString("id_seq");
				String numcode = rs.getString("num_code");
				// A num_code of null or "0" leaves just the id; otherwise the id and the code are
				// joined with two spaces, so "MATH" and "101" give "MATH  101".
				if ((numcode == null) || (numcode.equalsIgnoreCase("0"))) info[1] = rs.getString("id");
				else info[1] = rs.getString("id") + "  " + rs.getString("num_code");									
				v.addElement(info);
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	// FUNCTION: getSubjectOpen    
	public Vector getSubjectOpen(Connection conn, String aca, String semester)
	{
		Vector v = new Vector();	
		// Only subjects opened for the year and semester through open_subject are listed, ordered
		// by subject id.
		String sql = "select sb.id_seq, sb.id, sb.name, sb.num_code from subject sb, open_subject os where sb.id_seq = os.subjectcode and os.aca_year = ? and os.semester = ? order by sb.id";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			psta.setString(1,aca);
			psta.setString(2,semester);
			ResultSet rs = psta.executeQuery();			
			while (rs.next())
			{
				String[] info = new String[2];				
				info[0] = rs.getString("id_seq");
				String numcode = rs.getString("num_code");
				// Unlike getSubjectAll, an empty num_code is also treated as absent here.
				if ((numcode == null) || (numcode.equalsIgnoreCase("0")) || (numcode.equalsIgnoreCase(""))) info[1] = rs.getString("id");
				else info[1] = rs.getString("id") + "  " + numcode;									
				v.addElement(info);
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	public Vector getSub_Subject(Connection conn, String subject)
	{
		Vector v = new Vector();	
		// Lists the children of one parent subject (id_par), with slot 1 showing "id : name".
		String sql = "select id_seq, id, name from sub_subject where id_par = ? order by id";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			psta.setString(1,subject);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[2];				
				info[0] = rs.getString("id_seq");
				info[1] = rs.getString("id") + " : " + rs.getString("name");									
				v.addElement(info);
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	public Vector getSub_SubjectID(Connection conn, String subject)
	{
		Vector v = new Vector();	
		// Same rows and order as getSub_Subject, but slot 1 holds the bare id.
		String sql = "select id_seq, id from sub_subject where id_par = ? order by id";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			psta.setString(1,subject);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[2];				
				info[0] = rs.getString("id_seq");
				info[1] = rs.getString("id");			
				v.addElement(info);
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	// FUNCTION: getStudentID    
	public Vector getStudentID(Connection conn)
	// id_seq, id
	{
		Vector v = new Vector();		
		// Only rows with active = 0 are listed, sorted by the id text from its eighth character
		// onward, so the first seven characters do not affect the order.
		String sql = "select id_seq, id from student where active = 0 order by substr(id, 8)";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[2];
				info[0] = rs.getString("id_seq");
				info[1] = rs.getString("id");
				v.addElement(info);
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	public Vector getPrograme(Connection conn)
	// id_seq, "id : name"
	{
		Vector v = new Vector();		
		// Rows come in id_seq order, and slot 1 joins id and name with " : ".
		String sql = "select * from programe order by id_seq";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[2];
				info[0] = rs.getString("id_seq");
				info[1] = rs.getString("id") + " : " + rs.getString("name");
				v.addElement(info);
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	public Vector getRoom(Connection conn)
	// id_seq, id, name
	{
		Vector v = new Vector();		
		// Each room becomes {id_seq, id, name}, sorted by id.
		String sql = "select id_seq, id, name from room order by id";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = psta.executeQuery();			
			while (rs.next())
			{
				String[] info = new String[3];				
				info[0] = rs.getString("id_seq");				
				info[1] = rs.getString("id");
				info[2] = rs.getString("name");				
				v.addElement(info);
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	public Vector getType_Student(Connection conn)
	{
		Vector v = new Vector();		
		// One {id_seq, name} pair per student type, in id_seq order.
		String sql = "select * from type_student order by id_seq";
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[2];
				info[0] = rs.getString("id_seq");				
				info[1] = rs.getString("name");
				v.addElement(info);
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}
	// FUCTION: TableLookUp 
	// table, field and condition are inserted into the query as raw SQL
	public String TableLookUp(Connection conn, String tablename, String fieldname, String condition)
	{
		// Returns "-1" when the query finds no row or fails; otherwise it returns only the first
		// column of the first row, as text. The condition must not be empty, because the WHERE
		// keyword is always added.
		String stRet = "-1";
		String sql = "select " + fieldname + " " +
					"from   " + tablename + " " +
					"where  " + condition;
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql);							
			ResultSet rs = psta.executeQuery();	
			if ((rs != null) && (rs.next())) stRet = rs.getString(1);			
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return stRet;
	}
	// FUNCTION: getTeacherAll    
	public Vector getTeacherAll(Connection conn)
	// id_seq, "lastname firstname"
	{
		Vector v = new Vector();		
		// Sorted by first name only, while slot 1 shows last name, a space, then first name.
		String sql = "select id_seq, lastname, firstname from teacher order by firstname";		
		try
		{
			PreparedStatement psta = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = psta.executeQuery();
			while (rs.next())
			{
				String[] info = new String[2];
				info[0] = rs.getString("id_seq");
				info[1] = rs.getString("lastname") + " " + rs.getString("firstname");
				v.addElement(info);
			}
			rs.close();
			psta.close();
		}catch(SQLException e)
		{
			e.printStackTrace();
		}
		return v;
	}	
}
