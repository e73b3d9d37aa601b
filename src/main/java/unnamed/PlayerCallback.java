package unnamed;

/**
 * 播放器回调（标记接口）
 */
public interface PlayerCallback {
}
