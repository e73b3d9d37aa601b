/*
 * Shows an image in a zoomable photo view, loading either an injected path or one picked from the
 * Matisse album. The pick button first requests a permission. When it is granted, the screen loads
 * imagePath if it is set, or else opens the album, whose pick comes back through onActivityResult.
 * Every load goes through applyFont, which also resets the seek bar. Pinch zoom flows into the
 * seek bar through onScaleChange, and seek bar drags set the scale only while the user is touching
 * the bar.
 */
package com.calvevan.major.module.font

import android.content.Intent
import android.view.LayoutInflater
import android.widget.SeekBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.calvevan.major.R
import com.calvevan.major.databinding.ActivityMagnifyingAlbumBinding
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import kotlin.jvm.JvmField
import unnamed.AdEventTracker
import unnamed.ImageLoader
import unnamed.OnScaleChangeListener
import unnamed.PermissionHelper
import unnamed.StatusBarHelper
import unnamed.StringDecoder

@Route(path = "/main/MagnifyingAlbumActivity")
class MagnifyingAlbumActivity : AbstractActivity<ActivityMagnifyingAlbumBinding>(),
    OnScaleChangeListener {
    /**
     * Request code passed to forResult and matched in onActivityResult to pick out the album's
     * result.
     */
    private val albumRequestCode = 1032

    @Autowired
    @JvmField
    var imagePath = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == albumRequestCode) {
            // With no result data, a message is shown and the screen closes.
            if (data == null) {
                AdEventTracker.showMessage(this, StringDecoder.decode(""))
                finish()
                return
            }
            // Because maxSelectable(1) is set in openAlbum, the first path is the only one; an
            // empty list would throw here.
            val path = Matisse.obtainPathResult(data)[0]
            applyFont(path)
        }
    }

    private fun openAlbum() {
        Matisse.from(this)
            .choose(MimeType.ofImage(), true)
            .capture(true)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.base_dp_100))
            .thumbnailScale(0.85f)
            .maxSelectable(1)
            .captureStrategy(CaptureStrategy(true, packageName + StringDecoder.decode("")))
            .restrictOrientation(-1)
            .imageEngine(GlideEngine())
            .forResult(albumRequestCode)
    }

    // 初始化SeekBar
    private fun initSeekBar() {
        var startTouch = false
        binding.seekBar.progress = 0
        // Progress counts hundredths of scale above the minimum, so a minimum of 1.0 and a maximum
        // of 3.0 give max = 200.
        binding.seekBar.max =
            ((binding.photoView.maximumScale - binding.photoView.minimumScale) * 100).toInt()
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags change the scale, so progress set from onScaleChange does not
                // feed back into setScale.
                if (startTouch) {
                    // For example, progress 150 with a minimum of 1.0 gives a scale of 2.5.
                    val scale = progress / 100.0f + binding.photoView.minimumScale
                    binding.photoView.setScale(scale, false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                startTouch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                startTouch = false
            }
        })
    }

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        // This is the inverse of the seek bar mapping: a scale of 2.5 over a minimum of 1.0 sets
        // progress 150, and scales below the minimum leave the bar unchanged.
        if (binding.photoView.scale >= binding.photoView.minimumScale) {
            binding.seekBar.progress =
                (binding.photoView.scale * 100 - binding.photoView.minimumScale * 100).toInt()
        }
    }

    override fun bindScaleListener() {
        binding.photoView.setOnScaleChangeListener(this)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityMagnifyingAlbumBinding {
        return ActivityMagnifyingAlbumBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, true)

        binding.pickButton.setOnClickListener {
            PermissionHelper.requestPermission(
                this,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                object : PermissionHelper.PermissionCallback2() {
                    override fun onDenied() {
                        super.onDenied()
                        finish()
                    }

                    override fun onGranted() {
                        super.onGranted()
                        // A path injected through the router skips the album.
                        if (imagePath.isNotEmpty()) {
                            applyFont(imagePath)
                        } else {
                            openAlbum()
                        }
                    }
                })
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    /**
     * The seek bar is reset to 0 and given a new max each time an image is loaded.
     */
    private fun applyFont(path: String) {
        ImageLoader.with(this)
            .load(path)
            .into(binding.photoView)
        initSeekBar()
    }

}
