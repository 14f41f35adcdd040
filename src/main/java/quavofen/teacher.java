/*
 * Holds one teacher's profile as strings and writes it to the TEACHER table through parameterized
 * statements. Values come in through the setters or setAll, and each database method reads the
 * current fields, so they must be set before the call. Rows are identified by id_seq: the update,
 * image update, delete and existence check all match on it, while newTeacher takes a fresh key
 * from seq_teacher. Each database method prints any SQLException and returns false, and otherwise
 * returns true.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class teacher {
	private String id_seq;
	private String id_teacher;	
	private String firstname;
	private String lastname;
	private String dob;
	private String p_address;
	private String m_address;
	private String major;
	private String gender;
	private String phone;
	private String email;
	private String image;
	
	public String getFirstname() {
		return firstname;
	}
	public String getLastname() {
		return lastname;
	}
	public String getDob() {
		return dob;
	}
	/**
	 * Returns the m_address field; getAddress returns p_address.
	 */
	public String getContact() {
		return m_address;
	}
	public String getAddress() {
		return p_address;
	}
	public String getMajor() {
		return major;
	}
	public String getGender() {
		return gender;
	}
	public String getPhone() {
		return phone;
	}
	public String getEmail() {
		return email;
	}
	public String getImage(){
		return image;
	}
	public void setId_seq(String ID_SEQ){
		this.id_seq = ID_SEQ;
	}
	public void setId_teacher (String code) {
		this.id_teacher = code;
	}
	
	public void setFirstname(String fname) {
		this.firstname = fname;
	}
	
	public void setLastname(String lname){
		this.lastname = lname;
	}
	
	public void setP_address(String paddress){
		this.p_address = paddress;
	}
	
	public void setM_address(String maddress){
		this.m_address =maddress;
	}
	
	public void setMajor(String major){
		this.major = major;
	}
	public void setGender(String gender){
		this.gender =gender;
	}
	
	public void setPhone(String tel){
		this.phone = tel;
	}
	
	public void setEmail(String mail){
		this.email = mail;
	}
	
	public void setDob (String dob){
		this.dob = dob;
	}
	
	public void setImage (String image){
		this.image = image;
	}
	
	/**
	 * Routes contact to m_address and address to p_address, and turns the numeric key into text,
	 * so 42 is stored as "42".
	 */
	public void setAll(int ID_SEQ, String code, String fname, String lname, String dob,
			String contact, String address, String speciality, String sex, String phone,
			String mail, String image){
		this.setId_seq(String.valueOf(ID_SEQ));
		this.setP_address(address);
		this.setM_address(contact);
		this.setEmail(mail);
		this.setFirstname(fname);
		this.setLastname(lname);
		this.setGender(sex);
		this.setPhone(phone);
		this.setMajor(speciality);
		this.setImage(image);
		this.setId_teacher(code);
		this.setDob(dob);
	}

	/**
	 * The VALUES list names no columns, so the bind order must follow the TEACHER table's column
	 * order: id_teacher, lastname, firstname, dob, gender, major, phone, email, m_address,
	 * p_address, image. dob must be text in MM/DD/YY form for TO_DATE to parse it.
	 */
	public boolean newTeacher(Connection conn) {
		String sql = "INSERT INTO TEACHER VALUES(seq_teacher.nextval, ?, ?, ?, TO_DATE(?, 'MM/DD/YY'), ?,?,?,?,?,?,?)";
		 try {
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(1, id_teacher);
			psta.setString(2, lastname);
			psta.setString(3, firstname);
			psta.setString(4, dob);
			psta.setString(5, this.gender);
			psta.setString(6, this.major);
			psta.setString(7, this.phone);
			psta.setString(8, email);
			psta.setString(9, m_address);
			psta.setString(10, p_address);
			psta.setString(11, image);
			psta.execute();
			psta.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Changes every profile column except IMAGE, which updateImage handles, on the row whose
	 * ID_SEQ equals id_seq; the ID column takes id_teacher. Returns true even if no row matched.
	 */
	public boolean updateTeacher(Connection conn) {
		String sql = "UPDATE TEACHER SET ID = ?, FIRSTNAME = ?, LASTNAME = ?, " +
				"DOB = TO_DATE(?, 'MM/DD/YY'), P_ADDRESS = ?, M_ADDRESS = ?, MAJOR = ?, GENDER = ?, PHONE = ?, EMAIL = ? " +
				"WHERE ID_SEQ = ?";
		try {
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(1, id_teacher);
			psta.setString(2, firstname);
			psta.setString(3, lastname);
			psta.setString(4, dob);
			psta.setString(5, p_address);
			psta.setString(6, m_address);
			psta.setString(7, major);
			psta.setString(8, gender);
			psta.setString(9, phone);
			psta.setString(10, email);
			psta.setString(11, id_seq);
			psta.execute();
			psta.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		
	}
	/**
	 * Stores only the image text for the row with this id_seq.
	 */
	public boolean updateImage(Connection conn) {
		String sql ="UPDATE TEACHER SET IMAGE = ? WHERE ID_SEQ = ?";
		try {
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(1, image);
			psta.setString(2, id_seq);
			psta.executeUpdate();
			psta.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		
	}

	/**
	 * Removes the row whose ID_SEQ equals the id_seq field.
	 */
	public boolean deleteTeacher(Connection conn, String code) {
		String sql = "DELETE TEACHER WHERE ID_SEQ = ?";
		try {
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(1, id_seq);
			psta.executeUpdate();
			psta.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		
			
	}


	/**
	 * True only when a row with this id_seq exists; a failed query also yields false.
	 */
	public boolean isExistTeacher(Connection conn) {
		String sql = "SELECT ID_SEQ FROM TEACHER WHERE ID_SEQ = ? ";
		try {
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(1, id_seq);
			ResultSet rs = psta.executeQuery();
			if(rs.next()){
				rs.close();
				psta.close();
				return true;
			}else{
				rs.close();
				psta.close();
				return false;
			}			
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
}
