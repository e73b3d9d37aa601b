/*
 * A plain mutable record with no logic: every field is public and starts as zero, false or null,
 * so readers must allow for fields that the filling step never set.
 */
package unnamed;

import java.util.List;

/**
 * 广告结果：服务端返回的条目（JsonUtils3.fillItem 填写）与 AdManager2 读写的状态
 */
public class ItemInfo {
    // JsonUtils3.fillItem
    public String name;
    public boolean visible;
    public int priority;
    public int weight;
    public MetaInfo meta;
    public boolean selected;
    public String tag;
    public boolean locked;
    public List<String> labels;
    public long updatedAt;

    // AdManager2
    /** 请求状态码：200 成功，500 失败，-1 无网络，-2 已拒绝 */
    public int code;
    public String adUrl;
    public boolean showAd;
    public int retryCount;
    public boolean enabled;
    public long timestamp;
}
