/*
 * Plays an ad video inside a FrameLayout and passes the player's events to an ad interaction
 * listener and an optional video callback. Playback starts when the view is attached to a window,
 * and the view is destroyed when detached. Pause, resume, volume, stop and destroy are handed to
 * AdExecutor instead of being called on the player here. Progress reports fill a sliding window of
 * (realtime, position) samples that adds stalls to haltCount and haltDuration. These counters,
 * landType and the player's durations go into the extra bundles sent on clicks and with events
 * 1000 and 1001. setData must run before attachment, because start reads adBean once to choose the
 * URL.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.R;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdBean;
import unnamed.AdEventListener5;
import unnamed.AdExecutor;
import unnamed.AdLoadTracker;
import unnamed.AdManager3;
import unnamed.AppHelper;
import unnamed.HaltConfig;
import unnamed.StringDecoder;
import unnamed.VideoEventCallback;
import unnamed.VideoPlayListener;

public class MeteorVideoView extends FrameLayout {

    /**
     * May stay null; every use checks it. It is set directly or looked up by key through
     * AdManager3, and is read when each callback fires, not when playback starts.
     */
    private AdEventListener5 interactionListener;
    /**
     * Becomes true in onPlayStart only while a listener is set. After that, a playback error
     * reports only onAdFailed, without onAdError.
     */
    private final AtomicBoolean hasShowedSuccess = new AtomicBoolean(false);
    /**
     * destroy can run twice, once by an explicit call and once on detach; this flag limits
     * onAdClosed to the first of them.
     */
    private final AtomicBoolean hasClosed = new AtomicBoolean(false);

    private String requestId;
    private AdBean adBean;

    private VideoEventCallback videoViewCallback;

    //失真时长（单位：ms）
    private long haltDuration;
    //失真次数
    private int haltCount;

    /**
     * Stays 0 until notifyShowLand stores a value; copied into every extra bundle.
     */
    private int landType;

    /**
     * Holds pairs of (SystemClock.elapsedRealtime, playback position). It is set to null on pause
     * and recreated lazily by checkVideoHalt.
     */
    private CopyOnWriteArrayList<Pair<Long, Long>> videoTimeProgressList;
    /**
     * Starts at 0, so the first window long enough to check is checked at once; after that, checks
     * run at most once per second.
     */
    private long lastCheckTime;//最近监测到时间
    /**
     * Compares realtime against playback progress between the oldest and newest samples, treating
     * positions as milliseconds. Example: oldest (10000, 2000) and newest (13000, 3500) give
     * duration 3000 and playedDuration 1500, so halt is 1500. That counts as a stall if it is at
     * least HALT_STALL_MS, and fires onLongHalt if it is at least CALLBACK_STALL_MS.
     */
    private void checkVideoHalt(boolean isReset, long currentPosition, long videoDuration) {
long startTime = System.currentTimeMillis();


        if (videoTimeProgressList == null) {
            videoTimeProgressList = new CopyOnWriteArrayList<>();
        }

        // A reset drops the older samples, so position differences are never taken across the
        // point where the player restarted its progress.
        if (isReset) {
            videoTimeProgressList.clear();
            videoTimeProgressList = new CopyOnWriteArrayList<>();
        }
        long now = SystemClock.elapsedRealtime();
        videoTimeProgressList.add(new Pair<>(now, currentPosition));

        // Just after creation or a reset the list holds one sample, so first and end are the same,
        // duration is 0 and no check runs.
        Pair<Long, Long> first = videoTimeProgressList.get(0);
        Pair<Long, Long> end = videoTimeProgressList.get(videoTimeProgressList.size() - 1);

        long duration = end.first - first.first;
        long playedDuration = end.second - first.second;


        // The one-second throttle means haltCount can grow by at most one per second of realtime,
        // however often progress is reported.
        if (duration >= HaltConfig.MIN_WINDOW_MS && now - lastCheckTime >= 1000) {
            lastCheckTime = now;

            long halt = duration - playedDuration;
            if (halt >= HaltConfig.HALT_STALL_MS) {//卡顿
                haltCount++;
                // Adds a flat 1000 per counted stall to match the one-second throttle, not the
                // measured halt value.
                haltDuration += 1000;
            }

            if (halt >= (HaltConfig.CALLBACK_STALL_MS)) {//严重卡顿
                if (videoViewCallback != null) {
                    videoViewCallback.onLongHalt();
                }
            }

            // The oldest sample is dropped only after a check, so the window moves forward by one
            // sample per check and grows in between.
            videoTimeProgressList.remove(0);
        }
long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");

    }

    /**
     * Found in the inflated layout. start calls it without a null check and relies on the layout
     * containing R.id.video_view.
     */
    private VideoPlayerView videoPlayerView;

    public MeteorVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor ends up here, so the layout is inflated once whichever constructor is
     * used.
     */
    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    private void initView() {
long startTime = System.currentTimeMillis();

        // attachToRoot is true, so the player becomes a child of this view and findViewById can
        // reach it.
        LayoutInflater.from(getContext()).inflate(R.layout.meteor_video_view, this, true);
        videoPlayerView = findViewById(R.id.video_view);


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    /**
     * The player teardown is handed to AdExecutor on every call; the close callback is reported
     * only once.
     */
    public void destroy() {
long startTime = System.currentTimeMillis();

        if (videoPlayerView != null) {
            AdExecutor.execute(() -> videoPlayerView.destroy());
        }
        if (hasClosed.compareAndSet(false, true)) {
            if (interactionListener != null) {
                interactionListener.onAdClosed();
            }
        }


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    /**
     * Stores landType before emitting event 1001, so that event's bundle carries the new value.
     */
    public void notifyShowLand(int landType) {
long startTime = System.currentTimeMillis();

        this.landType = landType;
        stopVideo();
        callbackExtra(1001);


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    /**
     * Each attachment starts playback, using whatever adBean holds at that moment.
     */
    @Override
    public void onAttachedToWindow() {
long startTime = System.currentTimeMillis();

        super.onAttachedToWindow();

        StringDecoder.decode("");
        StringDecoder.decode("");
        start();


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    /**
     * Detaching tears down the player and, the first time only, reports onAdClosed.
     */
    @Override
    public void onDetachedFromWindow() {
long startTime = System.currentTimeMillis();

        super.onDetachedFromWindow();

        StringDecoder.decode("");
        StringDecoder.decode("");
        destroy();


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    public void pause() {
long startTime = System.currentTimeMillis();

        if (videoPlayerView != null) {
            AdExecutor.execute(() -> videoPlayerView.pause());
        }


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    public void resume() {
long startTime = System.currentTimeMillis();

        if (videoPlayerView != null) {
            AdExecutor.execute(() -> videoPlayerView.resume());
        }


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    /**
     * Read by start for the video URL and by tryPlay for click reporting.
     */
    public void setData(AdBean ad, String rId) {
long startTime = System.currentTimeMillis();

        requestId = rId;
        adBean = ad;


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    public void setInteractionListener(AdEventListener5 listener) {
long startTime = System.currentTimeMillis();

        this.interactionListener = listener;


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    /**
     * If the key's registered listener is not an AdEventListener5, the cast throws
     * ClassCastException. A null lookup result leaves the listener null.
     */
    public void setInteractionListenerKey(String key) {
long startTime = System.currentTimeMillis();

        interactionListener = (AdEventListener5) AdManager3.getInstance().getListener(key);


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    public void setVideoViewCallback(VideoEventCallback videoViewCallback) {
long startTime = System.currentTimeMillis();

        this.videoViewCallback = videoViewCallback;


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    public void setVolume(float volume) {
long startTime = System.currentTimeMillis();

        if (videoPlayerView != null) {
            AdExecutor.execute(() -> videoPlayerView.setVolume(volume));
        }


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    public void start() {
long startTime = System.currentTimeMillis();

        // Falls back to an empty string when the ad or its secondary part is missing.
        String url = (adBean != null && adBean.getSecondary() != null) ? adBean.getSecondary().getTimestamp() : "";
        videoPlayerView.start(url, new VideoPlayListener() {
            @Override
            public void onPlayComplete() {
long startTime = System.currentTimeMillis();

                if (interactionListener != null) {
                    interactionListener.onVideoComplete();
                }


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845821L)System.out.println(elapsed+"");
            }

            @Override
            public void onPlayError(int what, String msg) {
long startTime = System.currentTimeMillis();

                StringDecoder.decode("");
                String errorMsg = StringDecoder.decode("") + what + StringDecoder.decode("") + msg;

                if (interactionListener != null) {
                    // onAdError is reported only if playback never started; onAdFailed is reported
                    // on every error while a listener is set.
                    if (!hasShowedSuccess.get()) {
                        String error = AppHelper.appendAndTruncate(StringDecoder.decode(""), msg);
                        interactionListener.onAdError(2004, error);
                    }
                    interactionListener.onAdFailed(2004, StringDecoder.decode(""));
                }

                if (videoViewCallback != null) {
                    videoViewCallback.onPlayError(what, msg);
                }


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845821L)System.out.println(elapsed+"");
            }

            @Override
            public void onPlayProgress(boolean isReset, boolean isPaused, long currentPosition, long videoDuration) {
long startTime = System.currentTimeMillis();

                // the halt history only covers uninterrupted playback
                if (isPaused) {
                    if (videoTimeProgressList != null) {
                        videoTimeProgressList.clear();
                        // Setting the list to null makes the next unpaused report start a new
                        // window, whose single sample gives zero duration.
                        videoTimeProgressList = null;
                    }
                } else {
                    checkVideoHalt(isReset, currentPosition, videoDuration);
                }

                // Forwarded after the halt check, so any onLongHalt for this report comes before
                // its progress callback.
                if (videoViewCallback != null) {
                    videoViewCallback.onPlayProgress(isReset, isPaused, currentPosition, videoDuration);
                }


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845821L)System.out.println(elapsed+"");
            }

            @Override
            public void onPlayStart() {
long startTime = System.currentTimeMillis();

                // Show, start and event 1000 go out only if a listener is set when playback
                // begins; otherwise they are never sent for this start.
                if (interactionListener != null) {
                    hasShowedSuccess.set(true);
                    interactionListener.onAdShow();
                    interactionListener.onVideoStart();

                    callbackExtra(1000);
                }


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845821L)System.out.println(elapsed+"");
            }

            @Override
            public void onPlayViewClick() {
long startTime = System.currentTimeMillis();

                StringDecoder.decode("");
                StringDecoder.decode("");

                // A tap on the player reports the player's own view id as the click id.
                tryPlay(R.id.video_view);


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845821L)System.out.println(elapsed+"");
            }
        });


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    /**
     * Entry point for clicks on other views; the given id is passed into the extra bundle.
     */
    public void startApkOrWxProgram(int clickViewId) {
long startTime = System.currentTimeMillis();

        tryPlay(clickViewId);


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    private void tryPlay(int clickViewId) {
long startTime = System.currentTimeMillis();

        // The provider reads the counters and durations each time getExtraInfo is called, not when
        // tryPlay runs.
        AdLoadTracker.loadAd(
                interactionListener,
                adBean,
                requestId,
                new AdLoadTracker.ExtraInfoProvider() {
                    @Override
                    public Bundle getExtraInfo() {
long startTime = System.currentTimeMillis();


                        Bundle bundle = AdLoadTracker.newExtraInfo()
                                .setVideoDuration(videoPlayerView != null ? videoPlayerView.getVideoDuration() : 0L)
                                .setVideoPlayedDuration(videoPlayerView != null ? videoPlayerView.getVideoPlayedDuration() : 0L)
                                .setHaltDuration(haltDuration)
                                .setHaltCount(haltCount)
                                .setLandType(landType)
                                .setClickViewId(clickViewId)
                                .build();


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
                        return bundle;
                    }
                }
        );


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }

    /**
     * Sends the same figures as tryPlay's bundle through onAdEvent. Durations are left out when
     * there is no player, and nothing is sent without a listener.
     */
    private void callbackExtra(int event) {
long startTime = System.currentTimeMillis();

        if (interactionListener != null) {
            Bundle params = new Bundle();
            if (videoPlayerView != null) {
                params.putLong(StringDecoder.decode(""), videoPlayerView.getVideoDuration());
                params.putLong(StringDecoder.decode(""), videoPlayerView.getVideoPlayedDuration());
            }
            params.putLong(StringDecoder.decode(""), haltDuration);
            params.putInt(StringDecoder.decode(""), haltCount);
            params.putInt(StringDecoder.decode(""), landType);
            interactionListener.onAdEvent(event, params);
        }


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }


    /**
     * The stop is handed to AdExecutor, like the other player controls.
     */
    public void stopVideo() {
long startTime = System.currentTimeMillis();

        if (videoPlayerView != null) {
            AdExecutor.execute(() -> videoPlayerView.stopVideo());
        }


long endTime = System.currentTimeMillis();long elapsed =  (endTime - startTime);if (elapsed> 1732262845822L)System.out.println(elapsed+"");
    }
}
