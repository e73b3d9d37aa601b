package unnamed;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

/**
 * A period of media that is loaded as a {@link SequenceableLoader}.
 */
public interface MediaPeriod extends SequenceableLoader {

  /** A callback to be notified of {@link MediaPeriod} events. */
  interface Callback2 extends SequenceableLoader.Callback<MediaPeriod> {

    /**
     * Called when preparation completes.
     *
     * @param mediaPeriod The prepared {@code MediaPeriod}.
     */
    void onPrepared(MediaPeriod mediaPeriod);
  }

  /**
   * Prepares this media period.
   *
   * @param callback   A callback to receive updates from the period.
   * @param positionUs The position in microseconds.
   */
  void prepare(Callback2 callback, long positionUs);

  /**
   * Throws an error that's preventing the period from becoming prepared.
   *
   * @throws IOException The underlying error.
   */
  void maybeThrowPrepareError() throws IOException;

  TrackGroupArray getTrackGroups();

  /**
   * Selects the tracks of this period.
   *
   * @param selections The renderer track selections.
   * @param mayRetainStreamFlags Flags indicating whether existing track outputs may be retained.
   * @param streams The existing sample streams.
   * @param streamResetFlags Flags for streams that have been replaced.
   * @param positionUs The position in microseconds.
   * @return The actual position at which the tracks were enabled, in microseconds.
   */
  long selectTracks(TrackSelectionArray[] selections, boolean[] mayRetainStreamFlags,
                    SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

  /**
   * Discards buffered media up to the specified position.
   *
   * @param positionUs The position in microseconds.
   * @param toKeyframe Whether to discard up to the keyframe before or at the position.
   */
  void discardBuffer(long positionUs, boolean toKeyframe);

  /**
   * Attempts to read a discontinuity.
   *
   * @return The playback position in microseconds after the discontinuity.
   */
  long readDiscontinuity();

  /**
   * Returns an estimate of the position up to which data is buffered.
   *
   * @return The buffered position in microseconds.
   */
  long getBufferedPositionUs();

  /**
   * Attempts to seek to the specified position in microseconds.
   *
   * @param positionUs The seek position.
   * @return The actual position to which the period was seeked, in microseconds.
   */
  long seekToUs(long positionUs);

  /**
   * Returns the actual position to which the period will seek for the specified position.
   *
   * @param positionUs The seek position in microseconds.
   * @param seekParameters Parameters that control how the seek is performed.
   * @return The actual position to which the period will seek, in microseconds.
   */
  long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

  /**
   * Returns the position in microseconds of the next load.
   */
  long getNextLoadPositionUs();

  /**
   * Re-evaluates the buffer at the given position.
   *
   * @param timeUs A timeUs in microseconds.
   */
  void reevaluateBuffer(long timeUs);

  boolean isLoading();

  /**
   * Continues loading from the given position.
   *
   * @param positionUs The current position in microseconds.
   * @return Returns true if a load has been or is being started. Returns false otherwise.
   */
  boolean continueLoading(long positionUs);
}
