/*
 * One step of an ad animation sequence, with timing, listener and view inherited from CloseReason.
 * It creates a full-screen translucent black mask that starts invisible and fades in over 500 ms
 * when started. A tap on the mask reports a try-play click with code 2.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 动画序列：半透明遮罩淡入，点击即试玩
 */
public class FadeInItem extends CloseReason {

    public FadeInItem(long startTime, long endTime, AnimListener listener) {
        super(startTime, endTime, listener);
    }

    @Override
    public View onCreateView(Context context) {
        View mask = new View(context);
        // An alpha of 102 out of 255 makes the black about 40% opaque, so the content below stays
        // visible.
        mask.setBackgroundColor(Color.argb(102, 0, 0, 0));
        // Starts fully transparent, so the fade in start has a starting point and the mask doesn't
        // flash before it.
        mask.setAlpha(0f);
        mask.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickForTryPlay(2);
            }
        });
        return mask;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void start() {
        super.start();
        // view stays null until the base class has created it, so calling start before then skips
        // the fade.
        if (view != null) {
            // This animates the view's alpha, which multiplies with the 40% colour, so the final
            // darkening is 40%.
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(500).start();
        }
    }
}
