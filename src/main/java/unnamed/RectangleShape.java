/*
 * Immutable Lottie content model for a rectangle, holding its animatable position, size and corner
 * radius plus a name and a hidden flag. toContent turns it into a RectangleContent, passing this
 * model along with the drawable and layer it is given.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class RectangleShape implements ContentModel {
    public final String name;
    /**
     * Position is typed as a general PointF-to-PointF animatable value rather than an
     * AnimatablePointValue like size, so any animatable source of points can be supplied.
     */
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatablePointValue size;
    public final AnimatableFloatValue cornerRadius;
    public final boolean hidden;

    public RectangleShape(String name, AnimatableValue<PointF, PointF> position,
                          AnimatablePointValue size, AnimatableFloatValue cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public String toString() {
        // Only position and size appear in this text; name, corner radius and the hidden flag are
        // left out.
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }

    public String getName() {
        return name;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // A new content object is built on every call; nothing is cached on the model.
        return new RectangleContent(drawable, layer, this);
    }

    public AnimatablePointValue getSize() {
        return size;
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public AnimatableValue<PointF,PointF> getPosition() {
        return position;
    }

    public boolean isHidden() {
        return hidden;
    }
}
