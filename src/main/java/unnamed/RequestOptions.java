package unnamed;

import com.bumptech.glide.request.BaseRequestOptions;

/** The options of an image request: Glide's {@link BaseRequestOptions} (transform, signature, decode ...). */
public abstract class RequestOptions<T extends RequestOptions<T>> extends BaseRequestOptions<T> {
}
