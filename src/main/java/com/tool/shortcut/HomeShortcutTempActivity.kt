/*
 * Acts as a pass-through activity that sends its launching intent on to HomeShortcutActivity and
 * then finishes itself.
 */
package com.tool.shortcut

import android.view.LayoutInflater
import com.blizzard.tool.base.activity.AbstractActivity
import com.tool.shortcut.databinding.ActivityHomeShortcutTempBinding
import unnamed.StringDecoder

class HomeShortcutTempActivity : AbstractActivity<ActivityHomeShortcutTempBinding>() {

    override fun jumpToHomeShortcut() {
        StringDecoder.decode("")
        StringDecoder.decode("")
            val intent = intent
        // Reusing the received intent with a new target class carries its extras and flags over to
        // HomeShortcutActivity, and finish removes this activity from the back stack.
        intent.setClass(this,HomeShortcutActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onDestroyView() {

    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityHomeShortcutTempBinding {
        return ActivityHomeShortcutTempBinding.inflate(inflater)
    }


}
