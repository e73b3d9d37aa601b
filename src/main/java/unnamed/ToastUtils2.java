/*
 * Shows messages through one shared long-duration Toast, created lazily from the application
 * context and reused so that each new text replaces the last one.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils2 {

    public static Toast toast;

    public static void show2(Context context, String message) {
       showToast(context,message,false);
    }

    public static Toast getToast() {
        return toast;
    }

    public static Toast setToast(Toast newToast) {
        toast = newToast;
        return toast;
    }

    public static void showToast(Context context, String args, boolean z) {
        // The boolean goes to TaskExecutor2 unchanged, and show2 always passes false.
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        // The second null check under the class lock keeps two racing tasks from
                        // creating two Toasts.
                        if (getToast() == null) {
                            setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                        }
                    }
                }
                getToast().setText(args);
                getToast().show();
            }
        }, z);
    }

}
