/*
 * One device match rule: a list of conditions and two integer lists, exposed through getters that
 * keep the underscored field names.
 */
package com.test.rommatch.entity;

import java.util.List;

/**
 * 一条机型匹配规则：全部条件满足时使用其权限列表
 */
public class MatchItem {
    /**
     * Null when the rule lists no conditions; no empty-list default is applied.
     */
    public List<FeatureItem> feature_items;
    public List<Integer> permissions;
    public List<Integer> allpermissions;

    public List<FeatureItem> getFeature_items() {
        return feature_items;
    }

    public List<Integer> getPermissions() {
        return permissions;
    }

    public List<Integer> getAllpermissions() {
        return allpermissions;
    }
}
