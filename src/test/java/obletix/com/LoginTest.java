/*
 * Login tests against the server from Host.useServer. A good login must fill main's static fields
 * from the server row and open frmmain, without the password appearing in the request URI. Empty
 * fields or a wrong password must show the matching message box, start no activity and leave main
 * open.
 */
package obletix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void server() throws Exception {
        // Runs before every test, but the server itself starts only once.
        Host.useServer();
    }

    @Test
    public void loginFillsTheGlobalsAndOpensMainScreen() throws Exception {
        frmmain screen = Host.login("CSC/2019/001", "ada123");
        assertEquals("CSC/2019/001", main._strusername);
        assertEquals("CSC/2019/001", main._stu_idno);
        assertEquals("Ada Okafor", main._stu_name);
        assertEquals("2024-02-10", main._stu_logindate);
        assertEquals("CSC", main._stu_sn);
        assertEquals("Student", main._stu_type);
        assertEquals(frmmain.mostCurrent, screen);
        // The password travels in the POST body, so the URI the server recorded must not contain
        // it.
        assertFalse(records.RecordsServer.lastUri.contains("ada123"));
    }

    @Test
    public void emptyFieldOrWrongPasswordShowsMessageAndStays() throws Exception {
        main login = Host.start();
        assertEquals("Please enter your ID No.", Host.msgbox(DialogInterface.BUTTON_POSITIVE, () -> login._btnlogin.getObject().performClick()));
        login._txtuserid.setText("CSC/2019/001");
        assertEquals("Please enter your Password", Host.msgbox(DialogInterface.BUTTON_POSITIVE, () -> login._btnlogin.getObject().performClick()));
        login._txtpassword.setText("wrong");
        // Only this third click reaches the server; the first two stop at the local field checks.
        assertEquals("Invalid ID No. or Password", Host.msgbox(DialogInterface.BUTTON_POSITIVE, () -> login._btnlogin.getObject().performClick()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
