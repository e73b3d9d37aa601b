/*
 * Callback pair around one request: start gets target and key, completion adds the response.
 */
package unnamed;

import com.bumptech.glide.request.target.Target;

public interface AdRequestListener {

  void onRequestStart(Target<?> target, Key requestKey);

  void onRequestComplete(
      Target<?> target, Key requestKey, Response<?> response);
}
