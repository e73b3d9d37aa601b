/*
 * Lets callers register one callback for changes to a pair of positions or to a view at a
 * position.
 */
package unnamed;

import android.view.View;

public interface ListenerSource {
    public void addListener(ChangeListener listener);

    public static interface ChangeListener {
        public void onPositionChanged(int first, int second);

        public void onViewChanged(View view, int position);
    }

}
