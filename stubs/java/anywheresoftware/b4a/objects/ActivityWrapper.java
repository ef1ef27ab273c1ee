// Stand-in for B4A's ActivityWrapper: the activity's root panel (BA.vg) as the module sees it.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, this.ba.vg);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        ba.vg.addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void RemoveViewAt(int index) {
        ba.vg.removeViewAt(index);
    }

    public void RemoveAllViews() {
        ba.vg.removeAllViews();
    }

    public void Finish() {
        ba.activity.finish();
    }
}
