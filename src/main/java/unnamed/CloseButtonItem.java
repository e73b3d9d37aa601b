/*
 * A sequence effect whose view is a close icon placed in the top end corner; tapping it reports
 * this item to the listener's onClose.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 动画序列：关闭按钮，点击即关闭
 */
public class CloseButtonItem extends CloseReason {

    public CloseButtonItem(long startTime, long endTime, AnimListener listener) {
        super(startTime, endTime, listener);
    }

    @Override
    public View onCreateView(Context context) {
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The listener is final in CloseReason but may be null, so a tap with no listener does
        // nothing.
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose(this);
            }
        });
        return close;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Overrides the centred default so the button sits at the top end, the right edge in
        // left-to-right layouts.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
    }
}
