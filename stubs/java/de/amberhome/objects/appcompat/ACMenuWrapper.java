// Stand-in for the AppCompat wrapper library's ACMenu: the menu of an action menu.
package de.amberhome.objects.appcompat;

import android.graphics.Bitmap;
import android.view.Menu;

public class ACMenuWrapper {
    private final Menu menu;

    ACMenuWrapper(Menu menu) {
        this.menu = menu;
    }

    public void Add(int itemId, int order, CharSequence title, Bitmap icon) {
        // The icon is dropped here, whereas the library's Add puts it on the item.
        menu.add(0, itemId, order, title);
    }
}
