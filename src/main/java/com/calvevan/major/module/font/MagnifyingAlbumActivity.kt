package com.calvevan.major.module.font

import android.content.Intent
import android.view.LayoutInflater
import android.widget.SeekBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.calvevan.major.R
import com.calvevan.major.databinding.ActivityMagnifyingAlbumBinding
import com.zhihu.matisse.MimeType
import kotlin.jvm.JvmField
import unnamed.AdEventTracker
import unnamed.ImageLoader
import unnamed.OnScaleChangeListener
import unnamed.PermissionHelper
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.u58e5u8c75u5b0au78f8u4f1au903du6e76u8a6fu8f11u59dcu96b8
import unnamed.u7dbdu7d3du5092u9811u73a5u5628u771c
import unnamed.u8f1fu6b73u62b8u7b07u6b8au539du6d5b

@Route(path = "/main/MagnifyingAlbumActivity")
class MagnifyingAlbumActivity : AbstractActivity<ActivityMagnifyingAlbumBinding>(),
    OnScaleChangeListener {
    private val albumRequestCode = 1032

    @Autowired
    @JvmField
    var imagePath = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == albumRequestCode) {
            if (data == null) {
                AdEventTracker.showMessage(this, StringDecoder.decode(""))
                finish()
                return
            }
            val path = u7dbdu7d3du5092u9811u73a5u5628u771c.脫梓(data)[0]
            applyFont(path)
        }
    }

    private fun openAlbum() {
        u7dbdu7d3du5092u9811u73a5u5628u771c.艐鈶緥虞苈(this)
            .栞踆(MimeType.ofImage(), true)
            .艐鈶緥虞苈(true)
            .闁栻廭飠郓雯訉瀑篰魔浒荐(resources.getDimensionPixelSize(R.dimen.base_dp_100))
            .糰襋炆尶躒黈旞龕岑澼颯糌(0.85f)
            .鹯剙璫绂媇(1)
            .栞踆(u8f1fu6b73u62b8u7b07u6b8au539du6d5b(true, packageName + StringDecoder.decode("")))
            .綺礖峦(-1)
            .脫梓(u58e5u8c75u5b0au78f8u4f1au903du6e76u8a6fu8f11u59dcu96b8())
            .剞繞薥殭萉欝櫋鑣塔儑(albumRequestCode)
    }

    // 初始化SeekBar
    private fun initSeekBar() {
        var startTouch = false
        binding.seekBar.progress = 0
        binding.seekBar.max =
            ((binding.photoView.maximumScale - binding.photoView.minimumScale) * 100).toInt()
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (startTouch) {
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
            PermissionHelper.instance.requestPermission(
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

    private fun applyFont(path: String) {
        ImageLoader.with(this)
            .load(path)
            .into(binding.photoView)
        initSeekBar()
    }

}
