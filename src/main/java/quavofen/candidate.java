/*
 * Holds one applicant's form data and writes it to the CONTESTANT1 table over a JDBC connection
 * the caller supplies. The caller fills fields through the setters, including setFullname, which
 * newStudent and updateStudent both split into last and first name. The caller then calls
 * newStudent to add a row or updateStudent to rewrite the row keyed by id_seq. Both methods first
 * create or update the two address rows for the p_ and m_ fields through address, and only then
 * write CONTESTANT1. enterShool and enterCampus later set the admission course with its running
 * order, and the place of study, on an existing row. The write methods return false on
 * SQLException and leave details in strerror.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class candidate{
    private String id_seq;        
    private String id_student;
    private String id_hccs;
    private String pid_hccs;
    private String PlaceOfBirth;
    private String catalog_code;
    private String id_candidate;
    private String lastname;
    private String firstname;
    private String dob;
    private String mob;
    private String yob;
    private String gender;
    private String course;
    private String programe;
    private String type_student;
    private String parent_name;
    private String phone;
    private String email;
    private String hobby;
    private String p_addresscode;   //idaddress;
    private String p_house;   //iddname;
    private String p_city;   //idcity;
    private String p_country;   //idcountry;
    private String m_addresscode;   //idaddress;
    private String m_house;   //iddname;
    private String m_city;   //idcity;
    private String m_country;   //idcountry;
    private String regdate; 
    private String userlog;    
    /**
     * Starts at 1 and is only read or written through getNO and setNO; newStudent binds no value
     * for it, because the N_O column is computed inside the insert itself.
     */
    private int nO = 1; 
    private String ipAddress;
    private String candidatetimesid;
    private String campusid;
    private String entercourse;
    private String enterorder;
    private String learningat;
    private String documentcode;
    private String education;
    private String scholarship;
    /**
     * Set only through setFullname, so it is already trimmed. newStudent and updateStudent split
     * it into LASTNAME and FIRSTNAME, so it must be set before either is called; otherwise they
     * throw NullPointerException, which their SQLException handlers do not catch.
     */
    private String fullname;

    
    /**
     * newStudent, enterShool and enterCampus overwrite it, while updateStudent only appends, so on
     * one reused object its text keeps growing across update calls.
     */
    public String strerror = "";                // copy bien loi ra de xuat loi nua

    public candidate(){
    	nO = 1;
    }
    public void setID_seq(String id_seq) { this.id_seq = id_seq; }

    public void setPlaceOfBirth(String placeOfBirth) { this.PlaceOfBirth = placeOfBirth; }

    public void setID_HCCS(String id_hccs) { this.id_hccs = id_hccs; }
    public void setcatalog_code(String catalog_code){this.catalog_code = catalog_code; }    
    public void setPID_HCCS(String pid_hccs) { this.pid_hccs = pid_hccs; }
    
    public void setID_student(String id_student){ this.id_student = id_student; }
    public void setID_candidate(String id_candidate) { this.id_candidate =id_candidate; }
    public void setLastname(String lastname) { this.lastname = lastname; }
    public void setFirstname(String firstname) { this.firstname = firstname; }
    public void setDob(String dob) { this.dob = dob; }
    public void setMob(String mob) { this.mob = mob; }
    public void setYob(String yob) { this.yob = yob; }
    public void setGender(String gender) { this.gender = gender; }
    public void setCourse(String course) { this.course = course; }
    public void setPrograme(String programe) { this.programe = programe; }
    public void setType_student(String type_student) { this.type_student = type_student; }
    public void setParent_name(String parent_name) { this.parent_name = parent_name; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setEmail(String email) { this.email = email; }
    public void setHobby(String hobby) { this.hobby = hobby; }
    public void setP_addresscode(String p_addresscode) { this.p_addresscode = p_addresscode; }
    public void setP_house(String p_house) { this.p_house = p_house; }
    public void setP_city(String p_city) { this.p_city = p_city; }
    public void setP_country(String p_country) { this.p_country = p_country; }
    public void setM_addresscode(String m_addresscode) { this.m_addresscode = m_addresscode; }
    public void setM_house(String m_house) { this.m_house = m_house; }
    public void setM_city(String m_city) { this.m_city = m_city; }
    public void setM_country(String m_country) { this.m_country = m_country; }
    /**
     * A null name throws NullPointerException here. Trimming keeps leading or trailing blanks from
     * shifting the split done by splitFirstName and splitLastName.
     */
    public void setFullname(String name){ this.fullname = name.trim();};

    /**
     * Returns true when at least one CONTESTANT1 row carries this id_candidate. An SQLException
     * also yields false, so false means either no such row or a failed query.
     */
    public boolean isExist(Connection conn) {
        String sql = "SELECT ID_SEQ FROM CONTESTANT1 WHERE ID_CANDIDATE = ?";
        boolean found = false;
        try {
            PreparedStatement psta = conn.prepareStatement(sql);
            psta.setString(1, id_candidate);
            ResultSet rs = psta.executeQuery();
            if (rs.next())
                found = true;
            rs.close();
            psta.close();
        } catch (SQLException e) {
            return false;
        }
        return found;
    }

    public boolean newStudent(Connection conn) {
        // Insert-select: ID_SEQ comes from seq_student and the other 32 columns come from subquery
        // b, in column order. Parameters 1 to 17 fill ID through PROGRAME, IMAGE is the literal
        // 'No', 18 to 23 fill ID_HCCS through USERLOG, N_O is computed, and 24 to 30 fill
        // IP_ADDRESS through SCHOLARSHIP; parameter 31 only filters. Because b is an aggregate
        // query without GROUP BY, it always yields exactly one row, even when the intake has no
        // contestants yet.
        String sql = "INSERT INTO contestant1(ID_SEQ, ID, ID_CANDIDATE, LASTNAME, FIRSTNAME, " +
                     "DOB, MOB, YOB, GENDER, PARENT_NAME, P_ADDRESS, M_ADDRESS, PHONE, EMAIL, " +
                     "HOBBY, COURSE, TYPE_STUDENT, PROGRAME, IMAGE, ID_HCCS, PID_HCCS, " +
                     "CATALOG_CODE, PLACEOFBIRTH,REGDATE,USERLOG,N_O,IP_ADDRESS,CANDIDATETIMESID,CAMPUSID,ENTERCOURSE,DOCUMENTCODE,EDUCATION,SCHOLARSHIP) "+
                     "select seq_student.nextval, b.* from(select trim(?), trim(?), trim(?), trim(?), trim(?), trim(?), trim(?), "+
                     "trim(?), trim(?), trim(?), trim(?), trim(?), trim(?), trim(?), trim(?), trim(?), trim(?), " +
                     "'No',trim(?),trim(?),trim(?),trim(?),trim(?),trim(?), ((case when max(n_o) is null then 0 else max(n_o) end)+1) ,trim(?),trim(?),trim(?),trim(?),trim(?),trim(?),trim(?) from contestant1,candidatetimes where contestant1.candidatetimesid = candidatetimes.id_seq and contestant1.candidatetimesid=?) b ";
        try {

            // One address object serves both calls, and the second set of setters overwrites the
            // first, which is why padr is captured before they run. The null check comes after
            // both calls, so an address row already written stays when the other call returns
            // null.
            address address = new address();

            address.setHouse(p_house);
            address.setCity(p_city);
            address.setCountry(p_country);
            String padr = address.newAddress(conn);

            address.setHouse(m_house);
            address.setCity(m_city);
            address.setCountry(m_country);
            String madr = address.newAddress(conn);
            if (padr == null || madr == null) return false;

            PreparedStatement psta = conn.prepareStatement(sql);

            psta.setString(1, id_student);
            psta.setString(2, id_candidate);
            psta.setString(3, splitLastName());
            psta.setString(4, splitFirstName());
            psta.setString(5, dob);
            psta.setString(6, mob);
            psta.setString(7, yob);
            psta.setString(8, gender);
            psta.setString(9, parent_name);
            // The keys returned by newAddress link the new row to its two address rows.
            psta.setString(10, padr);
            psta.setString(11, madr);
            psta.setString(12, phone);
            psta.setString(13, email);
            psta.setString(14, hobby);
            psta.setString(15, course);
            psta.setString(16, type_student);
            psta.setString(17, programe);

            psta.setString(18, id_hccs);
            psta.setString(19, pid_hccs);
            psta.setString(20, catalog_code);            
            psta.setString(21, PlaceOfBirth);
            psta.setString(22, regdate);
            psta.setString(23, userlog);
            psta.setString(24, ipAddress);
            // candidatetimesid is bound twice: here as the value stored in CANDIDATETIMESID, and
            // again as parameter 31, the filter for the N_O maximum.
            psta.setString(25, candidatetimesid);
            psta.setString(26, campusid);
            psta.setString(27, entercourse);
            psta.setString(28, documentcode);
            psta.setString(29, education);
            psta.setString(30, scholarship);
            // Scopes N_O to this intake. If its existing rows hold N_O values 1 to 4, the new row
            // gets 5; with no rows the max is null, so the row gets 0 + 1 = 1.
            psta.setString(31, candidatetimesid);
            
            psta.execute();

            psta.close();

            return true;

        } catch (SQLException e) {
            // Joins the driver message, the SQL text and the key field values with '|', so a
            // caller can show the whole context from strerror alone.
            strerror = e.getMessage();
            strerror = strerror + "|";
            strerror = strerror + sql +
            		"|id_candidate:"+ id_candidate +
            		"|candidatetimesid:"+candidatetimesid +
            		"|campusid:"+campusid +
            		"|course:"+course +
            		"|birthday:"+dob+","+mob+","+yob+
            		"|phone:"+ phone
            		;
                
            e.printStackTrace();
            return false;
        }
    }

    public boolean updateStudent(Connection conn) {
        // Parameters 1 to 27 follow the SET list, and 28 selects the row by ID_SEQ. Only ID
        // through YOB, PARENT_NAME, PHONE and EMAIL are trimmed. N_O, ENTERCOURSE, ENTERORDER,
        // LEARNINGAT and the P_ADDRESS and M_ADDRESS keys are left as they are.
        String sql = "UPDATE CONTESTANT1 SET ID = trim(?), ID_CANDIDATE = trim(?), LASTNAME = trim(?), FIRSTNAME = trim(?), " +
                     "DOB = trim(?), MOB = trim(?), YOB = trim(?), GENDER = ?, PARENT_NAME = trim(?), PHONE = trim(?), " +
                     "EMAIL = trim(?), HOBBY = ?, COURSE = ?, TYPE_STUDENT = ?, PROGRAME = ? , ID_HCCS = ?, PID_HCCS = ?, " +
                     "CATALOG_CODE = ?,PLACEOFBIRTH = (?),REGDATE=?,USERLOG=?,IP_ADDRESS=?,CANDIDATETIMESID=?,CAMPUSID=?," +
                     "DOCUMENTCODE=?,EDUCATION=?,SCHOLARSHIP=?  " +
                     "WHERE ID_SEQ = ? ";
        try {

        address address = new address();
        
        // The address rows are changed in place through the stored address codes, which must
        // already be set. A false from either update returns before CONTESTANT1 is touched, though
        // the first address may already have changed by then.
        address.setId_seq(p_addresscode);
        address.setHouse(p_house);
        address.setCity(p_city);
        address.setCountry(p_country);
        if (!address.updateAddress(conn)) return false;

        address.setId_seq(m_addresscode);
        address.setHouse(m_house);
        address.setCity(m_city);
        address.setCountry(m_country);
        // Added before the second address update runs, so this text reaches strerror on success
        // too.
        strerror = strerror + "m_house:"+m_house+";m_addresscode:"+m_addresscode+";m_city:"+m_city;
        if (!address.updateAddress(conn)) return false;

        PreparedStatement psta = conn.prepareStatement(sql);
        psta.setString(1, id_student);
        psta.setString(2, id_candidate);
        psta.setString(3, splitLastName());
        psta.setString(4, splitFirstName());
        psta.setString(5, dob);
        psta.setString(6, mob);
        psta.setString(7, yob);
        psta.setString(8, gender);
        psta.setString(9, parent_name);
        psta.setString(10, phone);
        psta.setString(11, email);
        psta.setString(12, hobby);
        psta.setString(13, course);
        psta.setString(14, type_student);
        psta.setString(15, programe);
        psta.setString(16, id_hccs);
        psta.setString(17, pid_hccs);
        psta.setString(18, catalog_code);        
        psta.setString(19, PlaceOfBirth);
        psta.setString(20, regdate);
        psta.setString(21, userlog);
        psta.setString(22, ipAddress);
        psta.setString(23, candidatetimesid);
        psta.setString(24, campusid);
        psta.setString(25, documentcode);
        psta.setString(26, education);
        psta.setString(27, scholarship);
        // The update count is not checked, so an id_seq that matches no row still returns true.
        psta.setString(28, id_seq);

        psta.execute();
        psta.close();

        return true;

        } catch (SQLException e) {
            // Appends to whatever the method has already added, then adds fullname to the same
            // context fields that newStudent records.
            strerror = strerror + e.getMessage();
            strerror = strerror + sql +
            		"|id_candidate:"+ id_candidate +
            		"|candidatetimesid:"+candidatetimesid +
            		"|campusid:"+campusid +
            		"|course:"+course +
            		"|birthday:"+dob+","+mob+","+yob+
            		"|phone:"+ phone+
            		"|fullname:"+ fullname+";"
            		;
            
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Puts the row named by id_seq into entercourse with the next free order number in that
     * course.
     */
    public boolean enterShool(Connection conn){
    	String sql = "UPDATE CONTESTANT1 set ENTERCOURSE=?,ENTERORDER=? WHERE ID_SEQ = ? ";
    	try{
    		// An aggregate without GROUP BY returns one row, with a null vlmax when no row has
    		// this ENTERCOURSE. For example, orders 1 to 7 already present give 8.
    		PreparedStatement st = conn.prepareStatement("select (max(ENTERORDER)+1) as vlmax from contestant1 where ENTERCOURSE = ?");
    		st.setString(1, entercourse);
    		ResultSet rs = st.executeQuery();
    		String maxOrder="1";
    		if (rs.next()) maxOrder = rs.getString("vlmax");
    		// no one entered this course yet
    		if (maxOrder == null) maxOrder = "1";
    		rs.close();
    		st.close();
    		
    		PreparedStatement psta = conn.prepareStatement(sql);
    		psta.setString(1,entercourse);
    		psta.setString(2, maxOrder);
    		psta.setString(3, id_seq);
    		psta.execute();
    		psta.close();
    	}catch (SQLException e) {
    		strerror = e.getMessage();
    		e.printStackTrace();
    		return false;
    	}
    	
    	return true;
    }
    /**
     * Sets only LEARNINGAT on the row named by id_seq. A failure leaves the driver message in
     * strerror and returns false.
     */
    public boolean enterCampus(Connection conn){
    	String sql = "UPDATE CONTESTANT1 set learningat=? WHERE ID_SEQ = ? ";
    	try{
    		PreparedStatement psta = conn.prepareStatement(sql);
    		psta.setString(1,learningat);
    		psta.setString(2, id_seq);
    		psta.execute();
    		psta.close();
    	}catch (SQLException e) {
    		strerror = e.getMessage();
    		e.printStackTrace();
    		return false;
    	}
    	
    	return true;
    }
	public String getRegdate() {
		return regdate;
	}
	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}
	public String getUserlog() {
		return userlog;
	}
	public void setUserlog(String userlog) {
		this.userlog = userlog;
	}
	public int getNO() {
		return nO;
	}
	public void setNO(int no) {
		nO = no;
	}	
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getCandidatetimesid() {
		return candidatetimesid;
	}
	public void setCandidatetimesid(String candidatetimesid) {
		this.candidatetimesid = candidatetimesid;
	}
	public String getCampusid() {
		return campusid;
	}
	public void setCampusid(String campusid) {
		this.campusid = campusid;
	}
	public String getEntercourse() {
		return entercourse;
	}
	public void setEntercourse(String entercourse) {
		this.entercourse = entercourse;
	}
	public String getEnterorder() {
		return enterorder;
	}
	public void setEnterorder(String enterorder) {
		this.enterorder = enterorder;
	}
	public String getLearningat() {
		return learningat;
	}
	public void setLearningat(String learningat) {
		this.learningat = learningat;
	}
	public String getDocumentcode() {
		return documentcode;
	}
	public void setDocumentcode(String documentcode) {
		this.documentcode = documentcode;
	}
	public String getEducation() {
		return education;
	}
	public void setEducation(String education) {
		this.education = education;
	}
	public String getScholarship() {
		return scholarship;
	}
	public void setScholarship(String scholarship) {
		this.scholarship = scholarship;
	}

	public String getFullname() {
		return fullname;
	}
	
	/**
	 * Takes the text after the last space: "Aa Bb Cc" gives "Cc". A name with no space, where
	 * lastIndexOf is -1, gives the whole name.
	 */
	private String splitFirstName(){
		int lastSpace = fullname.lastIndexOf(" ");
		return fullname.substring(lastSpace+1);
		
	}
	/**
	 * "Aa Bb Cc" has its last space at index 5, giving "Aa Bb". With no space the bound becomes 0
	 * and the result is empty. The trim drops any extra spaces left before the first name.
	 */
	private String splitLastName(){
		int lastSpace = fullname.lastIndexOf(" ");

			
		// a one-word name is all first name
		return fullname.substring(0,Math.max(lastSpace,0)).trim();
		
	}
	
}
