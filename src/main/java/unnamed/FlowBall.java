/*
 * Contract for a float on the live wallpaper. The chosen implementation draws on the engine's
 * canvas and handles touches, remove releases it when it is swapped out, and reset restores it.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.calvevan.major.module.wallpaper.LiveWallpaperService;

/**
 * 动态壁纸上的浮标：由 FlowBallController 选中后绘制、接收触摸
 */
public interface FlowBall {

    void draw(Canvas canvas, LiveWallpaperService.LiveEngine engine);

    void onTouchEvent(MotionEvent event, LiveWallpaperService.LiveEngine engine);

    /**
     * 换下时释放（停止动画等）
     */
    void remove();

    /**
     * 重新选中时恢复展示
     */
    void reset();
}
