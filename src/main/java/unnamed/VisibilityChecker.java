/*
 * Contract for testing whether a Rect counts as visible and whether an object is one this checker
 * accepts.
 */
package unnamed;

import android.graphics.Rect;

public interface VisibilityChecker {
    boolean isRectVisible(Rect rect);
    boolean accepts(Object target);
}
