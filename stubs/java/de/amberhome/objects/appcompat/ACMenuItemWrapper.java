// Stand-in for the AppCompat wrapper library's ACMenuItem.
package de.amberhome.objects.appcompat;

import android.view.MenuItem;

public class ACMenuItemWrapper {
    private final MenuItem item;

    public ACMenuItemWrapper(MenuItem item) {
        this.item = item;
    }

    public int getId() {
        return item.getItemId();
    }

    public String getTitle() {
        return String.valueOf(item.getTitle());
    }
}
