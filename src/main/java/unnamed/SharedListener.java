package unnamed;

/**
 * Provides one eagerly created shared instance implementing SdkInitHelper.InitCallback.
 */
public final class SharedListener
implements SdkInitHelper.InitCallback {
    public static final SharedListener instance = new SharedListener();
}
