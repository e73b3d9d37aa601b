/*
 * Magnifying-glass screen that gives AbstractMagnifyingGlassFragment its camera preview,
 * camera-switch and take-photo views, and wires the back, freeze and zoom buttons to base-class
 * actions. The photo view, zoom seek bar and flash button are returned as null, and
 * updateFlashState and setResultVisible have empty bodies here. Each click listener runs its
 * action before it reports the click to SensorsDataAutoTrackHelper. On every resume the permission
 * layout is shown or hidden, depending on whether the storage permissions are granted.
 */
package com.obtalor.apathy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.camera.view.PreviewView
import com.obtalor.apathy.databinding.QingsongFragmentMagnifyingGlassBinding
import com.github.chrisbanes.photoview.PhotoView
import com.calvevan.major.business.fake.AbstractMagnifyingGlassFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.PermissionHelper
import unnamed.hide
import unnamed.show

class QingsongMagnifyingGlassFragment : AbstractMagnifyingGlassFragment<QingsongFragmentMagnifyingGlassBinding>() {

    override fun initView() {
        // Calls the base class first so its own view setup runs before these listeners are added.
        super.initView()
        binding.backButton.setOnClickListener {
            handleBackPress()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.freezeButton.setOnClickListener {
            handleBackPress()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.zoomInButton.setOnClickListener {
            zoomIn()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.zoomOutButton.setOnClickListener {
            zoomOut()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        //未获得权限时显示权限提示布局
        if (PermissionHelper.hasPermissions(requireActivity(), PermissionHelper.storagePermissions)) {
            binding.permissionLayout.hide()
        } else {
            binding.permissionLayout.show()
        }
    }

    override val previewView: PreviewView get() = binding.previewView

    override val switchCameraButton: View get() = binding.switchCameraButton

    override val takePhotoButton: View get() = binding.takePhotoButton

    /**
     * This layout has none of these three optional views, so each getter returns null.
     */
    override val photoView: PhotoView? get() = null

    override val zoomSeekBar: SeekBar? get() = null

    override val flashButton: View? get() = null

    override fun updateFlashState(on: Boolean) {

    }

    override fun setResultVisible(visible: Boolean) {

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        QingsongFragmentMagnifyingGlassBinding.inflate(inflater)

}
