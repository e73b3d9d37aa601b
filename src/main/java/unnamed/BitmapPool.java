package unnamed;

/** A pool of reusable bitmaps: Glide's bitmap pool under the name the image-loading copies use. */
public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
