/*
 * Writes the fragment's fontScale value into a system float setting, once the app is allowed to
 * write system settings. ensureWriteAccess either reports denial to the subclass or applies the
 * scale. requestWriteSettings opens the permission screen with request code 1003, and
 * onActivityResult applies the scale once access is granted. applyFontScale reads the current
 * setting, using fontScale as the default. If the values are equal it goes to onScaleReset;
 * otherwise it marks the scale applied and writes it. fontScale and both flags are saved with the
 * instance state and read back in onViewCreated.
 */
package com.calvevan.major.business.fake

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import unnamed.StringDecoder
import unnamed.ToastUtils2

abstract class AbstractFontScaleFragment<VB : ViewBinding> : AbstractFragment<VB>() {
    private var scaleApplied = false
    private var pendingWriteCheck = false
    private var viewCache = mutableMapOf<Int, View>()
    private var fontScale = 1.0f

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1003 matches the code openWriteSettings passes to startActivityForResult; results for
        // other codes are ignored.
        if (requestCode == 1003) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && Settings.System.canWrite(
                    requireContext()
                )
            ) {
                pendingWriteCheck = true
                applyFontScale()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode(""), scaleApplied)
        outState.putBoolean(StringDecoder.decode(""), pendingWriteCheck)
        outState.putFloat(StringDecoder.decode(""), fontScale)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            // Bundle.getFloat returns 0 for a missing key, so a bundle without the saved entry
            // sets fontScale to 0.
            setFontScale(it.getFloat(StringDecoder.decode("")))
            if (it.getBoolean(StringDecoder.decode(""))) onScaleRestored()
            if (it.getBoolean(StringDecoder.decode(""))) setPendingWriteCheck(false)
        }
    }

    abstract fun onWriteDenied()
    abstract fun onScaleRestored() // 在视图真正恢复后调用

    fun setFontScale(value: Float) {
        fontScale = value
    }

    fun ensureWriteAccess() {
        if (!canWriteSettings()) {
            onWriteDenied()
            return
        }
        applyFontScale()
    }


    fun requestWriteSettings() {
        try {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && !Settings.System.canWrite(
                    requireContext()
                )
            ) {
                openWriteSettings(requireContext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun canWriteSettings(): Boolean {
        // Below API 23 no runtime grant exists for this setting, so writing is treated as allowed.
        return if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            Settings.System.canWrite(requireContext())
        else true
    }

    fun getFloatSetting(context: Context, defaultValue: Float): Float {
        return try {
            Settings.System.getFloat(context.contentResolver, StringDecoder.decode(""), defaultValue)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // Returns 0 rather than defaultValue. applyFontScale then sees a difference and
            // writes, unless fontScale is also 0.
            0.0F
        }
    }

    fun onScaleReset() {
        if (pendingWriteCheck) pendingWriteCheck = false
        ToastUtils2.show2(requireContext(), StringDecoder.decode(""))
    }

    fun openWriteSettings(context: Context) {
        val intent = Intent()
        // On versions below M, the result of this screen is not applied, because onActivityResult
        // checks for M or later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            intent.action = StringDecoder.decode("")
            intent.data = Uri.parse(StringDecoder.decode("") + context.packageName)
        } else {
            intent.action = StringDecoder.decode("")
            intent.data = Uri.parse(StringDecoder.decode("") + context.packageName)
        }
        startActivityForResult(intent, 1003)
    }


    fun applyFontScale() {
        try {
            // 1. 读取当前设置值
            val fontScaleVal: Float = getFloatSetting(requireContext(), fontScale)
            // Example: with the setting at 1.0 and fontScale 1.0, only the toast shows. With
            // fontScale 1.3, scaleApplied becomes true and 1.3 is written.
            if (fontScaleVal == fontScale) {
                onScaleReset()
                return
            }
            // 2. 标记为已应用
            scaleApplied = true
            // Exceptions from this write are caught and printed, for example when write access is
            // missing, and scaleApplied stays true.
            Settings.System.putFloat(requireContext().contentResolver, StringDecoder.decode(""), fontScale)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setPendingWriteCheck(value: Boolean) {
        pendingWriteCheck = value
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Runs from onDestroyView so cached views are dropped together with the view hierarchy;
     * overriders should keep clearing the cache.
     */
    open fun clearViews() {
        viewCache.clear()
    }
}
