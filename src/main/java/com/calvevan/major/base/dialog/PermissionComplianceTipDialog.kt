/*
 * Tip dialog placed at the top of the screen, showing the message argument that show stores.
 */
package com.calvevan.major.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.calvevan.major.databinding.DialogPermissionComplianceTipBinding

/**
 * 权限用途说明弹窗：系统权限弹窗出现时，在页面顶部说明申请该权限的用途
 */
class PermissionComplianceTipDialog : BaseFragmentDialog<DialogPermissionComplianceTipBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogPermissionComplianceTipBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // Overriding initView drops the base forwarding to onViewCreated. A missing argument shows
        // an empty message.
        binding.tvMessage.text = arguments?.getString(KEY_MESSAGE).orEmpty()
    }

    override fun onStart() {
        // super.onStart sets CENTER first, so this call must come after it to move the window to
        // the top.
        super.onStart()
        dialog?.window?.setGravity(Gravity.TOP)
    }

    companion object {
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, message: String): PermissionComplianceTipDialog {
            val dialog = PermissionComplianceTipDialog()
            // Stored in arguments rather than in a field, so the message survives the fragment
            // being recreated.
            dialog.arguments = Bundle().apply { putString(KEY_MESSAGE, message) }
            dialog.show(fragmentManager, PermissionComplianceTipDialog::class.java.simpleName)
            return dialog
        }
    }
}
