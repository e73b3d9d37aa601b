package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Builds a path animation from separate animatable values for the x and y dimensions.
 */
public class SplitDimensionPathValue implements AnimatablePointValue<PointF, PointF> {
    public final AnimatablePointValue2 xValue;
    public final AnimatablePointValue2 yValue;

    public SplitDimensionPathValue(AnimatablePointValue2 xValue, AnimatablePointValue2 yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override public AnimationInterpolator<PointF, PointF> createAnimation() {
        return new PathAnimation(xValue.createAnimation(), yValue.createAnimation());
    }

    @Override public List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override public boolean isStatic() {
        return xValue.isStatic() && yValue.isStatic();
    }
}
