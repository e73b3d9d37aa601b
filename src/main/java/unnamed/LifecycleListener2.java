/*
 * Declares three no-argument callbacks for start, stop and destroy events.
 */
package unnamed;

public interface LifecycleListener2 {

    void onStart();

    void onStop();

    void onDestroy();
}
