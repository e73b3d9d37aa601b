/*
 * Callbacks a video player fires on start, error, completion, progress ticks and view taps.
 */
package unnamed;

public interface VideoPlayListener {
    void onPlayStart();

    void onPlayError(int what, String extra);

    void onPlayComplete();

    void onPlayProgress(boolean isPlaying, boolean isBuffering, long position, long duration);

    void onPlayViewClick();
}
