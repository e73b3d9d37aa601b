/*
 * A display-only switch: onDraw paints a rounded track and a round thumb whose colours and
 * position depend on checked. setColors and setChecked store new values and call invalidate so the
 * next draw reflects them.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 引导动画里仿系统设置页的开关（只显示，不响应点击）
 */
public class Switch extends View {
    /**
     * Reused across draws so onDraw allocates no objects.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public int trackOffColor = Color.LTGRAY;
    public int trackOnColor = Color.BLUE;
    public int thumbOffColor = Color.WHITE;
    public int thumbOnColor = Color.WHITE;
    public boolean checked;

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Switch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param trackOff 关闭时底色
     * @param trackOn  开启时底色
     * @param thumbOff 关闭时圆点色
     * @param thumbOn  开启时圆点色
     */
    public void setColors(int trackOff, int trackOn, int thumbOff, int thumbOn) {
        this.trackOffColor = trackOff;
        this.trackOnColor = trackOn;
        this.thumbOffColor = thumbOff;
        this.thumbOnColor = thumbOn;
        // Requests a redraw so the new colours appear without a state change.
        invalidate();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The corner radius is half the height, so the track's ends are full semicircles.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(checked ? trackOnColor : trackOffColor);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(checked ? thumbOnColor : thumbOffColor);
        // Thumb centre sits one radius in from the left when off and from the right when on;
        // example: width 100, height 40 gives r 20 and cx 20 or 80.
        float cx = checked ? w - r : r;
        // Thumb radius is 80 percent of half the height, 16 for a 40-pixel height, leaving a ring
        // of track visible around it.
        canvas.drawCircle(cx, r, r * 0.8f, paint);
    }
}
