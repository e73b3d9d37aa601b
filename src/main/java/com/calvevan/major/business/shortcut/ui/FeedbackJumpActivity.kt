/*
 * Pass-through screen with no interaction of its own. As soon as data initialisation runs, it
 * records two tracking events, calls PermissionHelper3.start with itself, and then closes.
 */
package com.calvevan.major.business.shortcut.ui

import android.view.LayoutInflater
import com.blizzard.tool.base.activity.AbstractActivity
import com.calvevan.major.business.databinding.ActivityFeedbackJumpBinding
import unnamed.EventTracker
import unnamed.PermissionHelper3
import unnamed.StringDecoder

/**
 * 中转页：上报埋点并跳转后立即关闭自身
 */
class FeedbackJumpActivity : AbstractActivity<ActivityFeedbackJumpBinding>() {

    override fun initData() {
        EventTracker.trackTwoValues(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        EventTracker.trackTwoValues(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        PermissionHelper3.start(this)
        // Calling finish right after the start call means this activity does not stay open once
        // initData returns. That is also why initListener has nothing to register.
        finish()
    }

    override fun initListener() {
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFeedbackJumpBinding {
        return ActivityFeedbackJumpBinding.inflate(inflater)
    }
}
