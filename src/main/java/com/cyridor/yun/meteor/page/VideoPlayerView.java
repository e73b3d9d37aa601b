/*
 * Wraps one ExoPlayer per start call inside a RoundedStyledPlayerView and reports to a
 * VideoPlayListener. start releases any previous player, resets the flags, then builds and
 * prepares a new player. It also begins a main-thread loop that reports the position every 500 ms.
 * State changes yield at most one start and one complete callback per start. An error stops the
 * polling, and destroy releases the player and drops the listener.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import unnamed.VideoPlayListener;

/**
 * 自有视频广告的播放器：ExoPlayer 播放到圆角的 StyledPlayerView 中，开始、完成、出错、进度与点击回调给 VideoPlayListener
 */
public class VideoPlayerView extends FrameLayout {

    private static final long PROGRESS_INTERVAL_MS = 500L;

    private final RoundedStyledPlayerView playerView;
    /**
     * The Handler is bound to the main looper, so the polling task always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExoPlayer player;
    private VideoPlayListener listener;
    /**
     * The volume is kept here so it survives across players; start applies it to each new one.
     */
    private float volume = 1f;
    private boolean started;
    private boolean completed;
    /**
     * True only until the first progress report after start, which tells the listener the position
     * began again.
     */
    private boolean resetPending;
    /**
     * Holds the furthest position seen. Example: reports of 4,000 then 3,000 ms keep it at 4,000.
     * It is raised to the full duration on completion.
     */
    private long playedDuration;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Once release has cleared the player, the task returns without posting itself again,
            // so the loop ends.
            if (player == null) {
                return;
            }
            long position = player.getCurrentPosition();
            playedDuration = Math.max(playedDuration, position);
            if (listener != null) {
                // isPaused comes from !isPlaying, so buffering is also reported as paused.
                listener.onPlayProgress(resetPending, !player.isPlaying(), position, getVideoDuration());
            }
            resetPending = false;
            // The task reposts itself until release, stopVideo or an error removes it.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // READY can recur after buffering or seeking; the started flag limits onPlayStart to
            // once per start call.
            if (state == Player.STATE_READY && !started) {
                started = true;
                if (listener != null) {
                    listener.onPlayStart();
                }
            } else if (state == Player.STATE_ENDED && !completed) {
                completed = true;
                if (player != null) {
                    // ExoPlayer reports a negative duration when the length is unknown, and
                    // Math.max keeps playedDuration from dropping below what was seen.
                    playedDuration = Math.max(playedDuration, player.getDuration());
                }
                if (listener != null) {
                    listener.onPlayComplete();
                }
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            // Polling stops here, but the player itself is released only by the next start or by
            // destroy.
            handler.removeCallbacks(progressTask);
            if (listener != null) {
                listener.onPlayError(error.errorCode, error.getMessage());
            }
        }
    };

    public VideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        playerView = new RoundedStyledPlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayViewClick();
            }
        });
    }

    public void start(String url, VideoPlayListener listener) {
        this.listener = listener;
        // release removes the player listener first, so callbacks from the old player cannot touch
        // the flags reset below.
        release();
        started = false;
        completed = false;
        resetPending = true;
        playedDuration = 0;
        player = new ExoPlayer.Builder(getContext()).build();
        player.addListener(playerListener);
        player.setVolume(volume);
        playerView.getPlayerView().setPlayer(player);
        // A null URL becomes an empty string, so Uri.parse is never handed null.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url == null ? "" : url)));
        player.setPlayWhenReady(true);
        player.prepare();
        // post, not a direct run, so the first report comes after start returns and uses a
        // prepared player.
        handler.post(progressTask);
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        // After completion, resume does nothing, so returning to the page does not restart a
        // finished video.
        if (player != null && !completed) {
            player.play();
        }
    }

    public void stopVideo() {
        if (player != null) {
            player.stop();
        }
        // Polling also stops, so no progress is reported after stopVideo.
        handler.removeCallbacks(progressTask);
    }

    public void destroy() {
        release();
        listener = null;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public long getVideoDuration() {
        if (player == null) {
            return 0L;
        }
        long duration = player.getDuration();
        // An unknown, negative duration is reported as 0, which callers treat as "length not
        // known".
        return duration > 0 ? duration : 0L;
    }

    public long getVideoPlayedDuration() {
        return playedDuration;
    }

    private void release() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.removeListener(playerListener);
            // The view is detached from the player before release, so it never holds a released
            // player.
            playerView.getPlayerView().setPlayer(null);
            player.release();
            player = null;
        }
    }
}
