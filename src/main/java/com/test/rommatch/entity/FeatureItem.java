/*
 * One match condition read as three strings with getters and no logic of its own.
 */
package com.test.rommatch.entity;

/**
 * 匹配条件：key（检查项）、condition（比较方式）、value
 */
public class FeatureItem {
    public String key;
    public String condition;
    public String value;

    public String getKey() {
        return key;
    }

    public String getCondition() {
        return condition;
    }

    public String getValue() {
        return value;
    }
}
