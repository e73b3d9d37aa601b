package unnamed;

/**
 * 加载器链的上级持有者；没有上级的链返回 null
 */
public class AdChainHolder {
}
