/*
 * Adapts MainActivity.handleCallback to NoArgFunction. invoke calls it on the held activity and
 * returns null.
 */
package unnamed;

import com.calvevan.major.module.main.MainActivity;

public final class MainActivityCallback implements NoArgFunction {
    public MainActivityCallback(MainActivity activity) {
        this.activity=activity;
    }

    public final MainActivity activity;

    @Override
    public final Object invoke() {
        activity.handleCallback();
        return null;
    }
}
