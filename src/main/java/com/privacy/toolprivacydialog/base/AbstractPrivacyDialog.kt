/*
 * Base dialog for the channel privacy prompts: it inflates one shared layout, wires four buttons
 * to a PrivacyDialogListener and fixes the window to full width. Subclasses name themselves as T,
 * so setListener can return the concrete type for chained calls. Cancelling by back key or outside
 * touch is switched off, so only the buttons end the dialog. Agree, disagree and close dismiss the
 * dialog before notifying the listener, while the policy button notifies and leaves the dialog
 * open.
 */
package com.privacy.toolprivacydialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.privacy.toolprivacydialog.R
import unnamed.PrivacyDialogManager

/**
 * 渠道隐私弹窗的基类：同意 / 不同意 / 隐私政策 / 关闭，结果交给 PrivacyDialogListener。
 * T 为渠道弹窗自身的类型，setListener 返回它本身。
 */
abstract class AbstractPrivacyDialog<T : AbstractPrivacyDialog<T>> : DialogFragment() {

    /**
     * Null until setListener is called; every click handler uses a safe call, so without a
     * listener clicks still dismiss but report nothing.
     */
    private var listener: PrivacyDialogManager.PrivacyDialogListener? = null

    /**
     * The unchecked cast holds only when a subclass passes its own class as T, as each style
     * dialog does.
     */
    @Suppress("UNCHECKED_CAST")
    fun setListener(listener: PrivacyDialogManager.PrivacyDialogListener): T {
        this.listener = listener
        return this as T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disables back-key and outside-touch dismissal, leaving the buttons as the only exit.
        isCancelable = false
        // A theme of 0 keeps the default dialog theme and only removes the title area.
        setStyle(STYLE_NO_TITLE, 0)
    }

    /** 弹窗占满屏幕宽度，高度随内容 */
    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog window exists; a null dialog or window skips
        // the call.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_privacy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws at view creation if dialog_privacy lacks this id; the same holds for the
        // three lookups below.
        view.findViewById<View>(R.id.privacy_agree)!!.setOnClickListener {
            // dismissAllowingStateLoss works even after the host has saved its state, where a
            // plain dismiss would throw.
            dismissAllowingStateLoss()
            listener?.onAgree()
        }
        view.findViewById<View>(R.id.privacy_disagree)!!.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onDisagree()
        }
        view.findViewById<View>(R.id.privacy_policy)!!.setOnClickListener {
            // No dismiss here, so the prompt stays up while the policy is shown and the user can
            // still agree or disagree.
            listener?.onPolicyClick()
        }
        view.findViewById<View>(R.id.privacy_close)!!.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onPrivacyClose()
        }
    }
}
