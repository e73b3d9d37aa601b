package unnamed;

/**
 * JS 桥对象的标记接口
 */
public interface BridgeBase {
}
