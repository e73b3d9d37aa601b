/*
 * Home screen fragment that switches the torch of the first listed camera, opens a font-scale
 * dialog and opens QingsongContainerActivity. Each button's click listener runs its action and
 * then reports the click to SensorsDataAutoTrackHelper. The torch button reads the torchOn field
 * to choose between turnTorchOn and turnTorchOff, and onStop always turns the torch off. Font
 * scaling and write-settings access come from AbstractFontScaleFragment, whose onScaleRestored and
 * onWriteDenied hooks are overridden here.
 */
package com.obtalor.apathy

import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtalor.apathy.databinding.QingsongFragmentHomeBinding
import com.calvevan.major.business.fake.AbstractFontScaleFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

@Route(path = "/131033/HomeFragment")
class QingsongHomeFragment : AbstractFontScaleFragment<QingsongFragmentHomeBinding>() {
    @JvmField
    var torchOn = false

    override fun initView() {
        binding.torchButton.setOnClickListener {
            if (torchOn) {
                turnTorchOff()
            } else {
                turnTorchOn()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.fontButton.setOnClickListener {
            // The dialog passes back the chosen scale, which is applied before ensureWriteAccess
            // is called.
            QingsongFontDialog.showDialog(parentFragmentManager) { scale ->
                setFontScale(scale)
                ensureWriteAccess()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.settingsButton.setOnClickListener {
            startActivity(Intent(requireContext(), QingsongContainerActivity::class.java))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initData() {}

    override fun onStop() {
        super.onStop()
        // Turning the torch off on stop keeps it from staying lit after the fragment leaves the
        // screen, and this runs even if the torch was never turned on.
        turnTorchOff()
    }

    fun turnTorchOff() {
        // The flag and the button icon change even when the camera call throws. They also change
        // below API 23, where setTorchMode is skipped.
        torchOn = false
        val cameraManager = requireContext().getSystemService(StringDecoder.decode("")) as CameraManager
        try {
            // An empty camera id list makes this index throw, and the catch below only logs the
            // exception.
            val cameraId = cameraManager.cameraIdList[0]
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraManager.setTorchMode(cameraId, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.torchButton.setImageResource(R.drawable.qingsong_icon_flash_off)
    }
    fun turnTorchOn() {
        torchOn = true
        val cameraManager = requireContext().getSystemService(StringDecoder.decode("")) as CameraManager
        try {
            // Uses the same first camera id as turnTorchOff, so both methods act on one torch.
            val cameraId = cameraManager.cameraIdList[0]
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraManager.setTorchMode(cameraId, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.torchButton.setImageResource(R.drawable.qingsong_icon_flash_on)
    }

    override fun onScaleRestored() {
        QingsongTipDialog.show(childFragmentManager) { }
    }

    override fun onWriteDenied() {
        // Confirming the permission dialog calls requestWriteSettings to ask for write-settings
        // access again.
        QingsongPermissionDialog.show(childFragmentManager, StringDecoder.decode("")) {
            requestWriteSettings()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        QingsongFragmentHomeBinding.inflate(inflater)

}
