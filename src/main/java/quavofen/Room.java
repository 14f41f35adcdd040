/*
 * Maps one row of the ROOM table onto six String fields that mirror its columns. Each database
 * method builds SQL, binds those fields as parameters and runs it on a Connection the caller
 * supplies. insert and the update methods read the fields, while select fills them, so a typical
 * edit is select, then setters, then update. Failures do not throw: the SQLException message goes
 * into ExceptionString and the method returns 0, false or null. SQLString keeps the text of the
 * last statement attempted.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Room
{
  String id_seq = null;
  String id = null;
  String name = null;
  String type_room = null;
  String location = null;
  String num_seat = null;
  /**
   * Holds the message of the most recent SQLException from any method here; a later successful
   * call leaves it unchanged, so read it only right after a 0, false or null result.
   */
  String ExceptionString;// ghi nhận lỗi
  /**
   * Each database method assigns this before preparing the statement, so it still holds the
   * attempted SQL when preparation itself fails.
   */
  String SQLString;// ghi nhận lệnh SQL
  public Room()
  {
  }
  /**
   * Clears only the six column fields; ExceptionString and SQLString keep their values.
   */
  public void Refresh()
  {
    id_seq = null;
    id = null;
    name = null;
    type_room = null;
    location = null;
    num_seat = null;
  }
  public void setId_seq(String id_seq)
  {
    this.id_seq = id_seq;
  }
  public void setId(String id)
  {
    this.id = id;
  }
  public void setName(String name)
  {
    this.name = name;
  }
  public void setType_room(String type_room)
  {
    this.type_room = type_room;
  }
  public void setLocation(String location)
  {
     this.location = location;
  }
  public void setNum_seat(String num_seat)
  {
    this.num_seat = num_seat;
  }
  public String getId_seq()
  {
    return id_seq;
  }

  public String getId()
  {
    return id;
  }
  public String getName()
  {
    return name;
  }
  public String getType_room()
  {
    return type_room;
  }
  public String getLocation()
  {
    return location;
  }
  public String getNum_seat()
  {
    return num_seat;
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
    // ID_SEQ comes from the SEQ_ROOM sequence, so the id_seq field is neither bound nor updated
    // with the generated value.
    String sql = "INSERT INTO ROOM(ID_SEQ,ID,NAME,TYPE_ROOM,LOCATION,NUM_SEAT) VALUES(SEQ_ROOM.NEXTVAL,?,?,?,?,?)";
    SQLString= sql;
    int num=0 ;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      // id and name are bound with setString even when null, while the last three columns go
      // through setNull with Types.NULL.
      prstmt.setString(1,id);
      prstmt.setString(2,name);
      if (type_room==null) prstmt.setNull(3,java.sql.Types.NULL);
      else prstmt.setString(3, type_room);
      if (location==null) prstmt.setNull(4,java.sql.Types.NULL);
      else prstmt.setString(4, location);
      if (num_seat==null) prstmt.setNull(5,java.sql.Types.NULL);
      else prstmt.setString(5, num_seat);
      // num stays 0 if any step throws, so 1 means one row was inserted.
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
    // Every column is written, so a field left null sets its column to NULL; the row is picked by
    // the id_seq argument, not by the field, e.g. select(con,"7"), setName, then update(con,"7").
    String sql= " UPDATE ROOM SET ID=?,NAME=?,TYPE_ROOM=?, LOCATION=?,NUM_SEAT=? WHERE ID_SEQ=? " ;
    SQLString = sql;
    int num=0 ;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      if (id==null) prstmt.setNull(1,java.sql.Types.NULL);
      else prstmt.setString(1, id);
      if (name==null) prstmt.setNull(2,java.sql.Types.NULL);
      else prstmt.setString(2, name);
      if (type_room==null) prstmt.setNull(3,java.sql.Types.NULL);
      else prstmt.setString(3, type_room);
      if (location==null) prstmt.setNull(4,java.sql.Types.NULL);
      else prstmt.setString(4, location);
      if (num_seat==null) prstmt.setNull(5,java.sql.Types.NULL);
      else prstmt.setString(5, num_seat);
      // A null id_seq binds NULL, which ID_SEQ=? never matches in SQL, so no row changes and 0 is
      // returned.
      if (id_seq==null) prstmt.setNull(6,java.sql.Types.NULL);
      else prstmt.setString(6, id_seq);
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
   * update All field according condition set by parameter condition
   * @param con
   * @param condition : condition should write " where conditon ".I mean condition and  where
   * @return
   */

  public int updateMoreCondition(Connection con,String condition)
  {
    String sql= " UPDATE ROOM SET ID=?,NAME=?,TYPE_ROOM=?, LOCATION=?,NUM_SEAT=? " ;
    int num=0 ;
     // The condition is appended verbatim after a space and must carry its own WHERE, e.g. "WHERE
     // LOCATION='B'"; a null condition updates every row.
     if (condition!=null) sql =" UPDATE ROOM SET ID=?,NAME=?,TYPE_ROOM=?, LOCATION=?,NUM_SEAT=? " + condition;
    SQLString= sql;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      if (id==null) prstmt.setNull(1,java.sql.Types.NULL);
      else prstmt.setString(1, id);
      if (name==null) prstmt.setNull(2,java.sql.Types.NULL);
      else prstmt.setString(2, name);
      if (type_room==null) prstmt.setNull(3,java.sql.Types.NULL);
      else prstmt.setString(3, type_room);
      if (location==null) prstmt.setNull(4,java.sql.Types.NULL);
      else prstmt.setString(4, location);
      if (num_seat==null) prstmt.setNull(5,java.sql.Types.NULL);
      else prstmt.setString(5, num_seat);
      num=prstmt.executeUpdate();
      prstmt.close();
    }
    catch (SQLException e) {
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
    String sql= " DELETE FROM ROOM WHERE ID_SEQ=?";
    SQLString= sql;
    int num=0 ;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      if (id_seq== null) prstmt.setNull(1,java.sql.Types.NULL);
      else prstmt.setString(1, id_seq);
      num = prstmt.executeUpdate();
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
    // With a null condition every row in ROOM is deleted and the count of deleted rows is
    // returned.
    String sql= " DELETE FROM ROOM";
    int num=0 ;
    // The condition has no placeholders bound, so any values must already be written into the
    // text.
    if (condition!=null) sql =" DELETE FROM ROOM " + condition;
    SQLString= sql;
    try
    {
      PreparedStatement prstmt= con.prepareStatement( sql);
      num = prstmt.executeUpdate();
      prstmt.close();
    }
    catch (SQLException e)
    {
      ExceptionString=e.getMessage();
    }
    return num;
  }
  /**
   * select  record according id_seq=?
   * @param con: Connection
   * @param id_seq : id_seq value
   * @return : true if the record is found, otherwise false
   */
  public boolean select(Connection con,String id_seq)
  {
    // Columns are listed explicitly so that result indices 1 to 6 line up with the field
    // assignments below.
    String sql= "SELECT ID_SEQ,ID,NAME, TYPE_ROOM,LOCATION,NUM_SEAT  FROM ROOM WHERE ID_SEQ=?";
    SQLString=sql;
     int num=0 ;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      if (id_seq==null) prstmt.setNull(1,java.sql.Types.NULL);
      else prstmt.setString(1, id_seq);
      ResultSet rs = prstmt.executeQuery();
      // Only the first matching row is copied into the fields; any further rows are ignored.
      if (rs.next())
      {
        this.id_seq = rs.getString(1);
        id =rs.getString(2);
        name = rs.getString(3);
        type_room =rs.getString(4);
        location =rs.getString(5);
        num_seat =rs.getString(6);
        // num serves only as a found flag here; it becomes 1 when a row was copied.
        num = 1;
      }
      rs.close();
      prstmt.close();
      return num > 0;
    }
    catch (SQLException e) {
      // If a getString call throws, the fields assigned before it keep their new values while the
      // method returns false.
      ExceptionString=e.getMessage();
    }
    return false;
  }
  /**select * from table according to condition set by parameter conidtion
   *
   * @param con: Connection
   * @param condition : condition should write  format condition
   * @return : ResultSet ( all records according condition )
   */
  public ResultSet selectMoreCondition(Connection con, String condition)
  {
    // SELECT * means column positions follow the table definition, not the order used by select.
    String sql="SELECT * FROM ROOM ";
    if (condition!=null) sql ="SELECT * FROM ROOM " + condition;
    SQLString=sql;
    try {
      PreparedStatement prstmt= con.prepareStatement( sql);
      // closeOnCompletion closes the statement once the caller closes the returned ResultSet, so
      // the caller owns that ResultSet; null comes back on failure.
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
