/*
 * Loads a full-screen video ad through the KsAdSDK load manager and shows it in an Activity,
 * passing SDK callbacks on to the base controller's shared adListener. doLoad hands loadAd to
 * runWithSdk. On success, the first ad in the result list is stored in fullScreenAd, its eCPM is
 * scaled and recorded, and onAdLoaded fires. On failure, state is reset and the failure is
 * reported. showAd depends on a completed load and returns silently otherwise. The static helpers
 * let the anonymous callbacks reach instance state: each tag getter returns logTag, each listener
 * getter returns adListener, and the rest forward to base-class methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends BaseAdController {
	/**
	 * Null until a load succeeds, and written only through setFullScreenAd. showAd checks it for
	 * null, but getExtraJson dereferences it directly.
	 */
	public KsFullScreenVideoAd fullScreenAd;

	public KsFullScreenVideoAdapter(Context context,
									AdRequestParams adSlotConfig,
									PositionConfigBean.PositionConfigItem configBean,
									AdEventListener2 adLoadListener2,
									AdContainer2 adContainer,
									String suffix) {
		super(context, adSlotConfig, configBean, adLoadListener2, adContainer, suffix);
	}

	private void loadAd() {
		// The request is built from the base class's buildSceneBuilder. onFullScreenVideoResult is
		// left empty, so only onFullScreenVideoAdLoad and onError decide the outcome.
		KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
			@Override
			public void onError(int i, String s) {
				getFailTag(KsFullScreenVideoAdapter.this);
				String error = StringDecoder.decode("") + i + StringDecoder.decode("") + s;
				// State is reset before the failure is reported, and the report joins the error
				// code and message through a decoded separator.
				resetState(KsFullScreenVideoAdapter.this);
				setErrorMessage(KsFullScreenVideoAdapter.this, i + StringDecoder.decode("") + s);
			}

			@Override
			public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
				getLoadTag(KsFullScreenVideoAdapter.this);
				StringDecoder.decode("");
				// A null list, an empty list or a null first element all count as a failed load.
				// When several ads arrive, only the first is kept.
				if (list == null || list.size() <= 0 || list.get(0) == null) {
					clearState(KsFullScreenVideoAdapter.this);
					setLoadError(KsFullScreenVideoAdapter.this, StringDecoder.decode(""));
				} else {
					setFullScreenAd(KsFullScreenVideoAdapter.this, list.get(0));
					// The media extra info reaches handleRewardExtra before any eCPM update or
					// listener call.
					handleRewardExtra(getFullScreenAd(KsFullScreenVideoAdapter.this).getMediaExtraInfo());
					if (getFullScreenAd(KsFullScreenVideoAdapter.this).getECPM() > 0) {
						// The SDK value is divided by 100, so 1250 is recorded as 12.5. A zero or
						// negative eCPM skips setEcpm and leaves the earlier value in place.
						updateEcpm(KsFullScreenVideoAdapter.this, (double) getFullScreenAd(KsFullScreenVideoAdapter.this).getECPM() / 100);
					}
					// getLoadListener and getLoadedListener both return adListener, so this null
					// check guards the very object that is called.
					if (getLoadListener(KsFullScreenVideoAdapter.this) != null) {
						getLoadedListener(KsFullScreenVideoAdapter.this).onAdLoaded();
					}
				}

			}

			@Override
			public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

			}
		});
	}

	/**
	 * Reads the SDK's internal ad info from the loaded ad via reflection.
	 */
	@Override
	public Object getExtraJson() throws Throwable{
		Class feedClass = fullScreenAd.getClass();
		// getDeclaredField searches only the runtime class itself, not its superclasses. A missing
		// field throws NoSuchFieldException, and a value that is not an AdInfo fails the cast with
		// ClassCastException.
		Field adBaseField = feedClass.getDeclaredField(StringDecoder.decode(""));
		adBaseField.setAccessible(true);
		AdInfo adInfo = (AdInfo) adBaseField.get(fullScreenAd);
		return adInfo;
	}

	@Override
	public void showAd(Activity activity) {
		// A missing ad, a disabled ad or a null activity ends the call with no callback, so the
		// caller gets no signal.
		if(fullScreenAd==null||!fullScreenAd.isAdEnable()||activity==null){
			return;
		}
		// The interaction listener is attached before showFullScreenVideoAd, so callbacks from the
		// start of playback are received.
		fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
			@Override
			public void onVideoPlayStart() {
				getPlayTag(KsFullScreenVideoAdapter.this);
				StringDecoder.decode("");
				if (getInteractionListener(KsFullScreenVideoAdapter.this) != null) {
					getPlayStartListener(KsFullScreenVideoAdapter.this).onAdShow();
				}
			}

			@Override
			public void onVideoPlayError(int i, int i1) {
				// Play errors build a message from both codes, but no listener is called.
				getPlayErrorTag(KsFullScreenVideoAdapter.this);
				String msg = StringDecoder.decode("") + i + StringDecoder.decode("") + i1;
			}

			@Override
			public void onVideoPlayEnd() {
				getPlayEndTag(KsFullScreenVideoAdapter.this);
				StringDecoder.decode("");
				if (getPlayEndListener(KsFullScreenVideoAdapter.this) != null) {
					getVideoEndListener(KsFullScreenVideoAdapter.this).onVideoFinish();
				}
			}

			@Override
			public void onPageDismiss() {
				getTag(KsFullScreenVideoAdapter.this);
				StringDecoder.decode("");
				// Dismissal fires onAdDismissed and then onAdClosed, both on the same adListener.
				if (getPageCloseListener(KsFullScreenVideoAdapter.this) != null) {
					getListener(KsFullScreenVideoAdapter.this).onAdDismissed();
					getCloseListener(KsFullScreenVideoAdapter.this).onAdClosed();
				}
			}

			@Override
			public void onSkippedVideo() {
				getSkipTag(KsFullScreenVideoAdapter.this);
				StringDecoder.decode("");
				if (getSkipListener(KsFullScreenVideoAdapter.this) != null) {
					getSkipAdListener(KsFullScreenVideoAdapter.this).onSkippedVideo();
				}
			}

			@Override
			public void onAdClicked() {
				getClickTag(KsFullScreenVideoAdapter.this);
				StringDecoder.decode("");
				if (getClickAdListener(KsFullScreenVideoAdapter.this) != null) {
					getClickListener(KsFullScreenVideoAdapter.this).onAdClicked();
				}
			}
		});
		// Playback is fixed to portrait.
		KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
				.showLandscape(false)
				.build();
		// 0 leaves the SDK default, 1 mutes the video
		if (videoMode != 0) {
			// Any mode other than 0 or 1 turns sound on; for example, videoMode 2 passes true.
			config.setVideoSoundEnable(videoMode != 1);
		}
		String unUseParams = StringDecoder.decode("") + suffix;
		fullScreenAd.showFullScreenVideoAd(activity, config);

	}

	@Override
	public AdSourceType getAdSourceType() {
		return AdSourceType.REWARD_VIDEO;
	}

	@Override
	public boolean canShow() {
		// Always true; readiness is checked instead by the guard at the top of showAd.
		return true;
	}

	@Override
	public void doLoad() {
		runWithSdk(() -> loadAd());
	}

	/**
	 * Every static accessor takes the adapter explicitly, which lets the anonymous listener
	 * classes above reach logTag and adListener through one call style.
	 */
	public static String getTag(KsFullScreenVideoAdapter adapter) {
		return adapter.logTag;
	}

	public static AdEventListener2 getListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	/**
	 * setErrorMessage and setLoadError both forward to reportFailure; one is used for SDK errors
	 * and the other for empty results.
	 */
	public static void setErrorMessage(KsFullScreenVideoAdapter adapter, String msg) {
		adapter.reportFailure(msg);
	}

	public static AdEventListener2 getInteractionListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	public static String getPlayTag(KsFullScreenVideoAdapter adapter) {
		return adapter.logTag;
	}

	public static String getFailTag(KsFullScreenVideoAdapter adapter) {
		return adapter.logTag;
	}

	public static AdEventListener2 getPlayEndListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	public static AdEventListener2 getLoadListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	public static AdEventListener2 getClickListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	public static void setLoadError(KsFullScreenVideoAdapter adapter, String msg) {
		adapter.reportFailure(msg);
	}

	public static AdEventListener2 getSkipListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	public static AdEventListener2 getVideoEndListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	public static String getClickTag(KsFullScreenVideoAdapter adapter) {
		return adapter.logTag;
	}

	public static String getLoadTag(KsFullScreenVideoAdapter adapter) {
		return adapter.logTag;
	}

	public static AdEventListener2 getSkipAdListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	public static AdEventListener2 getClickAdListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	public static String getPlayEndTag(KsFullScreenVideoAdapter adapter) {
		return adapter.logTag;
	}

	public static String getPlayErrorTag(KsFullScreenVideoAdapter adapter) {
		return adapter.logTag;
	}

	public static AdEventListener2 getLoadedListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	public static String getSkipTag(KsFullScreenVideoAdapter adapter) {
		return adapter.logTag;
	}

	public static AdEventListener2 getCloseListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	public static void updateEcpm(KsFullScreenVideoAdapter adapter, Double ecpm) {
		adapter.setEcpm(ecpm);
	}

	public static AdEventListener2 getPlayStartListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	public static AdEventListener2 getPageCloseListener(KsFullScreenVideoAdapter adapter) {
		return adapter.adListener;
	}

	public static void resetState(KsFullScreenVideoAdapter adapter) {
		adapter.resetState();
	}

	/**
	 * Returns the ad just assigned. In loadAd the return value is ignored.
	 */
	public static KsFullScreenVideoAd setFullScreenAd(KsFullScreenVideoAdapter adapter, KsFullScreenVideoAd ad) {
		return adapter.fullScreenAd = ad;
	}

	public static KsFullScreenVideoAd getFullScreenAd(KsFullScreenVideoAdapter adapter) {
		return adapter.fullScreenAd;
	}

	/**
	 * Does the same as resetState; the empty-list path calls this one, while the SDK error path
	 * calls resetState.
	 */
	public static void clearState(KsFullScreenVideoAdapter adapter) {
		adapter.resetState();
	}
}
