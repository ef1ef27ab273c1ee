// Stand-in for B4A's Msgbox: a modal message box. The caller waits, in a nested loop over the main
// thread's message queue, until the box is closed, and gets the button that was pressed.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog current;

    public static int msgbox(CharSequence message, CharSequence title, String positive, String cancel, String negative, Context context) {
        int[] result = {DialogInterface.BUTTON_NEUTRAL};
        DialogInterface.OnClickListener listener = (d, which) -> result[0] = which;
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            b.setPositiveButton(positive, listener);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, listener);
        if (negative.length() > 0)
            b.setNegativeButton(negative, listener);
        AlertDialog dialog = current = b.create();
        dialog.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
            next.setAccessible(true);
            recycle.setAccessible(true);
            while (dialog.isShowing()) {
                Message msg = (Message) next.invoke(Looper.myQueue());
                if (msg == null)
                    break;
                msg.getTarget().dispatchMessage(msg);
                recycle.invoke(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        current = null;
        return result[0];
    }

    public static void dismiss(boolean closeAll) {
        if (current != null)
            current.dismiss();
    }
}
