// Stand-in for the AppCompat wrapper library's ACActionMenu (an AppCompat ActionMenuView):
// a chosen item raises <name>_MenuItemClick.
package de.amberhome.objects.appcompat;

import android.support.v7.widget.ActionMenuView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACActionMenuWrapper extends ViewWrapper<ActionMenuView> {
    public ACMenuWrapper getMenu() {
        return new ACMenuWrapper(getObject().getMenu());
    }

    @Override
    public void innerInitialize(BA ba, String eventName) {
        getObject().setOnMenuItemClickListener(item -> {
            ba.raiseEvent(getObject(), eventName + "_menuitemclick", new ACMenuItemWrapper(item));
            return true;
        });
    }
}
