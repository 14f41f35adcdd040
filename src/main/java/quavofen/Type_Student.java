/*
 * Keeps one student type (name, discount and notes, plus two identifiers) and reads or writes it
 * in the TYPE_STUDENT table through a Connection passed to each method. The setters fill the
 * fields before insert or the update methods bind them; select and the delete methods go the other
 * way, loading or clearing the fields. Failures are not thrown: the SQLException message is kept
 * in ExceptionString and the method returns 0, false or null.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class Type_Student 
{


	String id_seq=null,
					id=null,
					name=null, 
					discount=null,
					notes=null;



		/**
		 * Holds the message of the last SQLException and is never reset, so read it only after a
		 * failed return.
		 */
		String ExceptionString;
	String SQLString;
	//-----------------------------------
	//SETTERS
	//-----------------------------------
	public void setId_seq(String id_seq){this.id_seq=id_seq;}
	public void setId(String id){this.id=id;}
	public void setName(String name){this.name=name;}
	public void setDiscount(String discount){this.discount=discount;}
      	public void setNotes(String notes){this.notes=notes;}	


   	//-----------------------------------
	//GETTERS
	//-----------------------------------
	public String getId_seq(){return id_seq;}
	public String getId(){return id;}
	public String getName(){return name;}
	public String getDiscount(){return discount;}
	public String getNotes(){return notes;}	

	public String getException(){return ExceptionString;}
	public String getSQLString(){return SQLString;}

/*INSERT STUDENT TYPE TO DATABASE*/
public int insert(Connection con)
	{
	// NEXTVAL and CURRVAL in one statement yield the same sequence number, so ID_SEQ and ID
	// receive equal values; the id and id_seq fields are not used here.
	String sql="INSERT INTO TYPE_STUDENT VALUES(SEQ_TYPESTUDENT.NEXTVAL,SEQ_TYPESTUDENT.CURRVAL,?,?,?)";
	SQLString=sql;
	int num=0;
	try {
	PreparedStatement prstmt = con.prepareStatement(sql);
    	            		  		 // name and discount are bound directly, while only notes gets
    	            		  		 // an explicit SQL NULL when unset.
    	            		  		 prstmt.setString(1, name);
                              prstmt.setString(2, discount );
                              if (notes== null) { prstmt.setNull(3, Types.NULL); }
	                       else { prstmt.setString(3, notes); }

	num=prstmt.executeUpdate();
	prstmt.close();
	}
	catch (SQLException e){
	ExceptionString=e.getMessage();
	}
	return num;
	}



  /*UPDATE STUDENT TYPE IN DATABASE*/
	public int update(Connection con,String id_seq)
	{
		// Rewrites name, discount and notes of the row with the given ID_SEQ; the id_seq argument
		// shadows the field.
		String sql=" UPDATE TYPE_STUDENT SET  NAME=?, " 
                +"DISCOUNT=?," 
		          +" NOTES=? "
		+" WHERE ID_SEQ=?";
		
		
		SQLString=sql;
		int num=0;
		try {
			PreparedStatement prstmt = con.prepareStatement(sql);
		                             prstmt.setString(1, name);
                        	       prstmt.setString(2, discount );
                        	       if (notes== null) { prstmt.setNull(3, Types.NULL); }
	                                 else { prstmt.setString(3, notes); }
		          //-----------------WHERE ID_SEQ-----------------
			prstmt.setString(4, id_seq);
			
			num= prstmt.executeUpdate();
			prstmt.close();
		}
		catch (SQLException e){
		ExceptionString=e.getMessage();
		}
	    return num;
	}
		public int updateMoreCondition(Connection con,String condition)
	{
		String sql=" UPDATE TYPE_STUDENT SET  NAME=?, " 
                +"DISCOUNT=?," 
		          +" NOTES=? ";
		// The condition is appended verbatim after NOTES=?, so it must carry its own WHERE; with
		// null, every row of TYPE_STUDENT receives these values.
		if (condition != null ) sql=" UPDATE TYPE_STUDENT SET  NAME=?, "+
                 "DISCOUNT=?," +" NOTES=? "+condition;
		SQLString=sql;
		int num=0;
		try {
			PreparedStatement prstmt = con.prepareStatement(sql);
		                             prstmt.setString(1, name);
                        	       prstmt.setString(2, discount );
                        	       if (notes== null) { prstmt.setNull(3, Types.NULL); }
	                                 else { prstmt.setString(3, notes); }
			
			num= prstmt.executeUpdate();
			prstmt.close();
		}
		catch (SQLException e){
		ExceptionString=e.getMessage();
		}
	    return num;
	}
	
	//delete the student type identified by id_seq
	public int delete(Connection con,String id_seq)
		{ 
		 String sql=" DELETE TYPE_STUDENT  WHERE ID_SEQ=?";
		SQLString=sql;
		int num=0;
    		try {
	        PreparedStatement prstmt = con.prepareStatement(sql);
	        prstmt.setString(1, id_seq);
	         num= prstmt.executeUpdate();
	        prstmt.close();
		// This reset runs whenever executeUpdate returns, even if no row matched; on SQLException
		// the fields are kept.
		this.id_seq=null;
		id=null;
		name=null;
		discount=null;
		notes=null;
      		}

      		catch (SQLException e){
	        ExceptionString=e.getMessage();
      		}
      	return num;


	}
	public int deleteMoreCondition(Connection con,String condition)
		{ 
		 String sql=" DELETE TYPE_STUDENT ";
		int num=0;
		// A null condition leaves no WHERE clause, so the statement deletes every row of the
		// table.
		if (condition != null) sql=" DELETE TYPE_STUDENT "+condition;
		SQLString=sql;
    		try {
	        PreparedStatement prstmt = con.prepareStatement(sql);
	         num= prstmt.executeUpdate();
	        prstmt.close();
		id_seq=null;
		id=null;
		name=null;
		discount=null;
		notes=null;
		
      		}

      		catch (SQLException e){
	        ExceptionString=e.getMessage();
      		}
      	return num;


	}
	/*SELECT STUDENT TYPE FROM DATABASE*/
	public boolean select(Connection con,String id_seq)
	{
		String sql="SELECT * FROM TYPE_STUDENT WHERE ID_SEQ = ? ";
		SQLString=sql;
		int num=0;
		try {
			PreparedStatement prstmt = con.prepareStatement(sql);
			if (id_seq ==null) { prstmt.setNull(1, Types.NULL); }
			else prstmt.setString(1, id_seq);
			ResultSet rs= prstmt.executeQuery();
			// Only the first matching row is read, by column position, into the fields; with no
			// match the fields are unchanged and false is returned.
			if (rs.next()) {	
                      	 this.id_seq=rs.getString(1);
	                  
	                  id=rs.getString(2);
	                  name=rs.getString(3);
	                  discount=rs.getString(4);
	                  notes=rs.getString(5);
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
	public ResultSet selectMoreCondition(Connection con,String condition)
	{
		String sql="SELECT * FROM TYPE_STUDENT ";
           	 if(condition !=null) sql="SELECT * FROM TYPE_STUDENT "+condition ; 
		SQLString=sql;
		
		try {
			PreparedStatement prstmt = con.prepareStatement(sql);
			// The statement closes with the ResultSet, which the caller must close.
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
