/*
 * Data holder that extends ItemInfo with parsed config fields, the request status and allowed
 * positions set by AdManager2, and ad details appended to request payloads.
 */
package unnamed;

import java.util.List;

/**
 * 广告配置：结果条目加上配置项（JsonUtils3.parseDetail 填写，AdManager2 保存为 JSON）
 */
public class DetailInfo extends ItemInfo {
    // JsonUtils3.parseDetail
    public boolean flagged;
    public String token;
    public String endpoint;
    public String trackingId;
    public String group;
    public boolean active;
    public boolean verified;
    public long expiresAt;
    public boolean pinned;
    public String region;
    public String owner;
    public List<String> aliases;

    // AdManager2
    /** 请求状态：200 成功，500 失败，-1 无网络，-2 已拒绝 */
    public int status;
    /**
     * Filled by AdManager2 next to status.
     */
    public String trackKey;
    /** 允许的广告位，空表示不限 */
    public List<String> allowedPositions;

    // AdRequestHelper.appendPayload
    public String adId;
    public String adName;
    public String adType;
    public String adPrice;
}
