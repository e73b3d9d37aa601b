package unnamed;

/**
 * 广告缓存的基类：值的类型由子类给出
 */
public class BaseAdCache<T> {
}
