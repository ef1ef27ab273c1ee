// Stand-in for B4A's ServiceHelper: this app's starter module is no service, so none is started
// before an activity; the activity goes on at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        public static boolean startFromActivity(BA ba, Runnable afterStart, boolean isStartedFromService) {
            return true;
        }
    }
}
