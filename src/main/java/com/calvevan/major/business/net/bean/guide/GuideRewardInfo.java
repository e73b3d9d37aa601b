package com.calvevan.major.business.net.bean.guide;

/**
 * 新手任务奖励信息
 */
public class GuideRewardInfo {
}
