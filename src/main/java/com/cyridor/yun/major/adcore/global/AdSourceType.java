/*
 * Lists the six ad formats an ad source can serve.
 */
package com.cyridor.yun.major.adcore.global;

/**
 * 广告源类型
 */
public enum AdSourceType {
    REWARD_VIDEO,
    FULL_VIDEO,
    FEED,
    INTERACTION,
    SPLASH,
    BANNER
}
