package unnamed;

/** A loaded image resource: Glide's resource type under the name the image-loading copies use. */
public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
