/*
 * ControlDispatcher that forwards each playback command straight to the ExoPlayer Player and
 * returns true. Fast-forward and rewind use the player's own seek increments when customIncrements
 * is false. When it is true, they seek by the fixed offsets through seekBy, which clamps the
 * target between 0 and the duration. The no-arg constructor sets customIncrements to false, so the
 * player's increments apply.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

@Deprecated
public class TransportControls implements ControlDispatcher {
    /**
     * When false, both increment fields are ignored and the getters ask the player instead.
     */
    public final boolean customIncrements;
    public final long fastForwardIncrementMs;
    public final long rewindIncrementMs;

    @Override
    public boolean dispatchPrepare(Player player) {
        player.prepare();
        return true;
    }

    @Override
    public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
        return true;
    }

    @Override
    public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
        player.seekTo(windowIndex, positionMs);
        return true;
    }

    @Override
    public boolean dispatchSetRepeatMode(Player player, int repeatMode) {
        player.setRepeatMode(repeatMode);
        return true;
    }

    @Override
    public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) {
        player.setShuffleModeEnabled(shuffleModeEnabled);
        return true;
    }

    @Override
    public boolean dispatchStop(Player player) {
        player.stop();
        return true;
    }

    @Override
    public boolean dispatchNext(Player player) {
        player.next();
        return true;
    }

    @Override
    public boolean dispatchSetPlaybackParameters(Player player, PlaybackParameters playbackParameters) {
        player.setPlaybackParameters(playbackParameters);
        return true;
    }

    public TransportControls() {
        // This is ExoPlayer's C.TIME_UNSET value. With customIncrements false it is never used for
        // seeking.
        this.fastForwardIncrementMs = -9223372036854775807L;
        this.rewindIncrementMs = -9223372036854775807L;
        this.customIncrements = false;
    }

    @Override
    public boolean dispatchFastForward(Player player) {
        // In custom mode nothing happens unless the increment is positive and the current window
        // is seekable. True is still returned either way.
        if (!this.customIncrements) {
            player.seekForward();
        } else if (isFastForwardEnabled() && player.isCurrentWindowSeekable()) {
            seekBy(player, this.fastForwardIncrementMs);
        }
        return true;
    }

    @Override
    public boolean isFastForwardEnabled() {
        // Always true without custom increments. Otherwise it needs a positive increment.
        return !this.customIncrements || this.fastForwardIncrementMs > 0;
    }

    /**
     * Returns the fixed increment in custom mode, or otherwise the player's seek-back increment.
     */
    public long getRewindMs(Player player) {
        if (this.customIncrements) {
            return this.rewindIncrementMs;
        }
        return player.getSeekBackIncrement();
    }

    @Override
    public boolean dispatchRewind(Player player) {
        if (!this.customIncrements) {
            player.seekBack();
        } else if (isRewindEnabled() && player.isCurrentWindowSeekable()) {
            // The increment is negated so seekBy moves backwards.
            seekBy(player, -this.rewindIncrementMs);
        }
        return true;
    }

    @Override
    public boolean isRewindEnabled() {
        return !this.customIncrements || this.rewindIncrementMs > 0;
    }

    public long getFastForwardMs(Player player) {
        if (this.customIncrements) {
            return this.fastForwardIncrementMs;
        }
        return player.getSeekForwardIncrement();
    }

    public static void seekBy(Player player, long offsetMs) {
        // For example, position 5000 with offset -10000 gives -5000, which is clamped to 0.
        // Position 58000 with offset 15000 and duration 60000 gives 73000, which is clamped to
        // 60000.
        long currentPosition = player.getCurrentPosition() + offsetMs;
        long duration = player.getDuration();
        // An unknown duration (C.TIME_UNSET) skips the upper clamp, leaving only the lower bound
        // of 0.
        if (duration != -9223372036854775807L) {
            currentPosition = Math.min(currentPosition, duration);
        }
        player.seekTo(Math.max(currentPosition, 0));
    }
}
