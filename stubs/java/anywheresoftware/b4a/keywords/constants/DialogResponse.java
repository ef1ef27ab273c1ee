// Stand-in for B4A's DialogResponse: the button that closed a message box.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    /**
     * Only POSITIVE is defined here; B4A also has CANCEL and NEGATIVE.
     */
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
}
