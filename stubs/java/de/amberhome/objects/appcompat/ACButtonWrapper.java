// Stand-in for the AppCompat wrapper library's ACButton (an AppCompat button).
package de.amberhome.objects.appcompat;

import android.widget.Button;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ACButtonWrapper extends ViewWrapper<Button> {
}
