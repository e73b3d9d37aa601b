/*
 * Shows a tip dialog with only a close button. The companion show assigns the callback before
 * displaying the dialog, and onViewCreated makes the close button invoke that callback, if any,
 * and then dismiss.
 */
package com.obtalor.apathy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.obtalor.apathy.databinding.QingsongDialogTipBinding
import com.calvevan.major.base.dialog.BaseFragmentDialog
import unnamed.StringTable
import unnamed.UnitValue

class QingsongTipDialog : BaseFragmentDialog<QingsongDialogTipBinding>() {

    companion object {

        fun show(manager: FragmentManager, callback: () -> UnitValue) {
            QingsongTipDialog().apply {
                this.callback = callback
            }.show(manager, StringTable.decode(""))
        }

    }

    override fun onViewCreated(savedInstanceState: Bundle?) = with(binding) {
        btnClose.setOnClickListener {
            callback?.invoke()
            // Dismissing while allowing state loss lets the close still work after the host has
            // already saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {}

    override fun getDialogMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_36)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): QingsongDialogTipBinding {
        return QingsongDialogTipBinding.inflate(inflater)
    }

}
