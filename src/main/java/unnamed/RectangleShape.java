package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements ShapeContent {
    public final String name;
    public final AnimatablePointValue<PointF, PointF> position;
    public final AnimatableFloatValue size;
    public final AnimatablePointValue2 cornerRadius;
    public final boolean reversed;

    public RectangleShape(String name, AnimatablePointValue<PointF, PointF> position,
                          AnimatableFloatValue size, AnimatablePointValue2 cornerRadius, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    @Override
    public String toString() {
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }

    public String getName() {
        return name;
    }

    @Override
    public ContentNode toContent(LottieDrawable drawable, LayerModel layer) {
        return new RectangleContent(drawable, layer, this);
    }

    public AnimatableFloatValue getSize() {
        return size;
    }

    public AnimatablePointValue2 getCornerRadius() {
        return cornerRadius;
    }

    public AnimatablePointValue<PointF,PointF> getPosition() {
        return position;
    }

    public boolean isReversed() {
        return reversed;
    }
}
