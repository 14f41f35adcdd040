/*
 * Holds one student's data and writes it to the STUDENT table over a JDBC connection the caller
 * supplies. newStudent creates two address rows through address and stores their returned keys in
 * P_ADDRESS and M_ADDRESS. updateStudent rewrites the address rows named by p_addresscode and
 * m_addresscode, then the student row keyed by id_seq. isExist checks for an existing student ID.
 * Unlike candidate, last and first name come straight from their setters, values are not trimmed
 * in SQL, and failures are only printed and reported as false.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class student {
    private String id_seq;
    private String id_student;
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

    public student () { }

    public void setID_seq(String id) { this.id_seq = id; } 
    public void setID_student(String id) { this.id_student = id; } 
    public void setID_candidate(String idcandidate) { this.id_candidate =idcandidate; } 
    public void setLastname(String lastname) { this.lastname = lastname; } 
    public void setFirstname (String firstname) { this.firstname = firstname; } 
    public void setDob(String birthday) { this.dob = birthday; } 
    public void setMob (String mob) { this.mob = mob; } 
    public void setYob(String yob) { this.yob = yob; } 
    public void setGender(String gender) { this.gender = gender; } 
    public void setCourse(String course) { this.course = course; } 
    public void setPrograme(String programe) { this.programe = programe; } 
    public void setType_student(String type_student) { this.type_student = type_student; } 
    public void setParent_name(String parentname) { this.parent_name = parentname; } 
    public void setPhone(String phone) { this.phone = phone; } 
    public void setEmail(String email) { this.email = email; } 
    public void setHobby(String hobby) { this.hobby = hobby; } 
    public void setP_addresscode(String code) { this.p_addresscode = code; } 
    public void setP_house(String house) { this.p_house = house; } 
    public void setP_city(String city) { this.p_city = city; } 
    public void setP_country(String country) { this.p_country = country; } 
    public void setM_addresscode (String code) { this.m_addresscode = code; } 
    public void setM_house(String house) { this.m_house = house; } 
    public void setM_city(String city) { this.m_city = city; } 
    public void setM_country(String country) { this.m_country = country; } 


    /**
     * Matches on STUDENT.ID using id_student, not id_candidate. An SQLException also returns
     * false.
     */
    public boolean isExist(Connection conn) {
        String sql = "SELECT ID_SEQ FROM STUDENT WHERE ID = ?";
        boolean found = false;
        try {
            PreparedStatement psta = conn.prepareStatement(sql);
            psta.setString(1, id_student);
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
        // ID_SEQ is drawn from seq_student, the same sequence candidate.newStudent uses, and IMAGE
        // is the literal 'No'. The 17 placeholders follow the column list from ID to PROGRAME.
        String sql = "INSERT INTO STUDENT(ID_SEQ, ID, ID_CANDIDATE, LASTNAME, FIRSTNAME, DOB, MOB, YOB, " +
                     "GENDER, PARENT_NAME, P_ADDRESS, M_ADDRESS, PHONE, " +
                     "EMAIL, HOBBY, COURSE, TYPE_STUDENT, PROGRAME, IMAGE) VALUES" +
                     "(seq_student.nextval, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'No')";
        try {

            // One address object serves both inserts, so padr must be captured before the m_
            // values overwrite its fields. The null check runs after both calls, so an address row
            // may already be written when it returns false.
            address adr = new address();

            adr.setHouse(p_house);
            adr.setCity(p_city);
            adr.setCountry(p_country);
            String padr = adr.newAddress(conn);

            adr.setHouse(m_house);
            adr.setCity(m_city);
            adr.setCountry(m_country);
            String madr = adr.newAddress(conn);
            if (padr == null || madr == null) return false;

            PreparedStatement psta = conn.prepareStatement(sql);

            psta.setString(1, id_student);
            psta.setString(2, id_candidate);
            psta.setString(3, lastname   );
            psta.setString(4, firstname  );
            psta.setString(5, dob        );
            psta.setString(6, mob        );
            psta.setString(7, yob        );
            psta.setString(8, gender     );
            psta.setString(9, parent_name);
            // Stores the keys returned by newAddress, linking the row to its two address rows.
            psta.setString(10, padr );
            psta.setString(11, madr);
            psta.setString(12, phone  );
            psta.setString(13, email  );
            psta.setString(14, hobby  );
            psta.setString(15, course);
            psta.setString(16, type_student);
            psta.setString(17, programe);

            psta.execute();

            psta.close();

            return true;

        } catch (SQLException e) {
            // Only a stack trace records the error; the caller sees false.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rewrites both address rows in place and then the STUDENT row; the P_ADDRESS and M_ADDRESS
     * keys themselves are never changed. A failed address update returns false before STUDENT is
     * touched.
     */
    public boolean updateStudent(Connection conn) {
        String sql = "UPDATE STUDENT SET ID = ?, ID_CANDIDATE = ?, LASTNAME = ?, FIRSTNAME = ?, " +
                     "DOB = ?, MOB = ?, YOB = ?, GENDER = ?, PARENT_NAME = ?, PHONE = ?, " +
                     "EMAIL = ?, HOBBY = ?, COURSE = ?, TYPE_STUDENT = ?, PROGRAME = ? WHERE ID_SEQ = ?";
        try {

        address adr = new address();

        adr.setId_seq(p_addresscode);
        adr.setHouse(p_house);
        adr.setCity(p_city);
        adr.setCountry(p_country);
        // If this first address update succeeds and the second fails, the first change stays.
        if (!adr.updateAddress(conn)) return false;

        adr.setId_seq(m_addresscode);
        adr.setHouse(m_house);
        adr.setCity(m_city);
        adr.setCountry(m_country);
        if (!adr.updateAddress(conn)) return false;

        PreparedStatement psta = conn.prepareStatement(sql);
        psta.setString(1, id_student);
        psta.setString(2, id_candidate);
        psta.setString(3, lastname   );
        psta.setString(4, firstname  );
        psta.setString(5, dob        );
        psta.setString(6, mob        );
        psta.setString(7, yob        );
        psta.setString(8, gender     );
        psta.setString(9, parent_name);
        psta.setString(10, phone  );
        psta.setString(11, email  );
        psta.setString(12, hobby  );
        psta.setString(13, course);
        psta.setString(14, type_student);
        psta.setString(15, programe);
        // The update count is not checked, so an id_seq that matches no row still returns true.
        psta.setString(16, id_seq);
        psta.execute();

        psta.close();

        return true;

        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }
}
