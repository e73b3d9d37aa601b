/*
 * Lets a point position animate with separate keyframes for x and y by pairing two float
 * animatables. Only createAnimation and isStatic do any work.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Builds a path animation from separate animatable values for the x and y dimensions.
 */
public class SplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final AnimatableFloatValue xValue;
    public final AnimatableFloatValue yValue;

    public SplitDimensionPathValue(AnimatableFloatValue xValue, AnimatableFloatValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    /**
     * Each call builds fresh animations for both axes and combines them into a single PointF
     * animation.
     */
    @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitDimensionPathKeyframeAnimation(xValue.createAnimation(), yValue.createAnimation());
    }

    /**
     * No combined keyframe list exists because each axis keeps its own, so callers must use
     * createAnimation.
     */
    @Override public List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    /**
     * The point is static only when both axes are; one animated axis makes the whole point
     * animated.
     */
    @Override public boolean isStatic() {
        return xValue.isStatic() && yValue.isStatic();
    }
}
