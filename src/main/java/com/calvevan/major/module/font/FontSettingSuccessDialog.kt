/*
 * Shows a confirmation dialog that carries a font scale in its arguments and records tracking
 * events when it opens and when it closes. The static instance reference limits it to one dialog
 * at a time. show does nothing while a dialog is already set, and both the close button and
 * onDestroy clear the reference so a later show can create a new one.
 */
package com.calvevan.major.module.font

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.calvevan.major.R
import com.calvevan.major.base.dialog.BaseFragmentDialog
import com.calvevan.major.databinding.DialogFontSettingSuccessBinding

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.withArguments

class FontSettingSuccessDialog : BaseFragmentDialog<DialogFontSettingSuccessBinding>() {

    companion object {

        /**
         * This reference is non-null from show until the close button is pressed or onDestroy
         * runs.
         */
        var instance: FontSettingSuccessDialog? = null

        @JvmStatic
        fun show(fragmentManager: FragmentManager, scale: Float) {
            if (instance == null) {
                val dialog = FontSettingSuccessDialog()
                instance = dialog
                // The arguments must be attached before show so that lazyScale can read them once
                // the fragment exists.
                dialog.withArguments(StringDecoder.get("") to scale)
                dialog.show(fragmentManager, StringDecoder.get(""))
            }
        }
    }

    /**
     * The scale is read once, on first access. This throws NullPointerException if the argument is
     * missing, or a cast exception if it is not a Float. NONE means there is no synchronization,
     * so access must stay on one thread.
     */
    private val lazyScale by lazy(LazyThreadSafetyMode.NONE) {
        val arguments = arguments
        (arguments?.get(StringDecoder.get(""))
            ?: throw NullPointerException(StringDecoder.get(""))) as Float
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogFontSettingSuccessBinding {
        return DialogFontSettingSuccessBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventTracker.track(StringDecoder.get(""), action = StringDecoder.get(""))
        binding.closeButton.setOnClickListener {
            // The reference is cleared before dismissing, so show can be called again right away.
            instance = null
            EventTracker.track(StringDecoder.get(""), action = StringDecoder.get(""))
            dismissAllowingStateLoss()
        }
    }

    override fun getDialogOffset() = resources.getDimensionPixelOffset(R.dimen.base_dp_37)

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    override fun initData() {
    }

}
