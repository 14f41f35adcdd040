/*
 * Holds one tuition payment record as string fields and copies it to and from the TUITION table
 * over a JDBC Connection that the caller supplies. Callers fill the fields through the setters,
 * then call insert, update or updateMoreCondition, which bind those fields as statement
 * parameters. select works the other way, loading the first matching row into the fields. Each
 * database method stores its statement text in SQLString; on SQLException it stores the message in
 * ExceptionString instead of throwing, so callers check the returned count or flag and then
 * getException.
 */
package quavofen;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class Tuition 
{
	/**
	 * Money amounts stay as strings and are parsed only in getRemain; the database methods pass
	 * them through unchanged.
	 */
	String id_seq= null, id_student= null, aca_year=null, semester=null;
	String must_receive=null,paid=null,discount=null,subsidize=null;
	String payer=null,receiver=null,description=null,remain;
	/**
	 * Set only by setPaid_date or select; insert writes it, but neither update method does.
	 */
	Date paid_date=null;
	/**
	 * Holds the last SQLException message or the amounts string built in getRemain, and is never
	 * cleared, so it may describe an earlier call.
	 */
	String ExceptionString;
	String SQLString;
	public Tuition()
	{
	 remain=null;
	}



	public void setId_seq(String id_seq){this.id_seq=id_seq;}
	public void setId_student(String id_student){this.id_student=id_student;}
	public void setAca_year(String aca_year){this.aca_year=aca_year;}
	public void setSemester(String semester){this.semester=semester;}

	public void setMust_receive(String must_receive){this.must_receive=must_receive;}
	public void setPaid(String paid){this.paid=paid;}
	public void setDiscount(String discount){this.discount=discount;}
	public void setSubsidize(String subsidize){this.subsidize=subsidize;}


	public void setPayer(String payer){this.payer=payer;}
	public void setReceiver(String receiver){this.receiver=receiver;}
	public void setDescription(String description){this.description=description;}
	public void setRemain(String remain){this.remain=remain;}
	// stamps the current date; the argument is not used
	public void setPaid_date(String paid_date)
	{
		
		java.util.Date d=new java.util.Date();
		
		this.paid_date=new Date(d.getTime());
	}


	public String getId_seq(){return id_seq;}
	public String getId_student(){return id_student;}
	public String getAca_year(){return aca_year;}
	public String getSemester(){return semester;}
      	public String getMust_receive(){return must_receive;}
	public String getPaid(){return paid;}
	public String getDiscount(){return discount;}
	public String getSubsidize(){return subsidize;}

	public String getPayer(){return payer;}
	public String getReceiver(){return receiver;}
	public String getDescription(){return description;}

	// discount is a fraction of must_receive
	public String getRemain()
	{
		// Null or blank inputs are written back to the fields as "0", so a later insert or update
		// stores "0" rather than NULL for these three.
		if (must_receive== null || must_receive.equals("")) must_receive="0";
		if (discount== null || discount.equals("")) discount="0";
		if (paid== null || paid.equals("")) paid="0";
                // Set before parsing so the inputs can be read through getException; a non-numeric
                // value makes parseFloat throw NumberFormatException out of this method.
                ExceptionString="   "+must_receive+"  "+discount+" "+paid;
		// Example: must_receive "1000", discount "0.1" and paid "300" give 1000 - 0.1*1000 - 300 =
		// 600, returned as "600.0" and also kept in remain; subsidize plays no part.
		remain=""+(  Float.parseFloat(must_receive)-(Float.parseFloat(discount)*Float.parseFloat(must_receive)) -Float.parseFloat(paid));
		return remain;
	}
       	public java.util.Date getDate(){return paid_date;}
	public String getException(){return ExceptionString;}
	public String getSQLString(){return SQLString;}

    public int insert(Connection con)
    {

	// With no column list, the twelve values must follow the table's column order: a new sequence
	// number for the id, then the eleven fields bound below in this order.
	String sql=" INSERT INTO TUITION VALUES (SEQ_TUITION.NEXTVAL,?,?,?,?,?,?,?,?,?,?,?)";

	SQLString=sql;
	int num=0;
        try {
			PreparedStatement prstmt = con.prepareStatement(sql);
			// Each null field is bound as SQL NULL; non-null strings are passed as given.
			if (id_student == null) { prstmt.setNull(1, Types.NULL); }
	    else { prstmt.setString(1, id_student); }

	    if (aca_year == null) { prstmt.setNull(2,Types.NULL); }
	    else { prstmt.setString(2, aca_year); }

	    if (semester == null) { prstmt.setNull(3, Types.NULL); }
	    else { prstmt.setString(3, semester); }


	    if (must_receive == null) { prstmt.setNull(4, Types.NULL); }
	    else { prstmt.setString(4, must_receive); }


	    if (paid == null) { prstmt.setNull(5, Types.NULL); }
	    else { prstmt.setString(5, paid); }


	    if (discount == null) { prstmt.setNull(6, Types.NULL); }
	    else { prstmt.setString(6, discount); }


	    if (subsidize == null) { prstmt.setNull(7, Types.NULL); }
	    else { prstmt.setString(7, subsidize); }


	    if (payer == null) { prstmt.setNull(8, Types.NULL); }
	    else { prstmt.setString(8, payer); }

if (receiver == null) { prstmt.setNull(9, Types.NULL); }
	    else { prstmt.setString(9, receiver); }

if (description == null) { prstmt.setNull(10, Types.NULL); }
	    else { prstmt.setString(10, description); }

	    if (paid_date == null) { prstmt.setNull(11, Types.NULL); }
	    else { prstmt.setDate(11, paid_date); }
	
	    // Gives 1 when the row is inserted; if preparing, binding or executing throws, num stays 0
	    // and the message goes to ExceptionString.
	    num= prstmt.executeUpdate();
	    prstmt.close();
		}
		catch (SQLException e){
		ExceptionString=e.getMessage();
		}
	    return num;


   }

      /**
       * Overwrites the row whose ID_SEQ equals the id_seq argument, not the id_seq field, with the
       * ten current field values; the payment date column is left as it was.
       */
      public int update(Connection con,String id_seq)
    {

	String sql=" UPDATE TUITION SET ID_STUDENT=?, "
		+"ACA_YEAR=?,"
		+"SEMESTER=?,"
		+"MUST_RECEIVE=?,"
		+" PAID=?,"
		+"DISCOUNT=?,"
		+"SUBSIDIZE=?,"
		+" PAYER=?,"
		+"RECIEVER=?,"
		+"DISCRIPTION=? "
		+"WHERE ID_SEQ=? ";

	SQLString=sql;
	int num=0;
               try {
		             PreparedStatement prstmt = con.prepareStatement(sql);
			if (id_student == null) { prstmt.setNull(1, Types.NULL); }
	    else { prstmt.setString(1, id_student); }

	    if (aca_year == null) { prstmt.setNull(2,Types.NULL); }
	    else { prstmt.setString(2, aca_year); }

	    if (semester == null) { prstmt.setNull(3, Types.NULL); }
	    else { prstmt.setString(3, semester); }

	    if (must_receive == null) { prstmt.setNull(4, Types.NULL); }
	    else { prstmt.setString(4, must_receive); }


	    if (paid == null) { prstmt.setNull(5, Types.NULL); }
	    else { prstmt.setString(5, paid); }


	    if (discount == null) { prstmt.setNull(6, Types.NULL); }
	    else { prstmt.setString(6, discount); }


	    if (subsidize == null) { prstmt.setNull(7, Types.NULL); }
	    else { prstmt.setString(7, subsidize); }


	    if (payer == null) { prstmt.setNull(8, Types.NULL); }
	    else { prstmt.setString(8, payer); }

	   if (receiver == null) { prstmt.setNull(9, Types.NULL); }
	    else { prstmt.setString(9, receiver); }

	     if (description == null) { prstmt.setNull(10, Types.NULL); }
	    else { prstmt.setString(10, description); }

	    // A null argument is bound as NULL, and ID_SEQ = NULL matches no row, so the update then
	    // returns 0.
	    if (id_seq == null) { prstmt.setNull(11, Types.NULL); }
	    else { prstmt.setString(11, id_seq); }

      // This is the number of rows changed; it is 0 when no row has that id or when an
      // SQLException occurs.
      num= prstmt.executeUpdate();

	    prstmt.close();
		}
		catch (SQLException e)
		{
		ExceptionString=e.getMessage();
		}
	    return num;


   }


   /**
    * Uses the same SET list as update, but the condition text is appended verbatim, so it must
    * bring its own WHERE and contain no ? placeholders, since only ten are bound.
    */
   public int updateMoreCondition(Connection con,String condition)
    {

	String sql=" UPDATE TUITION SET ID_STUDENT=?, "
		+"ACA_YEAR=?,"
		+"SEMESTER=?,"
		+"MUST_RECEIVE=?,"
		+" PAID=?,"
		+"DISCOUNT=?,"
		+"SUBSIDIZE=?,"
		+" PAYER=?,"
		+"RECIEVER=?,"
		+"DISCRIPTION=? ";
               // With a null condition no WHERE clause is added, so the statement changes every
               // row of TUITION.
               if (condition !=null ) sql=" UPDATE TUITION SET ID_STUDENT=?, "
		+"ACA_YEAR=?,"
		+"SEMESTER=?,"
		+"MUST_RECEIVE=?,"
		+" PAID=?,"
		+"DISCOUNT=?,"
		+"SUBSIDIZE=?,"
		+" PAYER=?,"
		+"RECIEVER=?,"
		+"DISCRIPTION=? "
		+condition;
	SQLString=sql;
	int num=0;
               try {
		             PreparedStatement prstmt = con.prepareStatement(sql);
			if (id_student == null) { prstmt.setNull(1, Types.NULL); }
	    else { prstmt.setString(1, id_student); }

	    if (aca_year == null) { prstmt.setNull(2,Types.NULL); }
	    else { prstmt.setString(2, aca_year); }

	    if (semester == null) { prstmt.setNull(3, Types.NULL); }
	    else { prstmt.setString(3, semester); }

	    if (must_receive == null) { prstmt.setNull(4, Types.NULL); }
	    else { prstmt.setString(4, must_receive); }


	    if (paid == null) { prstmt.setNull(5, Types.NULL); }
	    else { prstmt.setString(5, paid); }


	    if (discount == null) { prstmt.setNull(6, Types.NULL); }
	    else { prstmt.setString(6, discount); }


	    if (subsidize == null) { prstmt.setNull(7, Types.NULL); }
	    else { prstmt.setString(7, subsidize); }


	    if (payer == null) { prstmt.setNull(8, Types.NULL); }
	    else { prstmt.setString(8, payer); }

	   if (receiver == null) { prstmt.setNull(9, Types.NULL); }
	    else { prstmt.setString(9, receiver); }

	     if (description == null) { prstmt.setNull(10, Types.NULL); }
	    else { prstmt.setString(10, description); }

      num= prstmt.executeUpdate();

	    prstmt.close();
		}
		catch (SQLException e)
		{
		ExceptionString=e.getMessage();
		}
	    return num;


   }



/**
 * Runs the given statement text as is, with no parameters bound, and returns the affected-row
 * count, or 0 on SQLException.
 */
public int updateSQL(Connection con,String sql)
   {


	SQLString=sql;
	int num=0;
               try {
		          PreparedStatement prstmt = con.prepareStatement(sql);
                        num= prstmt.executeUpdate();

	                prstmt.close();
		}
		catch (SQLException e)
		{
		ExceptionString=e.getMessage();
		}
	    return num;


   }





 /**
  * Loads the row with the given ID_SEQ into this object's fields and returns true; returns false
  * when no row matches or an SQLException occurs.
  */
 public boolean select(Connection con,String id_seq)
    {
     	String sql="SELECT * FROM TUITION WHERE ID_SEQ = ? ";
		SQLString=sql;
		int num=0;
	try {
	PreparedStatement prstmt = con.prepareStatement(sql);
	if (id_seq ==null) { prstmt.setNull(1, Types.NULL); }
	else prstmt.setString(1, id_seq);

	ResultSet rs= prstmt.executeQuery();
	// Columns are read by position 1 to 12, so this relies on the same column order as insert;
	// when no row is found the fields keep their previous values.
	if (rs.next()) { this.id_seq=rs.getString(1);
	 id_student=rs.getString(2);
	 aca_year=rs.getString(3);
	 semester=rs.getString(4);
	  must_receive=rs.getString(5);
		paid=rs.getString(6);
		discount=rs.getString(7);
		subsidize=rs.getString(8);
		payer=rs.getString(9);
		receiver=rs.getString(10);
		description=rs.getString(11);
		this.paid_date=rs.getDate(12);
		num=1;
		}


	rs.close();
	prstmt.close();
	return num>0;
	}
	catch (SQLException e){
	ExceptionString=e.getMessage();
	 return false;
	}
	}
/**
 * Returns an open ResultSet for SELECT * with the condition appended verbatim, or for every row
 * when condition is null; returns null on SQLException.
 */
public ResultSet selectMoreCondition(Connection con,String condition)
    {
     	String sql="SELECT * FROM TUITION ";
               if(condition !=null) sql="SELECT * FROM TUITION "+condition ;
		SQLString=sql;
	try {
	PreparedStatement prstmt = con.prepareStatement(sql);
	// The statement closes itself once the returned ResultSet is closed, so the caller owns that
	// ResultSet and must close it to release both.
	prstmt.closeOnCompletion();

	ResultSet rs= prstmt.executeQuery();

	return rs;
	}
	catch (SQLException e){
	ExceptionString=e.getMessage();
	 return null;
	}
	}

  
}
