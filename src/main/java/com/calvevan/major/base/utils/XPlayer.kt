/*
 * Plays a raw sound resource through one lazily created MediaPlayer that all calls share; each
 * call rebinds that player to the new resource and prepares it asynchronously, and playback starts
 * in the prepared callback.
 */
package com.calvevan.major.base.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.annotation.RawRes

@Suppress("DEPRECATION")
object XPlayer {

    private val mediaPlayerLazy = lazy { MediaPlayer() }

    val mediaPlayer by mediaPlayerLazy

    /**
     * 播放 raw 资源中的声音
     */
    fun playRawResource(context: Context, @RawRes sound: Int) {
        mediaPlayer.apply {
            stop()
            // Reset returns the player to the idle state, which setDataSource requires.
            reset()
            setAudioStreamType(AudioManager.STREAM_MUSIC)

            val afd: AssetFileDescriptor = context.resources.openRawResourceFd(sound)
            setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
            setLooping(false)
            setOnPreparedListener { onPrepared(it) }
            prepareAsync()
        }
    }

    private fun onPrepared(mp: MediaPlayer) {
        mediaPlayer.start()
    }
}
