/*
 * Looks up USERS rows matching username, password and domain, with the domain upper-cased when
 * set. It hands the open scrollable result set to the caller, who reads it and then calls closeRs
 * and closePSta to release it.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class login{
    public String username;
    public String password;
    public String domain;
    public String code;
    PreparedStatement psta;
    public ResultSet rs;

    String sql;

    public void setUsername(String username) {this.username = username;}
    public void setPassword(String pw) {this.password = pw;}
    public void setDomain(String domain) {this.domain = domain.toUpperCase();}

    public login () {

    }

    /**
     * On SQLException only a stack trace is printed, and rs keeps its earlier value, which is null
     * on the first call.
     */
    public ResultSet userLogin(Connection conn) {

        sql = "SELECT * FROM USERS WHERE USERNAME = ? AND PASSWORD = ? AND DOMAIN = ? ";

        try {
            psta = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            psta.setString(1, username);
            psta.setString(2, password);
            psta.setString(3, domain);

            rs = psta.executeQuery();
            
        } catch (SQLException e) { e.printStackTrace(); }

        return rs;
    }


    public void closeRs() {
        try {
            rs.close();
        } catch (SQLException e) { e.printStackTrace(); }
    }

    public void closePSta() {
        try {
            psta.close();
        } catch (SQLException e) { e.printStackTrace(); }
    }
}
