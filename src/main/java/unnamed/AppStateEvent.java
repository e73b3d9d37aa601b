/*
 * An immutable event that tells whether the app moved to the foreground (true) or the background
 * (false).
 */
package unnamed;

/**
 * 应用前后台切换事件（经 EventBus 发出）
 */
public class AppStateEvent {
    public final boolean foreground;

    public AppStateEvent(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }
}
