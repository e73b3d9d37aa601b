/*
 * Receives each CallbackEvent through onEvent; the event type carries no data.
 */
package unnamed;

/**
 * 回调监听中心的监听者
 */
public interface CallbackListener {

    void onEvent(CallbackEvent event);
}
