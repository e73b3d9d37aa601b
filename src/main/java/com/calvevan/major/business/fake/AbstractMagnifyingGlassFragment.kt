/*
 * Drives a camera magnifier screen: a LifecycleCameraController feeds the subclass's PreviewView,
 * a shared SeekBar sets zoom, and a captured still is decoded, rotated and shown in a PhotoView.
 * Subclasses supply the views and setResultVisible. initView starts the camera only when
 * PermissionHelper reports its storage permissions granted; otherwise the take-photo permission
 * callback creates it. The seek bar is rebound between two modes: bindZoomState maps progress
 * 0..100 to linear camera zoom, while initZoomSeekBar maps it to PhotoView scale after a capture.
 * showingResult records the active mode and decides what handleBackPress does.
 */
package com.calvevan.major.business.fake

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.widget.SeekBar
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.TorchState
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.github.chrisbanes.photoview.PhotoView
import kotlin.jvm.internal.Ref.BooleanRef
import unnamed.OnScaleChangeListener
import unnamed.PermissionHelper
import unnamed.StringDecoder

/**
 * Implements OnScaleChangeListener so pinch zoom on the PhotoView can move the seek bar;
 * setupListeners registers this fragment as that listener.
 */
abstract class AbstractMagnifyingGlassFragment<VB : ViewBinding> : AbstractFragment<VB>(), OnScaleChangeListener {
    /**
     * Null until startCamera runs, so every camera action here goes through safe calls and does
     * nothing before then.
     */
    var cameraController: LifecycleCameraController? = null
        private set
    /**
     * Flipped before each switchCamera call, and once at startup when shouldAutoSwitchCamera
     * returns false.
     */
    private var useBackCamera = true
    /**
     * Set by showCapturedBitmap and cleared by handleBackPress; also gates onScaleChange.
     */
    private var showingResult = false
    /**
     * Shared by camera zoom and photo scale; whichever of bindZoomState or initZoomSeekBar ran
     * last owns its max and listener.
     */
    abstract val zoomSeekBar: SeekBar?

    abstract val previewView: PreviewView

    abstract val photoView: PhotoView?

    abstract val flashButton: View?

    abstract val switchCameraButton: View?

    abstract val takePhotoButton: View?

    override fun initView() {
        val activity = requireActivity()
        val permissionHelper = PermissionHelper
        val needPermissions = permissionHelper.storagePermissions
        val hasPermissions = permissionHelper.hasPermissions(activity, needPermissions)
        // Without permission the camera is not created here; requestCameraPermission creates it
        // later when the take-photo button is tapped.
        if (hasPermissions){
            startCamera {}
        }
        setupListeners()

    }

    /**
     * Steps linear zoom (0..1) up by 0.1, clamped at 1, and mirrors it on the 0..100 seek bar;
     * e.g. 0.95 becomes 1.0 and progress 100. A missing zoom state counts as 0.
     */
    fun zoomIn() {
        cameraController?.cameraInfo?.let { camera ->
            val currentZoomState = camera.zoomState.value
            val currentZoomRatio = currentZoomState?.linearZoom ?: 0f
            val newZoomRatio = (currentZoomRatio + 0.1f).coerceAtMost(1.0f)
            cameraController?.setLinearZoom(newZoomRatio)
            zoomSeekBar?.progress = (newZoomRatio * 100).toInt()
        }

    }

    private fun initZoomSeekBar() {
        // True only while the user drags, so programmatic progress changes such as those from
        // onScaleChange do not feed back into setScale.
        val shouldNotify = BooleanRef()
        val photoViewVal = photoView
        if (photoViewVal != null) {
            zoomSeekBar?.apply {
                progress = 0
                // Progress is the scale above the minimum in hundredths; e.g. minimum 1.0 and
                // maximum 3.0 give max 200.
                max = ((photoViewVal.maximumScale - photoViewVal.minimumScale) * 100).toInt()

            }
            zoomSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (shouldNotify.element) {
                        // Inverse of the max formula: progress 150 with minimum 1.0 gives scale
                        // 2.5.
                        val scale: Float = photoViewVal.minimumScale + progress / 100.0f
                        photoView?.setScale(scale, false)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    shouldNotify.element = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    shouldNotify.element = false
                }

            })
        }
    }

    /**
     * Subclass hooks; the defaults do nothing, and shouldAutoSwitchCamera's default keeps the
     * initial camera at startup.
     */
    open fun updateFlashState(enabled: Boolean) = Unit
    protected open fun onCameraReady() = Unit
    protected open fun shouldAutoSwitchCamera() = true
    /**
     * The callback runs on the main executor, so decoding and rotation also run on the main thread
     * before the bitmap is shown.
     */
    fun takePhoto() {
        val controller = cameraController ?: return
        controller.takePicture(ContextCompat.getMainExecutor(requireContext()), object :
            ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // The decoded bytes are not rotated by BitmapFactory, so the reported
                // rotationDegrees is applied separately.
                val rotation = image.imageInfo.rotationDegrees
                val bitmap = proxyToBitmap(image)
                val rotatedBitmap = rotateBitmap(bitmap, rotation)
                showCapturedBitmap(rotatedBitmap)
                // Closed only after proxyToBitmap has copied the plane bytes out.
                image.close()
            }

            override fun onError(exception: ImageCaptureException) {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        })
    }

    /**
     * Mirror of zoomIn: 0.05 becomes 0 and progress 0.
     */
    fun zoomOut() {
        cameraController?.cameraInfo?.let { camera ->
            val currentZoomState = camera.zoomState.value
            val currentZoomRatio = currentZoomState?.linearZoom ?: 0f
            val newZoomRatio = (currentZoomRatio - 0.1f).coerceAtLeast(0f)
            cameraController?.setLinearZoom(newZoomRatio)
            zoomSeekBar?.progress = (newZoomRatio * 100).toInt()
        }
    }

    /**
     * Returns the source unchanged for 0; otherwise builds a rotated copy and recycles the source,
     * so callers must not use it afterwards. The identity check covers createBitmap returning the
     * same object.
     */
    private fun rotateBitmap(source: Bitmap, rotation: Int): Bitmap {
        if (rotation == 0) return source
        val matrix = Matrix().apply {
            postRotate(rotation.toFloat())
        }
        val result = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        if (result !== source) {
            source.recycle()
        }
        return result
    }

    /**
     * The controller is bound and stored immediately, while the listener body runs only after
     * initialization completes, so onReady sees cameraController already set.
     */
    private fun startCamera(onReady: () -> Unit) {
        val controller = LifecycleCameraController(requireContext())
        // Runs once the camera controller has finished initializing
        controller.initializationFuture.addListener(
            {
                // When the selected camera is absent, a toast is shown and the activity is asked
                // to finish.
                if (!controller.hasCamera(controller.cameraSelector)) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    requireActivity().finish()
                }
                // Flipping useBackCamera first keeps the flag matching the selector switchCamera
                // applies.
                if (!shouldAutoSwitchCamera()) {
                    useBackCamera = !useBackCamera
                    switchCamera(useBackCamera)
                }
                // Zoom binding needs cameraInfo, which is only available after initialization.
                bindZoomState()
                onCameraReady()
                onReady()
            },
            ContextCompat.getMainExecutor(requireActivity())
        )
        controller.bindToLifecycle(this)
        previewView.controller = controller
        cameraController = controller
    }

    /**
     * Puts the seek bar into photo-scale mode; a null bitmap still enters result mode but leaves
     * the PhotoView image unchanged.
     */
    private fun showCapturedBitmap(bitmap: Bitmap?) {
        showingResult = true
        setResultVisible(true)
        disableTorch()
        initZoomSeekBar()
        bitmap?.let { photoView?.setImageBitmap(it) }
    }

    /**
     * The first back press leaves result mode and rebinds camera zoom to the seek bar; a second
     * one finishes the activity.
     */
    fun handleBackPress() {
        if (showingResult) {
            showingResult = false
            setResultVisible(false)
            bindZoomState()
        } else {
            requireActivity().finish()
        }
    }

    protected abstract fun setResultVisible(visible: Boolean)

    // Power-of-two sample size that keeps the decoded image at least as large as the requested size
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // A zero or negative request, as from a preview not yet laid out, skips downsampling.
        if (reqWidth <= 0 || reqHeight <= 0) return 1
        val (height, width) = options.outHeight to options.outWidth
        var inSampleSize = 1
        if (height != 0 && width != 0 && (height > reqHeight || width > reqWidth)) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Example: a 4000x3000 image for a 900x700 request: halves 2000x1500 pass at 1 and at
            // 2 (1000x750), fail at 4 (500x375), giving 4 and a 1000x750 decode.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Only in result mode; e.g. scale 2.3 with minimum 1.0 gives progress 130. Setting progress
     * here does not loop back because shouldNotify is false outside a drag.
     */
    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        val seekBar = zoomSeekBar ?: return
        val currentPhotoView = photoView ?: return
        if (showingResult && currentPhotoView.scale >= currentPhotoView.minimumScale) {
            seekBar.progress =
                (currentPhotoView.scale * 100 - currentPhotoView.minimumScale * 100).toInt()
        }
    }

    private fun disableTorch() {
        cameraController?.enableTorch(false)
    }

    /**
     * On grant, creates the camera if needed and, for a photo request, captures only after
     * initialization via onReady; with an existing controller it captures immediately.
     */
    private fun requestCameraPermission(isTakePhoto: Boolean) {
        PermissionHelper.requestStoragePermissions(
            requireActivity(),
            StringDecoder.decode(""),
            object : PermissionHelper.PermissionCallback2() {
                override fun onGranted() {
                    super.onGranted()
                    if (cameraController == null) {
                        startCamera {
                            if (isTakePhoto) {
                                takePhoto()
                            }
                        }
                    } else {
                        if (isTakePhoto) {
                            takePhoto()
                        }
                    }
                }
            }
        )
    }

    private fun enableTorch() {
        cameraController?.enableTorch(true)
    }

    private fun setupListeners() {
        // Every capture goes through the permission request, which captures on grant.
        takePhotoButton?.setOnClickListener { requestCameraPermission(true) }
        switchCameraButton?.setOnClickListener {
            useBackCamera = !useBackCamera
            switchCamera(useBackCamera)
        }
        flashButton?.setOnClickListener {
            toggleFlash()
        }
        photoView?.let {
            it.setOnScaleChangeListener(this)
        }
    }

    /**
     * Each call registers a new zoomState observer tied to this fragment's lifecycle and replaces
     * the seek bar listener; camera updates move the bar only while the user is not dragging. With
     * no cameraInfo, the range and observer stay unchanged but the listener is still replaced.
     */
    private fun bindZoomState() {
        val shouldNotify = BooleanRef()
        cameraController?.cameraInfo?.let { camera ->
            val currentState = camera.zoomState.value
            val currentZoomRatio = currentState?.linearZoom ?: 0f
            zoomSeekBar?.apply {
                progress = (currentZoomRatio * 100).toInt()
                max = 100
            }
            camera.zoomState.observe(this) { zoomState ->
                val ratio = zoomState.linearZoom
                if (!shouldNotify.element) {
                    zoomSeekBar?.progress = (ratio * 100).toInt()
                }
            }
        }
        zoomSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (shouldNotify.element) {
                    // Progress 0..100 maps directly to linear zoom, e.g. 40 becomes 0.4.
                    val ratio = progress / 100f
                    cameraController?.setLinearZoom(ratio)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                shouldNotify.element = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                shouldNotify.element = false
            }

        })
    }

    private fun switchCamera(useBack: Boolean) {
        val selector = if (useBack) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }
        // The newly selected camera has its own torch and zoom state, so the torch is turned off
        // and zoom is rebound.
        if (cameraController?.hasCamera(selector) == true) {
            cameraController?.cameraSelector = selector
            disableTorch()
            bindZoomState()
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    /**
     * Acts when the camera reports a flash unit or the back camera is selected. Any torch state
     * other than OFF, including an unknown one, is turned off and updateFlashState gets true; an
     * OFF torch is turned on and updateFlashState gets false.
     */
    private fun toggleFlash() {
        if (cameraController?.cameraInfo?.hasFlashUnit() == true ||
            cameraController?.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA
        ) {
            cameraController?.cameraInfo?.let { cameraInfo ->
                val currentTorchState = cameraInfo.torchState.value
                if (currentTorchState == null || currentTorchState != TorchState.OFF) {
                    updateFlashState(true)
                    disableTorch()
                } else {
                    updateFlashState(false)
                    enableTorch()
                }
            }
        }
    }

    /**
     * Reads plane 0 as compressed image bytes, decodes only the bounds first, then decodes at a
     * power-of-two sample size that keeps the bitmap at least as large as the preview view.
     */
    private fun proxyToBitmap(image: ImageProxy): Bitmap {
        val plane = image.planes[0]
        val buffer = plane.buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        val decodeOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions)
        val previewWidth = previewView.width
        val previewHeight = previewView.height
        decodeOptions.inSampleSize =
            calculateInSampleSize(decodeOptions, previewWidth, previewHeight)
        decodeOptions.inJustDecodeBounds = false
        val decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions)
        return decodedBitmap
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
