// Stand-in for the AppCompat wrapper library's ACPopupMenu (an AppCompat PopupMenu):
// a chosen item raises <EventName>_ItemClicked.
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.PopupMenu;
import android.view.View;

import anywheresoftware.b4a.BA;

public class ACPopupMenuWrapper {
    private PopupMenu popup;

    public void Initialize(BA ba, String eventName, View anchor) {
        popup = new PopupMenu(ba.context, anchor);
        popup.setOnMenuItemClickListener(item -> {
            ba.raiseEvent(popup, eventName + "_itemclicked", new ACMenuItemWrapper(item));
            return true;
        });
    }

    public void AddMenuItem(int id, CharSequence title, Drawable icon) {
        popup.getMenu().add(0, id, 0, title).setIcon(icon);
    }

    public void Show() {
        popup.show();
    }
}
