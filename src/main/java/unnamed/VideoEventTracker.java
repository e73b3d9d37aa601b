/*
 * Logs each VideoEventCallback event at debug level through android.util.Log. Each message starts
 * with the callback's toString and joins pieces from StringDecoder with the event's values. No
 * callback method is invoked; the callback is only printed.
 */
package unnamed;

import android.util.Log;

/**
 * 自有视频广告的播放事件日志
 */
public class VideoEventTracker {

    public static void onPlayStart(VideoEventCallback callback) {
        log(callback, StringDecoder.decode(""));
    }

    public static void onPlayError(VideoEventCallback callback, int code, String message) {
        log(callback, StringDecoder.decode("") + code + StringDecoder.decode("") + message);
    }

    public static void onPlayComplete(VideoEventCallback callback) {
        log(callback, StringDecoder.decode(""));
    }

    public static void onPlayViewClick(VideoEventCallback callback) {
        log(callback, StringDecoder.decode(""));
    }

    public static void onPlayPause(VideoEventCallback callback) {
        log(callback, StringDecoder.decode(""));
    }

    public static void onPlayProgress(VideoEventCallback callback, boolean isReset, boolean isPaused, long currentPosition, long videoDuration) {
        // The values are joined by string concatenation, so booleans print as true or false and
        // the position and duration print as plain longs.
        log(callback, StringDecoder.decode("") + isReset + StringDecoder.decode("") + isPaused
                + StringDecoder.decode("") + currentPosition + StringDecoder.decode("") + videoDuration);
    }

    /**
     * Every event uses the same tag, so all playback lines can be filtered together in logcat.
     */
    private static void log(VideoEventCallback callback, String message) {
        Log.d(StringDecoder.decode(""), callback + StringDecoder.decode("") + message);
    }
}
