package unnamed;

/**
 * 微信回调页的宿主（RespTimingLogger.onResp 的第一个参数；调用方不读它的成员）
 */
public final class Preferences {
}
