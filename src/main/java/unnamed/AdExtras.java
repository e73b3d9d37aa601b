package unnamed;

/**
 * 分发广告配置结果时附带的参数
 */
public interface AdExtras {

    /** 不带参数 */
    interface EmptyExtras extends AdExtras {
    }
}
