/*
 * A lazily created singleton whose load reads the stored key text at once and hands it to the
 * callback on the calling thread before returning.
 */
package unnamed;

import android.content.Context;

/**
 * 本地保存的密钥配置，取出后交给回调（空表示没有密钥）
 */
public class KeyConfigManager {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile KeyConfigManager instance;

    public static KeyConfigManager getInstance() {
        if (instance == null) {
            synchronized (KeyConfigManager.class) {
                if (instance == null) {
                    instance = new KeyConfigManager();
                }
            }
        }
        return instance;
    }

    public interface KeysCallback {
        void onKeys(String keys);
    }

    public void load(Context context, KeysCallback callback) {
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(""));
        callback.onKeys(store.getString(StringDecoder.decode("")));
    }
}
