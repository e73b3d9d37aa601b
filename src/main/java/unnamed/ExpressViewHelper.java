package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Ties an express ad view to the container it is shown in: when the container leaves the window, the ad view is
 * taken out of it and the ad is destroyed.
 */
public class ExpressViewHelper {

    public static void attach(final ViewGroup container, final View adView, final Runnable destroy) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                container.removeOnAttachStateChangeListener(this);
                ViewUtils2.removeView(adView);
                if (destroy != null) {
                    destroy.run();
                }
            }
        });
    }
}
