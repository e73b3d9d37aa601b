package unnamed;

/** A cache key of the image loader: Glide's {@link com.bumptech.glide.load.Key} (updateDiskCacheKey, CHARSET). */
public interface Key extends com.bumptech.glide.load.Key {
}
