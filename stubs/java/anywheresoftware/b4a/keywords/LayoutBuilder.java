// Stand-in for B4A's LayoutBuilder: loads a layout from res/layout into a panel, binds the module's
// _<tag> fields to wrappers of their type, wires the views' events, then runs the layout's designer
// script (designerscripts.LS_<name>), which scales the views by the rate it sets.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static int width, height;

    public static class ViewWrapperAndAnchor {
        public final View view;

        ViewWrapperAndAnchor(View view) {
            this.view = view;
        }
    }

    /**
     * Inflates an Android XML layout resource, where B4A reads its own .bal layout files from the
     * assets.
     */
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String file = name.toLowerCase(BA.cul);
        int first = parent.getChildCount();
        ba.activity.getLayoutInflater().inflate(ba.context.getResources().getIdentifier(file, "layout", ba.packageName), parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = first; i < parent.getChildCount(); i++)
            bind(parent.getChildAt(i), ba, views);
        width = parent.getWidth();
        height = parent.getHeight();
        Class.forName(ba.packageName + ".designerscripts.LS_" + file)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, BALayout.getDeviceScale());
    }

    @SuppressWarnings("unchecked")
    private static void bind(View view, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        if (view.getTag() instanceof String) {
            String tag = ((String) view.getTag()).toLowerCase(BA.cul);
            views.put(tag, new ViewWrapperAndAnchor(view));
            Field field = null;
            try {
                field = ba.activity.getClass().getField("_" + tag);
            } catch (NoSuchFieldException e) {
                // a view whose events the module handles, with no field of its own
            }
            ViewWrapper<View> wrapper = field == null ? new ViewWrapper<>() : (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
            wrapper.setObject(view);
            wrapper.innerInitialize(ba, tag);
            if (field != null)
                field.set(ba.activity, wrapper);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bind(((ViewGroup) view).getChildAt(i), ba, views);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double factor = 1 + scaleRate * ((width + height) / ((320 + 430) * BALayout.getDeviceScale()) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.view.getLayoutParams();
            lp.x *= factor;
            lp.y *= factor;
            if (lp.width > 0)
                lp.width *= factor;
            if (lp.height > 0)
                lp.height *= factor;
            v.view.setLayoutParams(lp);
            if (v.view instanceof TextView)
                ((TextView) v.view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v.view).getTextSize() * factor));
        }
    }
}
