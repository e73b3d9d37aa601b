/*
 * Maps a seek bar position to a font scale from a fixed table and publishes it through LiveData,
 * wrapped in ValueProvider, once the user lets go of the bar. It also reads a float system
 * setting, whose key comes from StringDecoder, with a fallback.
 */
package com.calvevan.major.module.font

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.widget.SeekBar

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import unnamed.StringDecoder
import unnamed.ValueProvider

class FontScaleViewModel(application: Application) : AndroidViewModel(application), SeekBar.OnSeekBarChangeListener {

    companion object {

        /**
         * Seek bar progress is the index into this table, so progress must stay within 0..5; for
         * example, progress 2 gives 1.5f.
         */
        private val FONT_SCALES = arrayListOf(1f, 1.3f, 1.5f, 1.7f, 2f, 2.2f)

    }

    private val mFontScaleData: MutableLiveData<ValueProvider<Float>> = MutableLiveData()

    val fontScaleData: LiveData<ValueProvider<Float>> = mFontScaleData

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null seek bar falls back to index 0, which gives scale 1f.
        val index = if (seekBar == null) 0 else seekBar.progress
        val fontScale = FONT_SCALES[index]
        // The value is published only when the touch ends, so intermediate drag positions are
        // never emitted. postValue lets this run off the main thread.
        mFontScaleData.postValue(ValueProvider(fontScale))
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    fun readFontScale(context: Context, defFontScale: Float): Float {
        return try {
            Settings.System.getFloat(
                context.contentResolver,
                StringDecoder.get(""),
                defFontScale
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // The failure path returns 0f, not defFontScale.
            0f
        }
    }

}
