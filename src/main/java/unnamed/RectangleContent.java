/*
 * Turns a rectangle shape model into a Lottie path. The constructor builds keyframe animations
 * from the shape's position, size and optional corner radius and registers each with the layer.
 * getPath then reads their current values into one reused Path and RectF on every call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

/**
 * The drawn content of a {@link RectangleShape}: a rectangle of the shape's animated size centred on its
 * animated position, with corners rounded by its animated corner radius (at most half the shorter side);
 * a hidden shape draws nothing.
 */
public class RectangleContent implements Content {
    public final String name;
    public final boolean hidden;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    public final BaseKeyframeAnimation<?, Float> cornerRadiusAnimation;
    /**
     * Reused across calls, so each getPath overwrites the path it returned before; a caller must
     * not keep that path across frames.
     */
    public final Path path = new Path();
    public final RectF rect = new RectF();

    public RectangleContent(LottieDrawable drawable, BaseLayer layer, RectangleShape shape) {
        this.name = shape.getName();
        this.hidden = shape.isHidden();
        this.drawable = drawable;
        positionAnimation = shape.getPosition().createAnimation();
        sizeAnimation = shape.getSize().createAnimation();
        // A shape without a corner radius gets no animation here, and getPath then draws square
        // corners.
        cornerRadiusAnimation = shape.getCornerRadius() == null ? null : shape.getCornerRadius().createAnimation();
        layer.addAnimation(positionAnimation);
        layer.addAnimation(sizeAnimation);
        if (cornerRadiusAnimation != null) {
            layer.addAnimation(cornerRadiusAnimation);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Ignores the neighbouring contents; the rectangle's path depends only on its own animations.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    public Path getPath() {
        // Reset first so the previous frame's rectangle is not added to again; a hidden shape
        // returns this empty path.
        path.reset();
        if (hidden) {
            return path;
        }
        PointF size = sizeAnimation.getValue();
        PointF position = positionAnimation.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        float radius = cornerRadiusAnimation == null ? 0f : cornerRadiusAnimation.getValue();
        // Clamped to half the shorter side: size 100×40 with radius 30 gives half-sizes 50 and 20,
        // so the radius becomes 20 and both ends are fully round.
        radius = Math.min(radius, Math.min(halfWidth, halfHeight));
        // Centred on the position: at (10, 10) that size spans -40 to 60 across and -10 to 30
        // down.
        rect.set(position.x - halfWidth, position.y - halfHeight, position.x + halfWidth, position.y + halfHeight);
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        return path;
    }
}
