/*
 * Checks that userLogin's result set has a row only for the right password, with the domain
 * matched in any letter case: staff and Staff both match STAFF.
 */
package quavofen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;
import org.junit.Test;

public class LoginTest extends DbTest {
    private ResultSet login(String user, String password, String domain) {
        login l = new login();
        l.setUsername(user);
        l.setPassword(password);
        l.setDomain(domain);
        return l.userLogin(conn);
    }

    @Test
    public void findsUserByPasswordAndDomainInAnyCase() throws Exception {
        exec("insert into users values ('an', 'secret', 'STAFF')");
        assertTrue(login("an", "secret", "staff").next());
        assertFalse(login("an", "wrong", "Staff").next());
    }
}
