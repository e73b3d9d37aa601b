/*
 * Activity that only supplies its container layout through view binding and a status-bar setting,
 * leaving data loading empty for the base activity's lifecycle hooks.
 */
package com.obtalor.apathy

import android.view.LayoutInflater
import com.blizzard.tool.base.activity.AbstractActivity
import com.obtalor.apathy.databinding.QingsongActivityContainerBinding
import unnamed.StatusBarHelper

class QingsongContainerActivity : AbstractActivity<QingsongActivityContainerBinding>() {


    override fun initStatusBar() {
        // Passing false turns light status-bar mode off.
        StatusBarHelper.setLightStatusBar(this, false)
    }

    override fun initData() {

    }

    override fun getViewBinding(inflater: LayoutInflater): QingsongActivityContainerBinding {
        return QingsongActivityContainerBinding.inflate(inflater)
    }
}
