/*
 * Reads the stored flag for whether the new-user guide task is finished, treating a missing key as
 * not finished. isGdtNewUserProgress is simply its negation.
 */
package com.calvevan.major.module.dialog.guide

import unnamed.MmkvHelper

/**
 * 新手任务状态
 */
object GuideRewardUtils {

    /**
     * Whoever writes the finished flag must use this same key, or the check keeps reading the
     * default false.
     */
    const val KEY_FINISH_GUIDE = "guide_reward_finished"

    /**
     * 新手任务是否已完成
     */
    @JvmStatic
    fun isFinishGuide(): Boolean = MmkvHelper.getBooleanWithDefault(KEY_FINISH_GUIDE, false)

    /**
     * 新手任务进行中（尚未完成）
     */
    @JvmStatic
    fun isGdtNewUserProgress(): Boolean = !isFinishGuide()
}
