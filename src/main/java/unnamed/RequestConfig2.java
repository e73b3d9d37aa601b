/*
 * Supplies static shortcuts that each create a new RequestConfig2 and apply one inherited option
 * to it: a transformation, a signature key or a decode class.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class RequestConfig2 extends RequestOptions<RequestConfig2> {
  @CheckResult
  @NonNull
  public static RequestConfig2 of(@NonNull Transformation value) {
    return new RequestConfig2().transform(value);
  }

  @CheckResult
  @NonNull
  public static RequestConfig2 ofKey(@NonNull Key key) {
    return new RequestConfig2().signature(key);
  }

  @CheckResult
  @NonNull
  public static RequestConfig2 ofClass(@NonNull Class<?> clazz) {
    return new RequestConfig2().decode(clazz);
  }
}
