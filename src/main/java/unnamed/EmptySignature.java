package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A simple empty key object that updates nothing in the digest.
 */
public final class EmptySignature implements Key {
  public static final EmptySignature instance = new EmptySignature();

  @NonNull
  public static EmptySignature getInstance() {
    return instance;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
