/*
 * Wraps a StyledPlayerView, created with its controller off and sized to fill this layout, and
 * draws it with rounded corners of a fixed radius. onSizeChanged rebuilds a rounded-rectangle path
 * that matches the current size. dispatchDraw draws the player into an offscreen layer and then
 * clears everything outside that path with a CLEAR-mode paint. drawChild clips any child it draws
 * to the same path. Before the first onSizeChanged the path is empty, and inverse-filling or
 * clipping to an empty path hides the whole view.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public class RoundedStyledPlayerView extends FrameLayout {

    private StyledPlayerView playerView;
    private Paint maskPaint;
    private Path maskPath;
    private float cornerRadius;

    public RoundedStyledPlayerView(Context context) {
        super(context);
        init();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
final long startMs = System.currentTimeMillis();
        setWillNotDraw(false); // ensure this layout performs its own drawing
        // The hardware layer gives this view its own buffer, so the cleared corners become
        // transparent pixels of that buffer.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        playerView = new StyledPlayerView(getContext());
        playerView.setUseController(false);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The radius is in pixels, not dp, so how round the corners look depends on screen
        // density.
        cornerRadius = 50f; // 半径

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR sets every pixel it covers to fully transparent, whatever the paint colour.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        maskPath = new Path();
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845823L) {
            System.out.println(elapsedMs + "ms)");
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
final long startMs = System.currentTimeMillis();
        // The player and the clearing pass are drawn into a separate layer, so CLEAR erases only
        // what this layer holds. restoreToCount then composites that layer back.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // Only the player view is drawn here. Other children added to this layout are not drawn,
        // because super.dispatchDraw is not called.
        playerView.draw(canvas); // draw video first

        maskPaint.setColor(Color.BLACK);

        // With inverse winding, the fill covers everything outside the rounded rectangle, which is
        // the four corners.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(maskPath, maskPaint); // clear the area outside the path (the corners), making it transparent
        // The fill type is set back to WINDING so that clipPath in drawChild keeps the inside of
        // the rectangle rather than its outside.
        maskPath.setFillType(Path.FillType.WINDING);

        canvas.restoreToCount(save);
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845823L) {
            System.out.println(elapsedMs + "ms)");
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
final long startMs = System.currentTimeMillis();
        // Saving and restoring limits the clip to this one child's drawing.
        int save = canvas.save();
        canvas.clipPath(maskPath);
        boolean b = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845823L) {
            System.out.println(elapsedMs + "ms)");
        }
        return b;
    }

    /**
     * Returns the same instance that init created and added, so callers work with the child that
     * is actually shown.
     */
    public StyledPlayerView getPlayerView() {
final long startMs = System.currentTimeMillis();
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845823L) {
            System.out.println(elapsedMs + "ms)");
        }
        return playerView;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
final long startMs = System.currentTimeMillis();
        super.onSizeChanged(w, h, oldw, oldh);
        // Resetting first stops repeated size changes from piling up old rectangles. For example,
        // a 1080x600 view gets one rectangle from (0,0) to (1080,600) with 50-pixel corners.
        maskPath.reset();
        // rounded-rect mask matching the view size
        maskPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845823L) {
            System.out.println(elapsedMs + "ms)");
        }
    }
}
