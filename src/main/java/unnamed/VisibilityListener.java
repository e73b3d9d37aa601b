/*
 * Reports a visibility change as the previous and the new visible state.
 */
package unnamed;

public interface VisibilityListener {
    void onVisibilityChanged(boolean originVisibility, boolean nowVisibility);
}
