// Stand-in for B4A's BALayout: the activity's root panel, on which each view stands at its own position.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

public class BALayout extends AbsoluteLayout {
    private static float scale = 1;

    public BALayout(Context context) {
        super(context);
    }

    public static void setDeviceScale(float deviceScale) {
        scale = deviceScale;
    }

    public static float getDeviceScale() {
        return scale;
    }
}
