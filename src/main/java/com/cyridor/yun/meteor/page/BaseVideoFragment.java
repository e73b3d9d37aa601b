/*
 * Reads a listener key, a request ID and an ad JSON from the fragment arguments. It looks the
 * listener up in AdManager3 and hands the parsed ad to MeteorVideoView. Progress reports from the
 * view drive checkProgress, which reveals the skip view and fires onResult at most once.
 * Subclasses decide through isShowSkip when skipping is allowed early. Playback pauses and resumes
 * with the fragment, and close destroys the player before finishing the host activity.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.R;

import org.json.JSONObject;

import unnamed.AdBean;
import unnamed.AdEventListener5;
import unnamed.AdManager3;
import unnamed.JsonModelParser;
import unnamed.StringDecoder;
import unnamed.VideoEventCallback;

/**
 * 自有视频广告（激励、全屏、插屏）的播放页：按 AbstractAdController2.show 放进 Intent 的回调 key、会话名与广告数据播放视频；
 * 播放够时长后出现跳过/关闭，激励达成时回调 onResult
 */
public abstract class BaseVideoFragment extends Fragment {

    /**
     * Upper bound on the playtime a reward needs, so long videos do not require a full watch.
     */
    private static final long REWARD_PLAY_MS = 30_000L;

    public MeteorVideoView videoView;
    public View skipView;
    public AdEventListener5 listener;
    public boolean rewarded;

    public int getLayoutResId() {
        return R.layout.meteor_video_fragment;
    }

    /**
     * 播放时长是否已够发放奖励
     */
    public boolean isRewardVerify(long playTime, long videoTime) {
        // Example: a 15,000 ms video needs 15,000 ms played, while a 60,000 ms video needs only
        // 30,000 ms. An unknown duration of 0 never qualifies.
        return videoTime > 0 && playTime >= Math.min(videoTime, REWARD_PLAY_MS);
    }

    /**
     * 是否显示跳过/关闭
     */
    public abstract boolean isShowSkip(long playTime, long videoTime);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments fall back to an empty Bundle, so the lookups below return null instead
        // of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String key = args.getString(StringDecoder.decode(""));
        String requestId = args.getString(StringDecoder.decode(""));
        AdBean adBean = null;
        try {
            // A missing ad JSON defaults to "", which new JSONObject rejects. Any parse failure
            // leaves adBean null, and the null is still passed to setData.
            adBean = JsonModelParser.parse(new JSONObject(args.getString(StringDecoder.decode(""), "")), false);
        } catch (Exception ignored) {
        }
        // The result is null when no listener is registered under the key; checkProgress checks
        // for that before calling it.
        listener = AdManager3.getInstance().getListener(key);

        skipView = view.findViewById(R.id.meteor_skip);
        skipView.setOnClickListener(v -> close());
        videoView = view.findViewById(R.id.meteor_video);
        videoView.setData(adBean, requestId);
        videoView.setInteractionListenerKey(key);
        videoView.setVideoViewCallback(new VideoEventCallback() {
            @Override
            public void onPlayStart() {
            }

            @Override
            public void onPlayError(int code, String message) {
                // A playback error reveals the skip view at once, so the user can still leave a
                // broken video.
                skipView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayComplete() {
            }

            @Override
            public void onPlayViewClick() {
            }

            @Override
            public void onPlayPause() {
            }

            @Override
            public void onPlayProgress(boolean isReset, boolean isPaused, long currentPosition, long videoDuration) {
                // Only progress reports drive the skip view and the reward; the completion
                // callback does nothing here.
                checkProgress(currentPosition, videoDuration);
            }
        });
    }

    public void checkProgress(long playTime, long videoTime) {
        // The skip view appears when the subclass allows it or once playback reaches the end, for
        // example at 15,000 of 15,000 ms. Nothing hides it again.
        if (isShowSkip(playTime, videoTime) || (videoTime > 0 && playTime >= videoTime)) {
            skipView.setVisibility(View.VISIBLE);
        }
        // The rewarded flag limits onResult to one call even though progress arrives repeatedly.
        // It is set even when there is no listener, so a missing listener simply never gets the
        // reward.
        if (!rewarded && isRewardVerify(playTime, videoTime)) {
            rewarded = true;
            if (listener != null) {
                listener.onResult(true, new Bundle());
            }
        }
    }

    public void close() {
        if (videoView != null) {
            // The player is torn down before the activity finishes, so playback stops even if
            // finishing is delayed.
            videoView.destroy();
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // The null check covers lifecycle calls that arrive before onViewCreated has assigned
            // the view.
            videoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }
}
