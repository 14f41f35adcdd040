/*
 * Inserts and updates rows of the address table from four private fields, taking a Connection on
 * each call. newAddress first draws a new id from a sequence through getID_SEQ, while
 * updateAddress needs setId_seq to have been called. Errors are printed to standard error, not
 * thrown.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class address {
	private String id_seq, house, city, country;

	public void setId_seq(String id){
		id_seq = id;
	}
	public void setHouse(String house){
		this.house = house;
	}
	public void setCity(String city){
		this.city = city;
	}
	public void setCountry(String country){
		this.country = country;
	}

	public String getID_SEQ(Connection conn){
		String id_seq="";
		String sql = "select seq_address.nextval from dual";			
		try {
			PreparedStatement psta = conn.prepareStatement(sql);
			ResultSet rs = psta.executeQuery();
			if (rs.next()){
				id_seq = rs.getString(1);				
			}			
			rs.close();
			psta.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Returns an empty string if the query yields no row or fails.
		return id_seq;		
	}
	public String newAddress(Connection conn){
		id_seq = getID_SEQ(conn);
		String sql = "insert into address(id_seq, city, housenumber, country) values(?, ?, ?, ?)";
		try {
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(1, id_seq);
			// Indices follow the column list: city is parameter 2 and housenumber 3, whatever the
			// call order.
			psta.setString(3, house);
			psta.setString(2, city);
			psta.setString(4, country);
			psta.execute();
			psta.close();
		} catch (SQLException e) {
			e.printStackTrace();
			// The id_seq field already holds the drawn number even though null is returned here.
			return null;
		}
		return id_seq;
	}

	public boolean updateAddress(Connection conn){
		String sql = "update address set housenumber = ?, city = ?, country = ? where id_seq = ?";
		try {
			PreparedStatement psta = conn.prepareStatement(sql);
			psta.setString(1, house);
			psta.setString(2, city);
			psta.setString(3, country);
			psta.setString(4, id_seq);
			psta.executeUpdate();
			psta.close();
			// Returns true whenever no exception occurs, even if no row has that id_seq, since the
			// update count is ignored.
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
}
