// Stand-in for the AppCompat wrapper library's ACEditText (an AppCompat text field).
package de.amberhome.objects.appcompat;

import android.widget.EditText;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ACEditTextWrapper extends ViewWrapper<EditText> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }
}
