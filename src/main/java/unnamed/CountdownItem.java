/*
 * An animation-sequence item that shows a white countdown TextView in the top-end corner. start
 * drives it with a CountDownTimer that updates the text each second, stop cancels the timer, and
 * tapping the text reports a close to the listener with this item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 动画序列：倒计时（endTime - startTime 秒），点击即关闭
 */
public class CountdownItem extends CloseReason {
    public CountDownTimer timer;

    public CountdownItem(long startTime, long endTime, AnimListener listener) {
        super(startTime, endTime, listener);
    }

    @Override
    public View onCreateView(Context context) {
        TextView countdown = new TextView(context);
        countdown.setTextColor(Color.WHITE);
        // Before start, the text shows the whole span: startTime 2 and endTime 7 show 5.
        countdown.setText(String.valueOf(endTime - startTime));
        countdown.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose(this);
            }
        });
        return countdown;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
    }

    @Override
    public void start() {
        super.start();
        // view is the one held by CloseReason; when it is null there is nothing to update, so no
        // timer starts.
        final TextView countdown = (TextView) view;
        if (countdown == null) {
            return;
        }
        // The span in seconds becomes milliseconds, with one tick each second.
        timer = new CountDownTimer((endTime - startTime) * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the number doesn't drop early: 4200 ms left shows 5, and 4000 shows
                // 4.
                countdown.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // The last onTick need not land on zero, so the finish writes 0 itself.
                countdown.setText(String.valueOf(0));
            }
        }.start();
    }

    @Override
    public void stop() {
        // The timer is cancelled before super.stop so no tick writes to the view after the item
        // stops; clearing the field makes a second stop do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.stop();
    }
}
