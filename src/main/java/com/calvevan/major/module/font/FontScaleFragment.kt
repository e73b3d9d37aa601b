/*
 * Lets the user pick a font scale and writes it into the system font setting. A scale comes either
 * from a preset row in the list or from a custom value posted by the view model. Either way it is
 * stored in fontScale, with isCustomScale recording its source, and then goes through
 * checkAndApplyScale. If the app cannot yet write system settings, that method starts a permission
 * request with code 31. onActivityResult then either applies the scale or shows a permission
 * dialog. The chosen scale and the state flags are saved in the instance state and read back in
 * onViewCreated.
 */
package com.calvevan.major.module.font

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.calvevan.major.databinding.FragmentMagifyBinding
import unnamed.ConnectivityChecker
import unnamed.EventTracker
import unnamed.FontScaleGuideHelper
import unnamed.HighlightClickListener
import unnamed.MmkvHelper
import unnamed.MutableState
import unnamed.RomPermissionHelper
import unnamed.RouterHelper
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.TrackHelper

@Route(path = "/tab/FontScaleFragment")
class FontScaleFragment : AbstractFragment<FragmentMagifyBinding>() {

    /**
     * Supplies one-shot custom scale values and reads the current system scale for comparison.
     */
    private val viewModel by viewModels<FontScaleViewModel>()
    /**
     * The scale that applyScaleSetting writes; it starts at 1f until a row, a custom value or
     * restored state replaces it.
     */
    private var fontScale = 1f
    /**
     * Set only after a permission grant in onActivityResult, so showScaleSuccess knows that a
     * permission round trip has just finished.
     */
    private var pendingWriteSettings = false
    private var fontSettingApplied = false // 是否已写入系统字体大小
    private var isCustomScale = false    // 是否使用自定义挡位
    private var canPromptPermission = true
    private lateinit var adapter: FontScaleAdapter
    private var loading by MutableState(StringDecoder.decode(""), true)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentMagifyBinding.inflate(inflater)

    override fun initView() {
        // When offline, the tip text is replaced before the list is set up.
        if (!ConnectivityChecker.isOnline()) {
            binding.tvTip.text = StringDecoder.decode("")
        }
        adapter = FontScaleAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // A preset row sets the scale and marks it as not custom, so later tracking goes through
        // the default-scale events.
        adapter.setClickListener { fontScale = it.fontScale
            isCustomScale = false
            EventTracker.onDefaultScaleEvent(StringDecoder.decode(""), fontScale)
            checkAndApplyScale()}
        binding.btnConfirm.setOnClickListener {
            TrackHelper.trackTwoValues(StringDecoder.decode(""), StringDecoder.decode(""))
            RouterHelper.navigate(StringDecoder.decode(""))
        }
    }

    override fun initData() {
        viewModel.fontScaleData.observe(viewLifecycleOwner) {
            // A null result means there is nothing new to apply, so the observer does nothing.
            val scale = it.getContentIfNotHandled()
            if (scale != null) {
                isCustomScale = true
                EventTracker.onCustomScaleEvent(StringDecoder.decode(""), scale)
                fontScale = scale
                checkAndApplyScale()
            }
        }
    }

    private fun checkAndApplyScale() {
        if (!hasWriteSettingsPermission()) {
            openWriteSettingsPage()
        } else {
            applyScaleSetting()
        }
    }

    private fun hasWriteSettingsPermission(): Boolean {
        // Settings.System.canWrite exists only from API 23; on older versions the permission is
        // treated as already held.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(requireContext())
        } else {
            true
        }
    }

    private fun openWriteSettingsPage() {
        try {
            if(isCustomScale) {
                EventTracker.onCustomScaleEvent(StringDecoder.decode(""), fontScale)
            } else {
                EventTracker.onDefaultScaleEvent(StringDecoder.decode(""), fontScale)
            }
            // Request code 31 must match the check in onActivityResult, or the result is never
            // handled.
            RomPermissionHelper.getInstance().startFragmentRequest(this, 31, 31)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearPendingFlag() {
    }

    private fun applyScaleSetting() {
        try {
            // Reads the current system value through the view model so that an unchanged scale
            // skips the write.
            val currentScale = viewModel.readFontScale(requireContext(),fontScale)

            // 当前值已一致，直接提示成功
            if (currentScale == fontScale) {
                showScaleSuccess()
                return
            }
            // This flag is written into the saved state, so after recreation onViewCreated can
            // show the success dialog.
            fontSettingApplied = true
            MmkvHelper.putBoolean(StringDecoder.decode(""), true)
            if(isCustomScale) {
                EventTracker.onCustomScaleEvent(StringDecoder.decode(""),fontScale)
            } else {
                EventTracker.onDefaultScaleEvent(StringDecoder.decode(""),fontScale)
            }
            // Writing without the permission throws; the catch below logs the error instead of
            // crashing.
            Settings.System.putFloat(requireContext().contentResolver, StringDecoder.decode(""), fontScale)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showScaleSuccess() {
        // True only right after the permission flow granted access, and it is reset here so it is
        // handled once.
        if (pendingWriteSettings) {
            pendingWriteSettings = false
            clearPendingFlag()
        }
        EventTracker.onEvent(StringDecoder.decode(""),fontScale)
        ToastUtils2.show2(requireContext(), StringDecoder.decode(""));
    }

    fun showPermissionDialog() {
        loading = false
        // The dialog's confirm button reopens the settings page only if writing is still not
        // allowed; cancel does nothing.
        FontPermissionDialog.show(childFragmentManager, object : FontPermissionDialog.CancelListener {
            override fun onConfirm() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(requireContext())) {
                    openWriteSettingsPage()
                }
            }

            override fun onCancel() {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request with code 31 is only started after hasWriteSettingsPermission returned false,
        // which can happen only on API 23 or later.
        if(requestCode == 31) {
                canPromptPermission = false
                val canWrite = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Settings.System.canWrite(requireContext())
                } else {
                    false
                }
                // Once access is granted, the scale chosen before the request is applied right
                // away, without another click.
                if (canWrite) {
                    pendingWriteSettings = true
                    applyScaleSetting()
                } else {
                    if(isCustomScale) {
                        EventTracker.onCustomScaleEvent(StringDecoder.decode(""), fontScale)
                    } else {
                        EventTracker.onDefaultScaleEvent(StringDecoder.decode(""), fontScale)
                    }
                        // When access is still denied, the dialog lets the user try again through
                        // onConfirm.
                        showPermissionDialog()
                    clearPendingFlag()
                }
        }
    }

    override fun onResume() {
        super.onResume()
        MmkvHelper.putBoolean(StringDecoder.decode(""),true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These values are restored in onViewCreated, which needs them to survive recreation while
        // the system settings page is open.
        outState.putBoolean(StringDecoder.decode(""), fontSettingApplied)
        outState.putBoolean(StringDecoder.decode(""), pendingWriteSettings)
        outState.putFloat(StringDecoder.decode(""), fontScale)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // On recreation the chosen scale is restored first, so the success dialog shows the
            // value that was applied.
            fontScale = savedInstanceState.getFloat(StringDecoder.decode(""))
            val isShow = savedInstanceState.getBoolean(StringDecoder.decode(""))
            if (isShow) {
                FontSettingSuccessDialog.show(parentFragmentManager, fontScale)
            }
            val isSet = savedInstanceState.getBoolean(StringDecoder.decode(""))
            // A restored pending flag is cleared, so showScaleSuccess does not act on a permission
            // round trip from before recreation.
            if (isSet) {
                pendingWriteSettings = false
                clearPendingFlag()
            }
        }
    }

    private fun showGuideOverlay() {
        if(adapter.itemCount >= 1) {
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(1)
            if(holder != null) {
                FontScaleGuideHelper.showGuideOnScroll(requireActivity(), holder.itemView, binding.scrollView, object : HighlightClickListener {
                    override fun onClick() {
                        fontScale = 2.0f
                        checkAndApplyScale()
                    }

                    override fun onDismiss() {
                    }
                })
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
