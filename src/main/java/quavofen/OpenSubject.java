package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Holds one OPEN_SUBJECT row. Each database method stores its SQL text in SQLString. On an
 * SQLException it stores the message in ExceptionString instead of throwing. That message stays
 * until another failure replaces it.
 */
public class OpenSubject
{
  String id_seq = null;
  String subjectcode = null;
  String aca_year = null;
  String semester = null;
  String ExceptionString;// ghi nhận lỗi
  String SQLString;// ghi nhận lệnh SQL
  public OpenSubject()
  {
  }
  public void setId_seq(String id_seq)
  {
    this.id_seq = id_seq;
  }
  public void setSubjectcode(String subjectcode)
  {
    this.subjectcode = subjectcode;
  }
  public void setAca_year(String aca_year)
  {
    this.aca_year = aca_year;
  }
  public void setSemester(String semester)
  {
    this.semester = semester;
  }
  public String getId_seq()
  {
    return id_seq;
  }
    public String getSubjectcode()
  {
    return subjectcode;
  }
  public String getAca_year()
  {
    return aca_year;
  }
  public String getSemester()
  {
    return semester;
  }
  public String getException()
  {
    return ExceptionString;
  }
  public String getSQLString()
  {
    return SQLString;
  }
  public int insert(Connection con)
  {
    // With no column list, the values must follow the table's column order: the sequence value
    // first, then subject code, year and semester. The id_seq field is not used here.
    String sql =" INSERT INTO OPEN_SUBJECT  VALUES(SEQ_TYPESTUDENT.NEXTVAL,?,?,?) " ;
    SQLString=sql;
    // 0 comes back both when no row was written and when the statement failed.
    int num=0;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      prstmt.setString(1,subjectcode);
      prstmt.setString(2,aca_year);
      prstmt.setString(3,semester);
      num=prstmt.executeUpdate();
      prstmt.close();
    }
    catch (SQLException e) {
      ExceptionString=e.getMessage();
    }
    return num;
  }
  
  /**
   * update All field according to id_seq=?
   * @param con
   * @param id_seq
   * @return
   */
 
  public int update(Connection con,String id_seq)
  {
    String sql = " UPDATE OPEN_SUBJECT SET  SUBJECTCODE=?, ACA_YEAR=?, SEMESTER=? WHERE ID_SEQ=?" ;
    SQLString= sql;
    int num=0;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      prstmt.setString(1,subjectcode);
      prstmt.setString(2,aca_year);
      prstmt.setString(3,semester);
      prstmt.setString(4,id_seq);
      num=prstmt.executeUpdate();
      prstmt.close();
      // The three fields are cleared only after a successful update, so set them again before the
      // next update. On failure they keep their values.
      subjectcode =null;
      aca_year =null;
      semester =null;
    }
    catch (SQLException e) {
      ExceptionString=e.getMessage();
    }
    return num;
  }
  /**update All field according condition set by parameter condition
   *
   * @param con
   * @param condition : condition should write " where conditon ".I mean condition and  where
   * @return
   */

  public int updateMoreCondition(Connection con,String condition)
  {
     String sql =" UPDATE OPEN_SUBJECT SET  SUBJECTCODE=?, ACA_YEAR=?, SEMESTER=?";
     int num=0;
    // The condition is appended as is and must carry its own WHERE, for example " WHERE
    // ID_SEQ='5'". A null condition updates every row.
    if (condition!=null) sql =" UPDATE OPEN_SUBJECT SET  SUBJECTCODE=?, ACA_YEAR=?, SEMESTER=? " + condition;
    SQLString=sql;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      // A null field writes NULL into its column.
      if (subjectcode==null) prstmt.setNull(1,java.sql.Types.NULL);
      else prstmt.setString(1, subjectcode);
      if (aca_year==null) prstmt.setNull(2,java.sql.Types.NULL);
      else prstmt.setString(2, aca_year);
      if (semester==null) prstmt.setNull(3,java.sql.Types.NULL);
      else prstmt.setString(3, semester);
      num=prstmt.executeUpdate();
      prstmt.close();
    }
    catch (SQLException e)
    {
      ExceptionString=e.getMessage();
    }
    return num;
  }
  /**
   * delete  records according  id_seq=?
   * @param con
   * @param id_seq
   * @return
   */
   public int delete(Connection con,String id_seq)
  {
    String sql =" DELETE OPEN_SUBJECT WHERE ID_SEQ=?";
    SQLString=sql;
    int num=0;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      if (id_seq==null) prstmt.setNull(1,java.sql.Types.NULL);
      else prstmt.setString(1, id_seq);
      num=prstmt.executeUpdate();
      prstmt.close();
    }
    catch (SQLException e) {
      ExceptionString=e.getMessage();
    }
    return num;
  }
    /**
   * delete  records according condition set by parameter condition
   * @param con
   * @param condition
   * @return
   */
public int deleteMoreCondition(Connection con,String condition)
  {
    String sql =" DELETE OPEN_SUBJECT ";
    int num=0;
     // A null condition deletes every row in OPEN_SUBJECT.
     if (condition!=null) sql =" DELETE OPEN_SUBJECT " + condition;
    SQLString=sql;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      num=prstmt.executeUpdate();
      prstmt.close();
    }
    catch (SQLException e) {
      ExceptionString=e.getMessage();
    }
    return num;
  }
 
  /**
   * select  record according id_seq=?
   * @param con: Connection
   * @param id_seq:id_seq
   * @return : true if  record is found , otherwise is false
   */
  public boolean select(Connection con,String id_seq)
  {
    String sql ="SELECT * FROM OPEN_SUBJECT WHERE ID_SEQ = ? ";
    SQLString=sql;
    boolean yes=false;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      // A null id_seq compares as ID_SEQ = NULL, which matches no row, so the result is false.
      if (id_seq==null) prstmt.setNull(1,java.sql.Types.NULL);
      else prstmt.setString(1, id_seq);
      ResultSet rs = prstmt.executeQuery();
    
      if (rs.next())
      {
        // SELECT * is read by position, so this relies on the table's column order. Only the first
        // row is read, and the fields stay unchanged when no row is found.
        this.id_seq =rs.getString(1);
        subjectcode =rs.getString(2);
        aca_year =rs.getString(3);
        semester =rs.getString(4);
        yes=true;
      }
      rs.close();
      prstmt.close();
      return yes;
    }
    catch (SQLException e) {
      ExceptionString=e.getMessage();
    }
    return false;
  }
 /**select * from table according to condition set by parameter conidtion
   *
   * @param con : Connection
   * @param condition : condition should write " where conditon ".I mean condition and  where
   * @return : ResultSet ( mean list record  according condition  )
   */
    public ResultSet selectMoreCondition(Connection con, String condition)
  {
    String sql ="SELECT * FROM OPEN_SUBJECT ";
    if (condition!=null) sql ="SELECT * FROM OPEN_SUBJECT " + condition;
    SQLString=sql;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      // The statement closes when the caller closes the returned ResultSet, so closing it is the
      // caller's job. On failure the result is null.
      prstmt.closeOnCompletion();
      ResultSet rs = prstmt.executeQuery();
      return rs;
    }
    catch (SQLException e) {
      ExceptionString=e.getMessage();
    }
    return null;
  }

}
