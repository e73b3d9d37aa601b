/*
 * Builds and binds a feed ad card whose media is either a video player or a static image, chosen
 * from the ad info. createView builds the media view once, inflates a layout picked by ad type and
 * registers attach and detach listeners. On attach, bindView wires the video callbacks or loads
 * the image with Glide, fills the text fields, inserts the media and hides the landing overlay. On
 * detach, closeAd runs. Playback events and the close button open the overlay through showLandView
 * with a state code, and clickListener routes every click to the video view or to AdLoadTracker.
 */
package com.cyridor.yun.meteor.core.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import unnamed.AdBean;
import unnamed.AdInfo3;
import unnamed.AdLoadTracker;
import unnamed.AbstractAdHolder;
import unnamed.AppHelper;
import unnamed.JsonModelParser;
import unnamed.StringDecoder;
import unnamed.VideoEventCallback;
import unnamed.VideoEventTracker;

/**
 * Feed视频广告
 */
public class FeedVideoAd extends AbstractAdHolder {

    /**
     * Set only by createView when the ad info has a payload and null otherwise; most methods test
     * it first to choose between video and image behavior.
     */
    public MeteorVideoView videoView;
    public ImageView imageView;
    /**
     * Holds whichever of videoView or imageView was created; it stays null when the ad info has
     * neither payload nor body.
     */
    public View mediaView;

    /**
     * Cached card, so repeated createView calls return the same instance instead of rebuilding the
     * media view.
     */
    public View rootView;


    public FeedVideoAd(AdInfo3 adInfo) {
        super(adInfo);
    }

    /**
     * For image ads videoView stays null, so pausing and resuming do nothing.
     */
    @Override
    public void pauseVideo() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void resumeVideo() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public View createView(Context context, final ViewGroup adContainer) {
        // Everything below runs only on the first call; later calls ignore the new context and
        // container and return the cached card.
        if (rootView == null) {
            // Payload wins over body, so when both are present only a video is built and imageView
            // stays null.
            if (JsonModelParser.hasPayload(getAdInfo())) {
                videoView = new MeteorVideoView(AppHelper.resolveContext(context));
                videoView.setData(getAdInfo(), getContent());
                videoView.setBackgroundColor(Color.BLACK);
                // Volume is 0.8 when the ad info reports a positive count, otherwise the video
                // starts muted.
                videoView.setVolume(JsonModelParser.hasPositiveCount(getAdInfo()) ? 0.8f : 0);
                mediaView = videoView;
            } else if (JsonModelParser.hasBody(getAdInfo())) {
                imageView = new ImageView(context);
                imageView.setOnClickListener(clickListener);
                mediaView = imageView;
            }

            // Inflated with attachToRoot false, so the caller decides where the card is added.
            rootView = LayoutInflater.from(context).inflate(getLayoutId(getAdInfo()), adContainer, false);
            // Binding waits for window attachment, so bindView runs on every attach and closeAd on
            // every detach of the card.
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    onViewAttached(rootView);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    onViewDetached(rootView);
                }
            });
        }
        return rootView;
    }

    public final void bindView(final View view) {
        if (view == null) {
            return;
        }
        // Playback events are reported through VideoEventTracker, and the overlay opens with state
        // 4 on error, 3 on pause and 1 when progress reports the end.
        if (videoView != null) {
            videoView.setInteractionListener(getAdCallback());
            videoView.setVideoViewCallback(new VideoEventCallback() {
                @Override
                public void onPlayStart() {
                    VideoEventTracker.onPlayStart(this);
                }

                @Override
                public void onPlayError(int code, String message) {
                    VideoEventTracker.onPlayError(this, code, message);
                    notifyLandView(view, 4);
                }

                @Override
                public void onPlayComplete() {
                    VideoEventTracker.onPlayComplete(this);
                }

                @Override
                public void onPlayViewClick() {
                    VideoEventTracker.onPlayViewClick(this);
                }

                @Override
                public void onPlayPause() {
                    VideoEventTracker.onPlayPause(this);
                    notifyLandView(view, 3);
                }

                @Override
                public void onPlayProgress(boolean isLoaded, boolean ended, long duration, long currentDuration) {
                    VideoEventTracker.onPlayProgress(this, isLoaded, ended, duration, currentDuration);
                    if (ended) {
                        notifyLandView(view, 1);
                    }
                }
            });
        } else if (imageView != null) {

            // A load failure reports error 2005 with the exception message, if any, and opens the
            // overlay with state 4; success reports the ad as shown and event 1000. Both return
            // false, so Glide still sets the result on the target itself.
            Glide.with(AppHelper.getContext())
                    .load(JsonModelParser.getBodyString(getAdInfo())).addListener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            StringDecoder.decode("");
                            String logMessage = StringDecoder.decode("") + e;
                            getAdCallback().onError(2005, AppHelper.appendAndTruncate(StringDecoder.decode(""), e != null ? e.getMessage() : null));
                            FeedVideoAd.this.notifyLandView(rootView, 4);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            getAdCallback().onAdShown();
                            AdLoadTracker.reportEvent(1000, getAdCallback(), null);
                            return false;
                        }
                    })
                    .into(imageView);
        }
        // The card, the download button and, once it is shown, the overlay all share
        // clickListener.
        view.setOnClickListener(clickListener);
        //summary
        TextView summaryView = view.findViewById(R.id.feed_summary);
        if (summaryView != null) {
            summaryView.setText(JsonModelParser.getLabel(getAdInfo()));
        }
        //app name
        TextView descView = view.findViewById(R.id.feed_app_name);
        if (descView != null) {
            descView.setText(JsonModelParser.getName(getAdInfo()));
        }
        //download button
        TextView appDownload = view.findViewById(R.id.feed_app_download);
        if (appDownload != null) {
            appDownload.setText(JsonModelParser.resolveTargetUrl(getAdInfo()));
            appDownload.setOnClickListener(clickListener);
        }
        //icon
        ImageView iconView = view.findViewById(R.id.feed_app_icon);
        if (iconView != null) {
            Glide.with(AppHelper.getContext())
                    .load(JsonModelParser.getKey(getAdInfo()))
                    .into(iconView);
        }
        ViewGroup mediaContainer = view.findViewById(R.id.feed_advance_container);
        // The parent check stops a re-attach from adding the same media view a second time, which
        // addView would reject because the child already has a parent.
        if (mediaContainer != null && mediaView != null && mediaView.getParent() == null) {
            mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        // The overlay starts hidden on each bind, and onCloseClicked reads its visibility to
        // decide what a close tap does.
        final View landView = view.findViewById(R.id.feed_land);
        if (landView != null) {
            landView.setVisibility(View.GONE);
        }

        ImageView closeView = view.findViewById(R.id.feed_close);
        if (closeView != null) {
            closeView.setOnClickListener(v -> onCloseClicked(landView, view, v));
        }
    }

    /**
     * For a video ad, the first close tap shows the overlay with state 2 and a tap while it is
     * visible removes the card from its parent; a layout without an overlay removes the card at
     * once. An image ad is removed on the first tap. With neither media set, the tap is only
     * tracked.
     */
    @SensorsDataInstrumented
    private void onCloseClicked(View landView, View cardView, View v) {
        if (videoView != null) {
            if (landView == null || landView.getVisibility() == View.VISIBLE) {
                if (cardView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) cardView.getParent()).removeView(cardView);
                }
            } else {
                this.showLandView(cardView, 2);
            }
        } else if (imageView != null) {
            if (cardView.getParent() instanceof ViewGroup) {
                ((ViewGroup) cardView.getParent()).removeView(cardView);
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A video ad releases its player here; an image ad only notifies the callback, and only that
     * branch checks the callback for null.
     */
    public final void closeAd(View view) {
        if (videoView != null) {
            videoView.destroy();
        } else if (imageView != null && getAdCallback() != null) {
            getAdCallback().onAdClosed();
        }
    }

    private void notifyLandView(View view, int state) {
        showLandView(view, state);
    }

    /**
     * Fills the overlay's own summary, icon and download fields, which use different ids from the
     * card's fields, and makes the overlay clickable; the state only reaches the video view.
     */
    public final void showLandView(View view, int state) {
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + state;
        // A null view skips everything, including the notification to the video view.
        if (view == null) {
            return;
        }
        final View landView = view.findViewById(R.id.feed_land);
        if (landView != null) {
            landView.setVisibility(View.VISIBLE);
            landView.setOnClickListener(clickListener);
        }
        //summary
        TextView summaryView = view.findViewById(R.id.app_summary);
        if (summaryView != null) {
            summaryView.setText(JsonModelParser.getLabel(getAdInfo()));
        }
        //icon
        ImageView iconView = view.findViewById(R.id.app_img);
        if (iconView != null) {
            Glide.with(AppHelper.getContext())
                    .load(JsonModelParser.getKey(getAdInfo()))
                    .into(iconView);
        }
        //download button
        TextView appDownload = view.findViewById(R.id.app_download);
        if (appDownload != null) {
            appDownload.setText(JsonModelParser.resolveTargetUrl(getAdInfo()));
            appDownload.setOnClickListener(clickListener);
        }

        if (videoView != null) {
            videoView.notifyShowLand(state);
        }
    }

    /**
     * Releases the player without touching the callback; an image ad has nothing to release here.
     */
    @Override
    public void destroyVideo() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (this.videoView != null) {
            this.videoView.destroy();
        }
    }


    private void onViewAttached(View view) {
        bindView(view);
    }

    private void onViewDetached(View view) {
        closeAd(view);
    }


    /**
     * Ad types 1, 0 and 2 map to three layouts; a null bean or any other type falls back to the
     * type 1 layout.
     */
    public final int getLayoutId(AdBean adBean) {
        if (adBean != null) {
            if (adBean.getType() == 1) {
                return R.layout.meteor_feed_1;
            } else if (adBean.getType() == 0) {
                return R.layout.meteor_feed_2;
            } else if (adBean.getType() == 2) {
                return R.layout.meteor_feed_3;
            }
        }
        return R.layout.meteor_feed_1;
    }

    /**
     * A video ad passes the clicked view's id to the player, while an image ad calls
     * AdLoadTracker.loadAd with the ad info and content; every click is then tracked.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (videoView != null) {
                videoView.startApkOrWxProgram(v.getId());
            } else if (imageView != null) {
                AdLoadTracker.loadAd(getAdCallback(), getAdInfo(), getContent(), null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
