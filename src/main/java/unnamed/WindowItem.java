/*
 * One step of an animation sequence. Its view is a white vertical box with a black title above
 * dark-gray text, and the start time, end time and listener are handed to CloseReason. A click
 * anywhere on the box reports a try-play click with code 3 to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 动画序列：标题加说明的小窗，点击即试玩
 */
public class WindowItem extends CloseReason {
    public final String title;
    public final String text;

    public WindowItem(String title, String text, long startTime, long endTime, AnimListener listener) {
        super(startTime, endTime, listener);
        this.title = title;
        this.text = text;
    }

    @Override
    public View onCreateView(Context context) {
        LinearLayout window = new LinearLayout(context);
        window.setOrientation(LinearLayout.VERTICAL);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.DKGRAY);
        window.addView(titleView);
        window.addView(textView);
        // The listener is read when the click happens, not when the view is built, and a null
        // listener makes the click do nothing.
        window.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickForTryPlay(3);
            }
        });
        return window;
    }
}
