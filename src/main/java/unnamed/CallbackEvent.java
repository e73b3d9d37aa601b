package unnamed;

/**
 * 回调监听中心分发的事件
 */
public class CallbackEvent {
}
