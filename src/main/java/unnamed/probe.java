package unnamed;

/**
 * SDK 初始化回调的标记接口（SdkInitHelper.InitCallback 继承）
 */
public interface probe {
}
