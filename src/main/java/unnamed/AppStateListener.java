/*
 * Callback that receives true when the app comes to the foreground and false when it goes to the
 * background.
 */
package unnamed;

/**
 * 应用前后台切换的监听
 */
public interface AppStateListener {
    void onAppStateChanged(boolean isForeground);
}
