/*
 * Plain mutable holder with public fields and no logic of its own.
 */
package unnamed;

/**
 * 服务端下发的渠道配置：渠道、是否按底价请求、登录凭证
 */
public class AdConfigBase {
    public String channel;
    public boolean faPriceEnabled;
    public String loginToken;
}
