/*
 * Deprecated ExoPlayer interface that passes transport actions from player controls to a Player.
 * Two queries let the controls decide whether to offer the fast-forward and rewind buttons.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

/**
 * Dispatches the transport operations of a player's controls to the {@link Player}; each method
 * returns whether the operation was dispatched.
 */
@Deprecated
public interface ControlDispatcher {

    boolean dispatchPrepare(Player player);

    boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady);

    /**
     * windowIndex picks the window in the timeline, and positionMs is the position inside it in
     * milliseconds, as Player.seekTo takes them.
     */
    boolean dispatchSeekTo(Player player, int windowIndex, long positionMs);

    /**
     * repeatMode takes one of the Player.REPEAT_MODE_* constants.
     */
    boolean dispatchSetRepeatMode(Player player, int repeatMode);

    boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled);

    boolean dispatchStop(Player player);

    boolean dispatchNext(Player player);

    boolean dispatchSetPlaybackParameters(Player player, PlaybackParameters playbackParameters);

    boolean dispatchFastForward(Player player);

    boolean dispatchRewind(Player player);

    /**
     * Controls can hide fast-forward when this returns false, and likewise rewind with
     * isRewindEnabled.
     */
    boolean isFastForwardEnabled();

    boolean isRewindEnabled();
}
