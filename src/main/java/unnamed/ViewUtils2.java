/*
 * Detaches a view from its parent group.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of the ad views.
 */
public class ViewUtils2 {

    /** Takes the view out of its parent, if it has one. */
    public static void removeView(View view) {
        // The instanceof check also rejects a null parent, so a view with no parent, or a null
        // view, is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
