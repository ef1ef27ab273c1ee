/*
 * Resizes all views of the courses layout with the B4A layout builder, at scale rate 0.3.
 */
package obletix.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmcourses{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
// Applies the rate set just above to each entry in the views map.
LayoutBuilder.scaleAll(views);
}
}
