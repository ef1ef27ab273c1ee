/*
 * Helpers shared by the Robolectric tests. useServer starts RecordsServer once per JVM and points
 * the HTTP proxy properties at it. launch and start create activities and idle the main looper so
 * that main's 5 ms layout polls can run, and login drives main's screen through to frmmain.
 * waitFor, request and msgbox keep idling the main looper, because server answers and dialogs
 * arrive as posted work. cells and visible read back what a screen shows.
 */
package obletix.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** The host's part for the tests and the start: the records server stand-in, launching activities, a user's answers to message boxes. */
public class Host {
    /**
     * Zero until the first useServer; it is static, so later tests in the same JVM reuse the
     * running server.
     */
    private static int port;

    public interface Action {
        void run() throws Exception;
    }

    public static void useServer() throws Exception {
        if (port == 0)
            port = records.RecordsServer.start(0).getAddress().getPort();
        // Set on every call because RecordsTest.failedRequestShowsErrorToast overwrites the proxy
        // port for its own request.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static Activity launch(Intent intent) throws Exception {
        // setup runs the activity through create, start and resume before the looper is idled.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    /** Starts the app from its launcher entry. */
    public static main start() throws Exception {
        // The launcher intent must name main, or the cast fails.
        return (main) launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("obletix.com"));
    }

    /** Logs in on main's screen and launches the frmmain that main starts. */
    public static frmmain login(String id, String password) throws Exception {
        main login = start();
        login._txtuserid.setText(id);
        login._txtpassword.setText(password);
        login._btnlogin.getObject().performClick();
        // The login answer arrives asynchronously. Robolectric only records started activities, so
        // this waits for main's request and then launches that intent itself.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (frmmain) launch(shadowOf(login).getNextStartedActivity());
    }

    public static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 500 rounds of 20 ms sleep plus looper idling, about 10 seconds, before the
        // assertion fails.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Does an action that sends a request, and waits until its answer is handled (the progress dialog closed). */
    public static void request(Action action) throws Exception {
        action.run();
        // Taken right after the action, so it must be the progress dialog that the action has just
        // shown.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    /** Does an action that opens a message box, presses the box's button `which`, and returns the box's message. */
    public static String msgbox(int which, Action action) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        AtomicReference<AlertDialog> box = new AtomicReference<>();
        // The action may not return until the box is answered, so the press comes from a separate
        // thread. That thread polls every 20 ms for a new showing dialog that is not a progress
        // dialog, waits 300 ms more, and posts the button click to the main looper.
        new Thread(() -> {
            for (int i = 0; i < 500 && box.get() == null; i++) {
                Dialog d = ShadowDialog.getLatestDialog();
                LockSupport.parkNanos(20_000_000L);
                if (d != before && !(d instanceof ProgressDialog) && d.isShowing()) {
                    LockSupport.parkNanos(300_000_000L);
                    box.set((AlertDialog) d);
                    new Handler(Looper.getMainLooper()).post(() -> box.get().getButton(which).performClick());
                }
            }
        }).start();
        action.run();
        // Waits until the box has been found and closed by the posted click.
        waitFor(() -> box.get() != null && !box.get().isShowing());
        return shadowOf(box.get()).getMessage().toString();
    }

    /** The texts of a table row's cells. */
    public static List<String> cells(View row) {
        List<String> texts = new ArrayList<>();
        // Assumes a LinearLayout whose children are all TextViews, as table._fillrow builds them.
        for (int i = 0; i < ((LinearLayout) row).getChildCount(); i++)
            texts.add(((TextView) ((LinearLayout) row).getChildAt(i)).getText().toString());
        return texts;
    }

    /** The visible views below a view, depth first. */
    public static List<View> visible(View view, List<View> found) {
        // A view that is not VISIBLE is skipped together with everything below it.
        if (view.getVisibility() == View.VISIBLE) {
            found.add(view);
            if (view instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                    visible(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }
}
