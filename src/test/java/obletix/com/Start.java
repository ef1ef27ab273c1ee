/*
 * Launches main from its launcher entry and prints, depth first, every visible TextView under the
 * window's decor view with its class, tag, text and hint. It asserts nothing; its output shows the
 * first screen.
 */
package obletix.com;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The start: runs the records server stand-in on a free port with HTTP pointed at it, launches the app
 * from its launcher entry and prints the screen's visible views with their texts.
 * Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Host.useServer();
        Activity activity = Host.start();
        // The decor view spans the whole window, so the app's BALayout and its views are below it.
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " ==");
        for (View v : Host.visible(screen, new ArrayList<>()))
            if (v instanceof TextView)
                System.out.println(v.getClass().getSimpleName() + " [" + v.getTag() + "] text=\"" + ((TextView) v).getText() + "\" hint=\"" + ((TextView) v).getHint() + "\"");
    }
}
