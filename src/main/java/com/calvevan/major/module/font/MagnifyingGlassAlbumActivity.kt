/*
 * Runs a camera magnifier screen: a CameraX controller bound to the activity lifecycle feeds the
 * preview, while buttons and a seek bar drive linear zoom, the torch and front/back switching.
 * Capturing a photo turns the frame into a bitmap, rotates it upright and swaps the camera group
 * for a zoomable photo preview. One seek bar serves both modes: initZoomBar wires it to camera
 * zoom on a 0–100 scale, and setupScaleBar rewires it to the photo view's scale, so whichever ran
 * last owns its listener and max. isPreviewShown decides whether going back closes the preview or
 * finishes the activity.
 */
package com.calvevan.major.module.font

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.LayoutInflater
import android.widget.SeekBar

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.TorchState
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.calvevan.major.R
import com.calvevan.major.databinding.ActivityMagnifyingGlassAlbumBinding

import unnamed.OnScaleChangeListener
import unnamed.PermissionHelper
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.TrackHelper
import unnamed.hide
import unnamed.logEvent
import unnamed.show

@Route(path = "/main/MagnifyingGlassAlbumActivity")
class MagnifyingGlassAlbumActivity : AbstractActivity<ActivityMagnifyingGlassAlbumBinding>(),
    OnScaleChangeListener {

    companion object {
        @JvmField
        val PARAM_FROM: String = StringDecoder.decode("")

        @JvmField
        val PARAM_TYPE: String = StringDecoder.decode("")
    }

    /**
     * Stays null until startCamera runs, and every camera call goes through a safe call, so camera
     * actions before then do nothing.
     */
    private var cameraController: LifecycleCameraController? = null
    private var previewBitmap: Bitmap? = null
    /**
     * True from showPreview until hidePreview; it decides what back does and whether pinch changes
     * update the seek bar.
     */
    private var isPreviewShown = false
    /**
     * Holds the side the switch button last asked for, starting at the back camera.
     */
    private var isBackCamera = true
    override fun inflateBinding(inflater: LayoutInflater): ActivityMagnifyingGlassAlbumBinding =
        ActivityMagnifyingGlassAlbumBinding.inflate(inflater)


    /**
     * 初始化的方法
     */
    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, true)
        val permissionHelper = PermissionHelper
        // The camera starts right away only when storage permissions are already held; otherwise
        // it waits until the capture button obtains them.
        val hasStoragePermissions = permissionHelper.hasPermissions(this, permissionHelper.storagePermissions)
        if (hasStoragePermissions) {
            startCamera{}
        }
        setListeners()
    }


    private fun setListeners() {
        binding.btnSwitchCamera.setOnClickListener {
            TrackHelper.trackEventNamed(StringDecoder.decode(""))
            isBackCamera = !isBackCamera
            switchCamera(isBackCamera)
        }
        binding.btnTakePicture.setOnClickListener {
            PermissionHelper.requestStoragePermissions(this,
                StringDecoder.decode(""),
                object : PermissionHelper.PermissionCallback2() {
                    override fun onGranted() {
                        super.onGranted()
                        // The camera may not exist yet if initView skipped it, so it is started
                        // first and the capture runs once initialization completes.
                        if (cameraController == null) {
                            startCamera {
                                takePicture()
                            }
                        } else {
                            takePicture()
                        }
                    }
                })
        }

        binding.ivFlash.setOnClickListener {
            toggleFlash()
        }

        // Logs one of two events depending on which screen is showing, then hidePreview either
        // returns to the camera or closes the activity.
        binding.btnBack.setOnClickListener {
            if (isPreviewShown) {
                TrackHelper.trackEventNamed(StringDecoder.decode(""))
            } else {
                logEvent(StringDecoder.decode(""), eventName = StringDecoder.decode(""))
            }
            hidePreview()
        }

        binding.btnZoomIn.setOnClickListener {
            zoomIn()
        }

        binding.btnZoomOut.setOnClickListener {
            zoomOut()
        }

        // Pinch zooming on the photo reports back through onScaleChange so the seek bar follows
        // it.
        binding.photoView.setOnScaleChangeListener(this)
    }

    private fun zoomIn() {
        TrackHelper.trackEventNamed(StringDecoder.decode(""))
        cameraController?.cameraInfo?.let { cameraInfo ->
            val zoomState = cameraInfo.zoomState.value
            // A missing zoom state counts as 0, the widest end of the linear range.
            val current = zoomState?.linearZoom ?: 0f
            // Steps a tenth of the linear range and caps at 1; for example 0.95 becomes 1.0 and
            // the bar shows 100.
            val new = (current + 0.1f).coerceAtMost(1f)
            cameraController?.setLinearZoom(new)
            binding.seekBarZoom.progress = (new * 100).toInt()
        }
    }

    private fun zoomOut() {
        TrackHelper.trackEventNamed(StringDecoder.decode(""))
        cameraController?.cameraInfo?.let { cameraInfo ->
            val zoomState = cameraInfo.zoomState.value
            val current = zoomState?.linearZoom ?: 0f
            // Floors at 0; for example 0.05 becomes 0 and the bar shows 0.
            val new = (current - 0.1f).coerceAtLeast(0f)
            cameraController?.setLinearZoom(new)
            binding.seekBarZoom.progress = (new * 100).toInt()
        }
    }

    private fun switchCamera(isBack: Boolean) {
        val selector = if (isBack) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }

        // The selector is applied only when the device has that camera; otherwise a toast is shown
        // and the current camera stays.
        if (cameraController?.hasCamera(selector) == true) {
            cameraController?.cameraSelector = selector
            turnOffTorch()
            // The new camera has its own zoom state, so the torch is switched off and the bar is
            // re-read from it.
            initZoomBar()
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    private fun takePicture() {
        // Running the callback on the main executor lets showPreview touch views directly.
        cameraController?.takePicture(
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(imageProxy: ImageProxy) {
                    // The rotation is read before the proxy is closed, since the frame's pixels
                    // are stored unrotated.
                    val rotationDegrees = imageProxy.imageInfo.rotationDegrees
                    val bitmap = imageProxy.convertProxyToBitmap()
                    val rotatedBitmap = rotateBitmap(bitmap, rotationDegrees)
                    showPreview(rotatedBitmap)
                    // Closing the proxy after decoding releases the image so the next capture can
                    // proceed.
                    imageProxy.close()
                }

                override fun onError(exception: ImageCaptureException) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        )
    }

    /**
     * A null bitmap still switches to the preview screen but leaves the photo view's previous
     * image.
     */
    private fun showPreview(bitmap: Bitmap?) {
        TrackHelper.trackEventNamed(StringDecoder.decode(""))
        isPreviewShown = true
        binding.groupCamera.hide()
        binding.flPreview.show()
        turnOffTorch()
        setupScaleBar()
        bitmap?.let {
            binding.photoView.setImageBitmap(it)
        }
    }

    private fun hidePreview() {
        if (isPreviewShown) {
            isPreviewShown = false
            binding.groupCamera.show()
            binding.flPreview.hide()
            previewBitmap?.recycle()
            // Restores the shared seek bar to camera zoom, with max 100, after preview mode had
            // rescaled it.
            initZoomBar()
        } else {
            finish()
        }
    }

    private fun startCamera(resultAction: () -> Unit) {
        // Each call builds a fresh controller; its initialization listener runs on the main thread
        // once the camera provider is ready, then sets up the zoom bar and runs resultAction.
        val controller = LifecycleCameraController(this)

        controller.initializationFuture.addListener({
            if (!controller.hasCamera(controller.cameraSelector)) {
                ToastUtils.showShort(StringDecoder.decode(""))
                finish()
            }

            initZoomBar()
            resultAction()
        }, ContextCompat.getMainExecutor(this))

        // Binding and the assignment happen at once, so cameraController is set before
        // initialization finishes.
        controller.bindToLifecycle(this)
        binding.previewView.controller = controller
        cameraController = controller
    }

    private fun toggleFlash() {
        val canUseTorch =
            cameraController?.cameraInfo?.hasFlashUnit() == true || cameraController?.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA
        if (canUseTorch) {
            cameraController?.cameraInfo?.let { cameraInfo ->
                val current = cameraInfo.torchState.value
                // Only OFF turns the torch on; any other state, including no value yet, turns it
                // off.
                if (current == TorchState.OFF) {
                    TrackHelper.trackEventNamed(StringDecoder.decode(""))
                    turnOnTorch()
                } else {
                    TrackHelper.trackEventNamed(StringDecoder.decode(""))
                    turnOffTorch()
                }
            }
        }
    }

    private fun turnOnTorch() {
        cameraController?.enableTorch(true)
        binding.ivFlash.setImageResource(R.drawable.icon_camera_flash_on)
    }

    private fun turnOffTorch() {
        cameraController?.enableTorch(false)
        binding.ivFlash.setImageResource(R.drawable.icon_camera_flash_off)
    }

    /**
     * Sets the bar from the current linear zoom and observes zoom state, so changes from any
     * source move it; for example linearZoom 0.37 shows progress 37.
     */
    private fun initZoomBar() {
        var initialZoom = 0f

        cameraController?.let { controller ->
            controller.cameraInfo?.let { cameraInfo ->
                initialZoom = cameraInfo.zoomState.value?.linearZoom ?: 0f

                binding.seekBarZoom.progress = (initialZoom * 100).toInt()
                binding.seekBarZoom.max = 100

                binding.previewView.apply {
                    // The activity is the lifecycle owner, so the observer stops when the activity
                    // is destroyed.
                    cameraInfo.zoomState.observe(this@MagnifyingGlassAlbumActivity) { state ->
                        val progress = (state.linearZoom * 100).toInt()
                        binding.seekBarZoom.progress = progress
                    }
                }
            }
        }

        // Only drags between start and stop tracking drive the zoom, so progress set by the
        // observer or the zoom buttons does not feed back into setLinearZoom.
        var isTracking = false
        binding.seekBarZoom.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (isTracking) {
                    // Progress 45 maps to linear zoom 0.45.
                    val linearZoom = progress / 100.0f
                    cameraController?.setLinearZoom(linearZoom)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                TrackHelper.trackEventNamed(StringDecoder.decode(""))
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTracking = false
            }
        })
    }

    private fun setupScaleBar() {
        binding.seekBarZoom.progress = 0
        // The bar counts hundredths above the minimum scale; for example minimum 1 and maximum 3
        // give max 200.
        val max = ((binding.photoView.maximumScale - binding.photoView.minimumScale) * 100).toInt()
        binding.seekBarZoom.max = max

        var isTracking = false
        binding.seekBarZoom.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (isTracking) {
                    // Inverse of the max mapping: with minimum 1, progress 50 gives scale 1.5,
                    // applied without animation.
                    val scale = (progress / 100.0f) + binding.photoView.minimumScale
                    binding.photoView.setScale(scale, false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Drag start is tracked through trackEvent here, where the camera bar uses
                // trackEventNamed.
                TrackHelper.trackEvent(StringDecoder.decode(""))
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTracking = false
            }
        })
    }

    override fun onBackPressed() {
        // System back follows the same path as the back button, closing the preview first when one
        // is shown.
        hidePreview()
    }

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        // Camera mode uses the bar for zoom, so photo scale changes are ignored there.
        if (!isPreviewShown) return

        // Scales below the minimum are skipped, which would otherwise give negative progress; for
        // example scale 2.25 with minimum 1 gives progress 125.
        if (binding.photoView.scale >= binding.photoView.minimumScale) {
            val progress =
                (binding.photoView.scale * 100 - binding.photoView.minimumScale * 100)
            binding.seekBarZoom.progress = progress.toInt()
        }
    }

    override fun initData() {

    }

    private fun rotateBitmap(bitmap: Bitmap, degreesToRotate: Int): Bitmap {
        val matrix = Matrix()
        // Rotation uses a matrix and filtering, so 90 or 270 degrees swaps the output's width and
        // height.
        matrix.postRotate(degreesToRotate.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun ImageProxy.convertProxyToBitmap(): Bitmap {
        // Only the first plane is read and decoded as a compressed image, which matches JPEG
        // capture where that plane holds the encoded bytes.
        val buffer = planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        return bitmap
    }
}
