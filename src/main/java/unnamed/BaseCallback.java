package unnamed;

/**
 * 回调基类
 */
public interface BaseCallback<T> {
}
