package unnamed;

/** A transformation of a loaded resource: Glide's {@link com.bumptech.glide.load.Transformation}. */
public interface Transformation<T> extends com.bumptech.glide.load.Transformation<T> {
}
