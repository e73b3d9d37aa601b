package unnamed;

/**
 * 监听基类
 */
public interface BaseListener {
}
