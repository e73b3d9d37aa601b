/*
 * Combines Future and Glide's Target into one result-carrying type.
 */
package unnamed;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Future;

public interface ResultFuture<R> extends Future<R>, Target<R> {
}
