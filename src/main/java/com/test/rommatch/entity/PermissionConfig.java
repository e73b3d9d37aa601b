/*
 * Root of the device matching configuration: a single list of match rules.
 */
package com.test.rommatch.entity;

import java.util.List;

/**
 * 机型匹配配置文件
 */
public class PermissionConfig {
    public List<MatchItem> match_items;

    public List<MatchItem> getMatch_items() {
        return match_items;
    }
}
