/*
 * Hides the soft keyboard for an activity by asking the InputMethodManager to hide input for the
 * window token of the decor view. A null activity or a null manager makes it do nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

/**
 * Description: 键盘工具类
 */
public class KeyboardUtils {

    /**
     * Hide keyboard.
     *
     * @param activity activity.
     */
    public static void hideKeyboard ( Activity activity ) {
        if ( activity == null ) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(StringDecoder.decode(""));
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
