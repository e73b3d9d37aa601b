/*
 * Shows a confirmation dialog whose message arrives through fragment arguments and which runs a
 * caller-supplied callback only on confirm. The companion show sets the callback, stores the
 * message and then displays the dialog. onViewCreated later reads the message back through the
 * lazy argument property and wires both buttons, each of which dismisses the dialog.
 */
package com.obtalor.apathy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.obtalor.apathy.databinding.QingsongDialogPermissionBinding
import com.calvevan.major.base.dialog.BaseFragmentDialog
import unnamed.StringTable
import unnamed.UnitValue
import unnamed.withArguments

class QingsongPermissionDialog : BaseFragmentDialog<QingsongDialogPermissionBinding>() {

    companion object {

        fun show(manager: FragmentManager, argument: String, callback: () -> UnitValue): QingsongPermissionDialog {
            return QingsongPermissionDialog().apply {
                this.callback = callback
                // Stored under a key decoded from the same input that the argument property reads,
                // so the two must stay in step.
                withArguments(StringTable.decode("") to argument)
                show(manager, StringTable.decode(""))
            }
        }

    }

    // Read from the fragment arguments on first access; fails if the argument is missing
    val argument: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringTable.decode("")) as String
    }

    override fun onViewCreated(savedInstanceState: Bundle?) = with(binding) {
        tvMessage.text = argument
        btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The callback runs before dismissal and is skipped when none was set; cancel never runs
        // it.
        btnConfirm.setOnClickListener {
            callback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {}

    override fun getDialogMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_36)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): QingsongDialogPermissionBinding {
        return QingsongDialogPermissionBinding.inflate(inflater)
    }

}
