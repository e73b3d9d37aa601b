/*
 * Draws a filled, anti-aliased circle centred in the view and as large as fits, using one Paint
 * built by every constructor before any drawing.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.StringDecoder;

public class ClickView extends View {
    public Paint paint;

    public ClickView(Context context) {
        super(context);
        initPaint();
    }

    public ClickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The radius is half the smaller side, so the circle touches the shorter edges; for a
        // 100x60 view r is 30 and the centre is (50, 30), with integer division dropping any odd
        // pixel.
        int r = width < height ? width / 2 : height / 2;
        canvas.drawCircle(width / 2, height / 2, r, paint);
    }

    /**
     * Final and called from each constructor, so paint is set before the first onDraw.
     */
    public final void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor(StringDecoder.decode("")));
    }
}
