/*
 * Dialog offering three font sizes, where each button reports a fixed scale factor to the listener
 * and then dismisses the dialog. Callers use showDialog, which attaches the callback before show
 * so that it is in place before any tap.
 */
package com.obtalor.apathy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.obtalor.apathy.databinding.QingsongDialogFontBinding
import com.calvevan.major.base.dialog.BaseFragmentDialog
import unnamed.StringDecoder
import unnamed.UnaryFunction
import unnamed.UnitValue

class QingsongFontDialog : BaseFragmentDialog<QingsongDialogFontBinding>() {

    override fun getDialogMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_36)
    }

    /**
     * Stays null if the dialog is created without showDialog, so taps then only dismiss because
     * invoke is null-safe.
     */
    var fontSizeListener: UnaryFunction<in Float, UnitValue>? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QingsongDialogFontBinding = QingsongDialogFontBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.smallFontView.setOnClickListener {
            fontSizeListener?.invoke(1.2f)
            // Allowing state loss lets the dismiss go through even after the host's state was
            // saved.
            dismissAllowingStateLoss()
        }
        binding.middleFontView.setOnClickListener {
            fontSizeListener?.invoke(1.5f)
            dismissAllowingStateLoss()
        }
        binding.largeFontView.setOnClickListener {
            fontSizeListener?.invoke(1.8f)
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {}

    companion object {

        /**
         * @param callback 参数是选中的字体缩放倍数
         */
        fun showDialog(manager: FragmentManager, callback: UnaryFunction<in Float, UnitValue>) {
            QingsongFontDialog().apply {
                fontSizeListener = callback
            }.show(manager, StringDecoder.decode(""))
        }
    }

}
