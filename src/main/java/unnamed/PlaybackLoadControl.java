package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

/**
 * Controls buffering of the media.
 */
public interface PlaybackLoadControl {

  /** Called by the player when prepared with this instance. */
  void onPrepared();

  /** Called by the player when stopped. */
  void onStopped();

  /** Called by the player when released. */
  void onReleased();

  /** Returns the {@link BufferAllocator} used to obtain media buffer allocations. */
  BufferAllocator getAllocator();

  /**
   * Returns the duration of media that should be retained in the buffer behind the current playback
   * position, in microseconds.
   */
  long getBackBufferDurationUs();

  /**
   * Returns whether the back-buffer should be retained from the keyframe before the current playback
   * position rather than the exact position.
   */
  boolean retainBackBufferFromKeyframe();

  /**
   * Called by the player when tracks are selected.
   *
   * @param renderers The renderers being played.
   * @param trackGroups The {@link TrackGroupArray} from which tracks were selected.
   * @param trackSelections The selections that were made.
   */
  void onTracksSelected(
      Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections);

  /**
   * Called by the player to determine whether it should continue to load the source.
   *
   * @param loadingPositionUs The loading position in microseconds.
   * @param bufferedDurationUs The duration of media that's currently buffered.
   * @param playbackSpeed The current playback speed.
   * @return Whether loading should continue.
   */
  boolean shouldContinueLoading(long loadingPositionUs, long bufferedDurationUs, float playbackSpeed);

  /**
   * Called by the player to determine whether playback should be allowed to start or resume.
   *
   * @param bufferedDurationUs The duration of media that's currently buffered.
   * @param playbackSpeed The current playback speed.
   * @param rebuffering Whether the player is rebuffering.
   * @param targetLiveOffsetUs The desired playback position offset to the live edge in
   *     microseconds.
   * @return Whether playback should be allowed to start or resume.
   */
  boolean shouldStartPlayback(
      long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs);
}
