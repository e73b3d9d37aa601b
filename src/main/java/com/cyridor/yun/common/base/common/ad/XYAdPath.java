/*
 * Immutable pair of a first-level source, activityEntrance, and a second-level source, activityId,
 * describing where an ad came from. Being Serializable, it can travel in an Intent or a Bundle.
 * Both fields are final and may be null.
 */
package com.cyridor.yun.common.base.common.ad;

/**
 * 广告来源路径：一级来源 + 二级来源
 */
public class XYAdPath implements java.io.Serializable {
    private final String activityEntrance;
    private final String activityId;

    public XYAdPath(String activityEntrance, String activityId) {
        this.activityEntrance = activityEntrance;
        this.activityId = activityId;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivityId() {
        return activityId;
    }
}
