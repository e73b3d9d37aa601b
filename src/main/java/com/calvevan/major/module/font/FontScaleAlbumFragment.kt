/*
 * Fragment screen with two buttons: the album button requests storage permissions and routes
 * elsewhere only after they are granted, and the preview button routes at once with a single
 * argument pair. The click handlers are static companion functions, and each reports the click to
 * SensorsData after starting its action. initData does nothing here.
 */
package com.calvevan.major.module.font

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.calvevan.major.databinding.FragmentMagifyAlbumBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlin.jvm.JvmStatic

import unnamed.PairUtils
import unnamed.PermissionHelper
import unnamed.RouterHelper
import unnamed.StringDecoder

/**
 * Registers the fragment with ARouter under this path so it can be opened by route.
 */
@Route(path = "/tab/FontScaleAlbumFragment")
class FontScaleAlbumFragment : AbstractFragment<FragmentMagifyAlbumBinding>() {
    override fun initView() {
        binding.albumButton.setOnClickListener { view -> onAlbumClick(this, view) }
        binding.previewButton.setOnClickListener { view -> onPreviewClick(view) }
    }

    /**
     * Inflates without the parent, so the given viewGroup is not used.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentMagifyAlbumBinding
        = FragmentMagifyAlbumBinding.inflate(layoutInflater)

    override fun initData() {

    }

    companion object {

        @JvmStatic
        @SensorsDataInstrumented
        fun onAlbumClick(fragment: FontScaleAlbumFragment, view: View): Unit {
            // Navigation lives only in onGranted, so a denied request leads nowhere from here,
            // while the tracking below runs right away, before any permission result.
            PermissionHelper.requestStoragePermissions(
                fragment.requireActivity(), StringDecoder.decode(""),
                object : PermissionHelper.PermissionCallback2() {
                    override fun onGranted() {
                        // Keeps whatever the base callback does on grant before navigating.
                        super.onGranted()
                        RouterHelper.navigate(
                            StringDecoder.decode(""))
                    }

                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onPreviewClick(view: View): Unit {
            // Sends one key/value argument, both built here, along with the route path.
            RouterHelper.navigateWithArgs(
                StringDecoder.decode(""),
                PairUtils.of(StringDecoder.decode(""), "")
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
