/*
 * Tests for frmmain's menus. Change password, prescribed courses and log out are each fired
 * through the action menu by item id, and the confirmation box is answered yes or no. The popup of
 * the menu button must log the chosen item. Each test logs in first through Host.login against the
 * server from Host.useServer.
 */
package obletix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static final int YES = DialogInterface.BUTTON_POSITIVE, NO = DialogInterface.BUTTON_NEGATIVE;

    @Before
    public void server() throws Exception {
        Host.useServer();
    }

    /**
     * Fires the action menu item with this id as if tapped; Host.msgbox answers the confirmation
     * that follows and returns its text.
     */
    private static String menu(frmmain screen, int item, int answer) throws Exception {
        return Host.msgbox(answer, () -> screen._acactionmenu1.getObject().getMenu().performIdentifierAction(item, 0));
    }

    @Test
    public void changePassword() throws Exception {
        frmmain screen = Host.login("CSC/2019/002", "tunde123");
        assertEquals("Do you really want to change your password ?", menu(screen, 1, YES));
        // Confirming must leave the screen with four child views before the form is used.
        assertEquals(4, screen.layout.getChildCount());
        assertEquals("Please enter your current password", Host.msgbox(YES, () -> screen._btnlogin1.getObject().performClick()));
        screen._txt_oldpassword.setText("tunde123");
        screen._txtpassword.setText("newpass1");
        screen._txtverify.setText("newpass2");
        // On a mismatch the verify field is cleared, which the next assertion checks.
        assertEquals("Password mismatch, re-enter your new password", Host.msgbox(YES, () -> screen._btnlogin1.getObject().performClick()));
        assertEquals("", screen._txtverify.getText());
        screen._txtverify.setText("newpass1");
        screen._txt_oldpassword.setText("wrong");
        assertEquals("Incorrect current password. Change of Password is Unsuccessful", Host.msgbox(YES, () -> screen._btnlogin1.getObject().performClick()));
        assertFalse(screen.isFinishing());
        screen._txt_oldpassword.setText("tunde123");
        // Success finishes the screen, and the old password must not show in the request URI.
        assertEquals("Change of Password is Successful. Please re-login with the new Password ", Host.msgbox(YES, () -> screen._btnlogin1.getObject().performClick()));
        assertTrue(screen.isFinishing());
        assertFalse(records.RecordsServer.lastUri.contains("tunde123"));

        // A fresh login must reject the old password and accept the new one, so the change reached
        // the server.
        main login = Host.start();
        login._txtuserid.setText("CSC/2019/002");
        login._txtpassword.setText("tunde123");
        assertEquals("Invalid ID No. or Password", Host.msgbox(YES, () -> login._btnlogin.getObject().performClick()));
        assertEquals("Tunde Adeyemi", Host.login("CSC/2019/002", "newpass1")._lbltitle.getObject().getText().toString());
    }

    @Test
    public void prescribedCourses() throws Exception {
        frmmain screen = Host.login("CSC/2019/001", "ada123");
        assertEquals("Do you want to view prescribed courses ?", menu(screen, 2, YES));
        // Six levels are offered; index 1 must give three course rows and index 2 none.
        assertEquals(6, screen._spnlevel.getObject().getCount());
        screen._spnlevel.getObject().setSelection(1);
        Host.request(() -> screen._btnlevel.getObject().performClick());
        assertEquals(3, screen._table1._rows.getChildCount());
        assertEquals(Arrays.asList("1", "CSC201", "Computer Programming I", "3", "First", "Compulsory"), Host.cells(screen._table1._rows.getChildAt(0)));
        screen._spnlevel.getObject().setSelection(2);
        Host.request(() -> screen._btnlevel.getObject().performClick());
        assertEquals("Courses not found....", screen._lblcoursemsg.getObject().getText().toString());
    }

    @Test
    public void logOutAsksFirst() throws Exception {
        frmmain screen = Host.login("CSC/2019/001", "ada123");
        // Answering no leaves the screen open; answering yes must toast and finish it.
        assertEquals("Do you really want to logout ?", menu(screen, 3, NO));
        assertFalse(screen.isFinishing());
        menu(screen, 3, YES);
        assertEquals("Logout successful", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void menuButtonPopupLogsTheChosenItem() throws Exception {
        frmmain screen = Host.login("CSC/2019/001", "ada123");
        // The popup holds three entries. Clicking position 2 must log "3 - Log Out", so item
        // numbers in the log start at 1.
        screen._acbutton3.getObject().performClick();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(3, list.getCount());
        list.performItemClick(null, 2, list.getItemIdAtPosition(2));
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Popupmenu Item clicked: 3 - Log Out")));
    }
}
