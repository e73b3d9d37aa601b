/*
 * Dialog fragment with cancel and confirm buttons. Each button records a tracking event, calls the
 * matching method on the optional CancelListener, and then dismisses the dialog. One more event is
 * tracked when the view is set up. The companion show creates the dialog, attaches the listener
 * before showing it, and returns the instance.
 */
package com.calvevan.major.module.font

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.calvevan.major.R
import com.calvevan.major.base.dialog.BaseFragmentDialog
import com.calvevan.major.databinding.DialogFontPermissionBinding
import unnamed.StringDecoder
import unnamed.TrackHelper

class FontPermissionDialog : BaseFragmentDialog<DialogFontPermissionBinding>() {
    /**
     * This listener is optional. Without one, the buttons only track and dismiss.
     */
    private var cancelListener: CancelListener? = null

    fun setCancelListener(listener: CancelListener) {
        cancelListener = listener
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        TrackHelper.trackSimpleEvent(StringDecoder.decode(""))
        viewBinding.cancelButton.setOnClickListener {
            TrackHelper.trackSimpleEvent(StringDecoder.decode(""))
            if (cancelListener != null) {
                cancelListener!!.onCancel()
            }
            // dismissAllowingStateLoss does not throw when the host's state is already saved,
            // whereas plain dismiss would.
            dismissAllowingStateLoss()
        }
        viewBinding.confirmButton.setOnClickListener {
            TrackHelper.trackSimpleEvent(StringDecoder.decode(""))
            if (cancelListener != null) {
                cancelListener!!.onConfirm()
            }
            dismissAllowingStateLoss()
        }
    }

    override fun getDialogHeight(): Int {
        // getDimensionPixelOffset truncates the resource value to whole pixels.
        return resources.getDimensionPixelOffset(R.dimen.base_dp_37)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFontPermissionBinding {
        return DialogFontPermissionBinding.inflate(inflater)
    }

    /**
     * Both outcomes come through this interface: onCancel from the cancel button and onConfirm
     * from the confirm button.
     */
    interface CancelListener {
        fun onCancel()
        fun onConfirm()
    }

    companion object {
        @JvmStatic
        fun show(
            manager: FragmentManager,
            cancelListener: CancelListener
        ): FontPermissionDialog {
            val dialog = FontPermissionDialog()
            // The listener is set before show, so it is in place before either button can be
            // tapped.
            dialog.setCancelListener(cancelListener)
            dialog.show(
                manager,
                StringDecoder.decode("")
            )
            return dialog
        }
    }
}
