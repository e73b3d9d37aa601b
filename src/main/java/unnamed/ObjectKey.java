/*
 * Wraps any non-null object as a cache key. Equality and hash come from the wrapped object, and
 * the disk cache key is the object's toString text encoded with CHARSET.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A simple {@link Key} implementation that wraps an {@link Object}.
 */
public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(@NonNull Object object) {
    this.object = Preconditions.checkNotNull(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Two objects with equal toString text but unequal equals share a disk key, yet they stay
    // distinct keys in memory.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }
}
