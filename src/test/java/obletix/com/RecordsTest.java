/*
 * Tests of frmmain's record queries: what a student and an admin see on arrival, and each student
 * view type filling table1 and replacing the previous table. They also check the not-found message
 * for a session without records and the error toast when the server cannot be reached. query sets
 * the three spinners by index and clicks the view tagged btnlogin through Host.request, which
 * waits for the progress dialog to close.
 */
package obletix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    @Before
    public void server() throws Exception {
        Host.useServer();
    }

    // indices in frmmain's lists: sessions from 2012/2013 (7 = 2019/2020); semesters First, Second, Session
    private static void query(frmmain screen, int type, int session, int semester) throws Exception {
        screen._spnviewtype.getObject().setSelection(type);
        screen._spnsession.getObject().setSelection(session);
        screen._spnsemester.getObject().setSelection(semester);
        Host.request(() -> screen.layout.findViewWithTag("btnlogin").performClick());
    }

    /**
     * Cell texts of the i-th body row, with 0 the first row under the header.
     */
    private static List<String> row(frmmain screen, int i) {
        return Host.cells(screen._table1._rows.getChildAt(i));
    }

    @Test
    public void mainScreenForStudentAndAdmin() throws Exception {
        frmmain student = Host.login("CSC/2019/001", "ada123");
        assertEquals("Ada Okafor", student._lbltitle.getObject().getText().toString());
        assertEquals("ID No.: CSC/2019/001", student._lblid.getObject().getText().toString());
        // The login date from the server is shown reformatted, day first with a two-digit year.
        assertEquals("Last Login: 10/02/24", student._lbldept.getObject().getText().toString());
        // A student gets five view types and no student-ID field; an admin gets six and the field,
        // with the own-ID label hidden.
        assertEquals(5, student._spnviewtype.getObject().getCount());
        assertEquals(View.GONE, student._txtuserid2.getObject().getVisibility());
        assertEquals(3, student._acactionmenu1.getObject().getMenu().size());

        frmmain admin = Host.login("ADM001", "admin123");
        assertEquals(6, admin._spnviewtype.getObject().getCount());
        assertEquals(View.VISIBLE, admin._txtuserid2.getObject().getVisibility());
        assertEquals(View.GONE, admin._lblid.getObject().getVisibility());
        // An admin query with an empty student ID is refused before any request is sent.
        assertEquals("Please enter the student ID No.", Host.msgbox(DialogInterface.BUTTON_POSITIVE, () -> admin.layout.findViewWithTag("btnlogin").performClick()));
    }

    @Test
    public void everyViewTypeShowsItsTableAndReplacesThePreviousOne() throws Exception {
        frmmain screen = Host.login("CSC/2019/001", "ada123");
        // The four views loaded from the layout, captured so each query can be checked to keep
        // them in place.
        View[] layoutViews = {screen.layout.getChildAt(0), screen.layout.getChildAt(1), screen.layout.getChildAt(2), screen.layout.getChildAt(3)};
        // the student's view types: Results, Academic Status, Registered Courses, Carry Over, Courses to Register
        Object[][] cases = {
                {0, 2, 5, Arrays.asList("1", "CSC101", "3", "72", "A", "5", "15")},
                {1, 0, 1, Arrays.asList("13", "37", "2.85", "Good Standing", "MTH101")},
                {2, 1, 2, Arrays.asList("1", "CSC102", "3", "Second", "Compulsory")},
                {3, 2, 1, Arrays.asList("1", "MTH101", "3", "First", "38", "F", "Compulsory")},
                {4, 0, 1, Arrays.asList("1", "MTH101", "3", "First", "Compulsory")}};
        // Each case gives the view type index, semester index, expected row count and first row's
        // cells; every case uses session index 7.
        for (Object[] c : cases) {
            query(screen, (int) c[0], 7, (int) c[1]);
            assertEquals(c[2], screen._table1._rows.getChildCount());
            assertEquals(c[3], row(screen, 0));
            // the four views of mainLayout, then this query's table alone
            assertEquals(6, screen.layout.getChildCount());
            for (int i = 0; i < 4; i++)
                assertSame(layoutViews[i], screen.layout.getChildAt(i));
            assertSame(screen._table1._header, screen.layout.getChildAt(4));
        }

        frmmain admin = Host.login("ADM001", "admin123");
        // The admin's second result row must match once the student-ID field is filled.
        admin._txtuserid2.setText("CSC101");
        query(admin, 0, 7, 2);
        assertEquals(Arrays.asList("2", "CSC/2019/002", "45", "D", "Pass"), row(admin, 1));
    }

    @Test
    public void sessionWithoutRecordsShowsRecordNotFound() throws Exception {
        frmmain screen = Host.login("CSC/2019/001", "ada123");
        // Session index 0 has no records: the label and a toast report it, and no table is added,
        // leaving four children.
        query(screen, 0, 0, 0);
        assertEquals("Record not found....", screen._lblmsg.getObject().getText().toString());
        assertEquals("Record not found....", ShadowToast.getTextOfLatestToast());
        assertEquals(4, screen.layout.getChildCount());
    }

    @Test
    public void failedRequestShowsErrorToast() throws Exception {
        frmmain screen = Host.login("CSC/2019/001", "ada123");
        // Binding and closing a socket gives a port that nothing listens on, so the next request
        // fails to connect; useServer restores the proxy port before the next test.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        query(screen, 0, 7, 0);
        // The toast text is passed as the failure message to ease diagnosis.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error: java.net.ConnectException"));
    }
}
