/*
 * Adapts the rewarded-video ad SDK to the app's ad pipeline: doLoad creates a RewardVideoAD with
 * an anonymous listener and starts loading, and the SDK later drives the callbacks that update
 * this object and forward events to the inherited adListener. The isLoaded and isShowing flags
 * gate repeated load and show events, and adKey plus reportTags tie each instance to AdManager
 * reporting. Bidding results reach the SDK through sendLoadStart (win) and sendLoadComplete
 * (loss). The many static helpers each read or write one field of a given loader and add no other
 * logic.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.ads.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the state of one rewarded-video request; adListener, statisticsAdBean, logTag, sourceName,
 * adId, bidPrice, requestId and loaded are not declared here and come from the
 * GdtRewardVideoAdapter chain.
 */
public class RewardVideoAdLoader2 extends GdtRewardVideoAdapter {
    /**
     * Set once the first onADLoad has been handled; later onADLoad calls see it and return, and
     * onError uses it to choose between the show-error and load-failure paths.
     */
    public boolean isLoaded = false;
    /**
     * This class only ever sets it to true, in showAd just before showAD, so every showAd call
     * after the first returns without doing anything.
     */
    public boolean isShowing = false;
    /**
     * Stays null until doLoad runs; showAd, sendLoadStart and sendLoadComplete check for null,
     * while getJsonObject passes it to parseJson unchecked.
     */
    public RewardVideoAD rewardVideoAd;
    /**
     * Four tags fixed at construction and handed to AdManager.report together with adKey each time
     * showAd actually shows the ad.
     */
    public ArrayList<String> reportTags;
    /**
     * Per-instance key used with AdManager in showAd, onADShow and onError; it joins a decoded
     * prefix, the position's ad type and this object's hashCode, so two loaders for the same
     * position type still get different keys whenever their hash codes differ.
     */
    public String adKey;

    public RewardVideoAdLoader2(Context context, AdRequestParams sourceInfo, PositionConfigBean.PositionConfigItem vadPosNameKey, AdEventListener2 rewardAdListener, AdContainer2 fallbackRate, String rewardAdListener2) {
        // The base constructor takes all six arguments unchanged; the fields this class reads
        // later, such as sourceName and adListener, are not assigned anywhere in this class.
        super(context, sourceInfo, vadPosNameKey, rewardAdListener, fallbackRate, rewardAdListener2);
        // For example, a position type of 3 and a hash code of 12345 give the decoded prefix
        // followed by 312345; a null vadPosNameKey throws NullPointerException here, after the
        // super call has already run.
        this.adKey = StringDecoder.decode("") + vadPosNameKey.getAdPositionType() + hashCode();
        ArrayList<String> list = new ArrayList<String>();
        // The list is stored in the field before it is filled, so the first add through the local
        // and the next three through the field all reach the same list.
        this.reportTags = list;
        list.add(StringDecoder.decode(""));
        this.reportTags.add(StringDecoder.decode(""));
        this.reportTags.add(StringDecoder.decode(""));
        this.reportTags.add(StringDecoder.decode(""));
    }

    @Override
    public void doLoad() {
        long start = System.currentTimeMillis();
        // Each callback reaches the loader through RewardVideoAdLoader2.this, so every event reads
        // and changes the state of the instance that started the load.
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
            public void onADLoad() {
                long start = System.currentTimeMillis();
                // Only reads logTag; the returned value is not used.
                RewardVideoAdLoader2.getLoadKey(RewardVideoAdLoader2.this);
                String message = RewardVideoAdLoader2.this.toString() + StringDecoder.decode("") + RewardVideoAdLoader2.this.adId + StringDecoder.decode("") + RewardVideoAdLoader2.this.sourceName;
                // Repeated load callbacks for the same ad stop here, so price, token and
                // onAdLoaded are applied only once per loader.
                if (RewardVideoAdLoader2.this.isLoaded) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1732262848518L) {
                        System.out.println(elapsed + "");
                        return;
                    }
                    return;
                }
                // Set before any other work so a second onADLoad arriving during this one also
                // takes the early return.
                RewardVideoAdLoader2.this.isLoaded = true;
                RewardVideoAdLoader2 loader = RewardVideoAdLoader2.this;
                // Reads eCPM and its level from rewardVideoAd, which works because doLoad assigns
                // the field before calling loadAD; setPrice is inherited and decides how both
                // values are stored.
                loader.setPrice(loader.rewardVideoAd.getECPM(), RewardVideoAdLoader2.this.rewardVideoAd.getECPMLevel());
                RewardVideoAdLoader2 tokenLoader = RewardVideoAdLoader2.this;
                // Passes the SDK's extra-info map to the inherited setTokenFromMap, which extracts
                // whatever token the bidding flow needs.
                tokenLoader.setTokenFromMap(tokenLoader.rewardVideoAd.getExtraInfo());
                // This is the inherited loaded flag, separate from isLoaded; setRewarded writes
                // the same field.
                RewardVideoAdLoader2.this.loaded = true;
                // The listener may be absent, in which case loading still sets price, token and
                // both flags but nobody is told.
                if (RewardVideoAdLoader2.this.adListener != null) {
                    RewardVideoAdLoader2.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848518L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                RewardVideoAdLoader2.getPlacement(RewardVideoAdLoader2.this);
                String message = RewardVideoAdLoader2.this.toString() + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848518L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
            public void onADShow() {
                long start = System.currentTimeMillis();
                // Only reads logTag; the returned value is not used.
                RewardVideoAdLoader2.getShowKey(RewardVideoAdLoader2.this);
                String message = RewardVideoAdLoader2.this.toString() + StringDecoder.decode("") + RewardVideoAdLoader2.this.adId + StringDecoder.decode("") + RewardVideoAdLoader2.this.sourceName;
                // Stores in the statistics bean the result of AdManager.reportAdKey for this
                // loader's key, so the bean reflects the report made at show time.
                RewardVideoAdLoader2.this.statisticsAdBean.setEnabled2(AdManager.getInstance().reportAdKey(RewardVideoAdLoader2.this.adKey));
                // Asks AdManager whether the bean's source matches a fixed decoded key and stores
                // the answer as the sticky flag; both bean updates happen before onAdShow so the
                // listener sees them.
                RewardVideoAdLoader2.this.statisticsAdBean.setSticky(AdManager.getInstance().checkSource(StringDecoder.decode(""), RewardVideoAdLoader2.this.statisticsAdBean.getSource()));
                if (RewardVideoAdLoader2.this.adListener != null) {
                    RewardVideoAdLoader2.this.adListener.onAdShow();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848518L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
            public void onADExpose() {
                long start = System.currentTimeMillis();
                RewardVideoAdLoader2.getExposeKey(RewardVideoAdLoader2.this);
                String message = RewardVideoAdLoader2.this.toString() + StringDecoder.decode("") + RewardVideoAdLoader2.this.adId + StringDecoder.decode("") + RewardVideoAdLoader2.this.sourceName;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848518L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
            public void onADClick() {
                long start = System.currentTimeMillis();
                RewardVideoAdLoader2.reportClick(RewardVideoAdLoader2.this);
                StringDecoder.decode("");
                // When no listener is set, the click does not update the bean's enabled flag
                // either.
                if (RewardVideoAdLoader2.this.adListener != null) {
                    // The bean's enabled flag is refreshed from AdManager before onAdClicked, so
                    // the listener reads the current value.
                    RewardVideoAdLoader2.this.statisticsAdBean.setEnabled(AdManager.getInstance().isEnabled());
                    RewardVideoAdLoader2.this.adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848518L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
            public void onVideoComplete() {
                long start = System.currentTimeMillis();
                RewardVideoAdLoader2.getDisplayName(RewardVideoAdLoader2.this);
                String message = RewardVideoAdLoader2.this.toString() + StringDecoder.decode("");
                if (RewardVideoAdLoader2.this.adListener != null) {
                    RewardVideoAdLoader2.this.adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848518L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
            public void onADClose() {
                long start = System.currentTimeMillis();
                RewardVideoAdLoader2.getPlacementKey(RewardVideoAdLoader2.this);
                String message = RewardVideoAdLoader2.this.toString() + StringDecoder.decode("");
                // Close produces two listener events in a fixed order: onAdDismissed, then the
                // bean refresh, then onAdClosed, so onAdClosed handlers see the refreshed enabled
                // flag.
                if (RewardVideoAdLoader2.this.adListener != null) {
                    RewardVideoAdLoader2.this.adListener.onAdDismissed();
                    RewardVideoAdLoader2.this.statisticsAdBean.setEnabled(AdManager.getInstance().isEnabled());
                    RewardVideoAdLoader2.this.adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848518L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
            public void onReward(Map<String, Object> map) {
                long start = System.currentTimeMillis();
                RewardVideoAdLoader2.reportReward(RewardVideoAdLoader2.this);
                String message = RewardVideoAdLoader2.this.toString() + StringDecoder.decode("");
                // The looked-up value only ends up in a string that is not used; onRewarded
                // receives no argument from the map.
                Object rewardValue = map.get(StringDecoder.decode(""));
                RewardVideoAdLoader2.getRewardKey(RewardVideoAdLoader2.this);
                String rewardMessage = RewardVideoAdLoader2.this.toString() + rewardValue;
                if (RewardVideoAdLoader2.this.adListener != null) {
                    // Forwards the reward event only; nothing in this class records that a reward
                    // was granted.
                    RewardVideoAdLoader2.this.adListener.onRewarded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848518L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
            public void onError(AdError adError) {
                long start = System.currentTimeMillis();
                // Defaults of 500 and an empty message apply only when adError is null, and in
                // that case the reporting branch below is skipped entirely.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                RewardVideoAdLoader2.getErrorKey(RewardVideoAdLoader2.this);
                String message = RewardVideoAdLoader2.this.toString() + StringDecoder.decode("") + RewardVideoAdLoader2.this.adId + StringDecoder.decode("") + RewardVideoAdLoader2.this.sourceName + StringDecoder.decode("") + errorMsg;
                if (adError != null) {
                    // A failure after a successful load is treated as a show error; a failure
                    // before it is treated as a load failure.
                    if (RewardVideoAdLoader2.this.isLoaded) {
                        // Reports adKey to AdManager again in the show-error case; the returned
                        // value is dropped.
                        AdManager.getInstance().reportAdKey(RewardVideoAdLoader2.this.adKey);
                        // The text passed on is the error code, a decoded separator and the
                        // message, e.g. code 5004 with message "x" becomes "5004" + separator +
                        // "x".
                        RewardVideoAdLoader2.reportError(RewardVideoAdLoader2.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        // notifyResult gets the raw code and message, so the inherited result
                        // handling does not need to parse the combined string.
                        RewardVideoAdLoader2.this.notifyResult(errorCode, errorMsg);
                    } else {
                        // The empty source, zero and three are fixed arguments of the inherited
                        // sendReport for the load-failure case.
                        RewardVideoAdLoader2.this.sendReport("", 0, 3);
                        RewardVideoAdLoader2.notifyError(RewardVideoAdLoader2.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        // closeAd calls destroy, so after a load failure the loader is torn down
                        // and must not be reused.
                        RewardVideoAdLoader2.closeAd(RewardVideoAdLoader2.this);
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848518L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        // The field must be assigned before loadAD because onADLoad reads rewardVideoAd to get the
        // eCPM and extra info.
        this.rewardVideoAd = createRewardVideoAd(this.context, this.sourceName, listener, this.requestId);
        // Calling doLoad again replaces rewardVideoAd with a new SDK object, but isLoaded stays
        // true from the first load, so the new onADLoad would return early.
        this.rewardVideoAd.loadAD();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848518L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getExtraJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = getJsonObject();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }
        return jsonObject;
    }

    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848518L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // A second call returns at once, so at most one AdManager.report and one showAD happen per
        // loader.
        if (this.isShowing) {
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262848519L) {
                System.out.println(elapsed + "");
                return;
            }
            return;
        }
        RewardVideoAD ad = this.rewardVideoAd;
        // If doLoad has not run, nothing happens and isShowing stays false, so a later call after
        // loading can still show.
        if (ad != null) {
            // An ad the SDK already displayed is skipped without setting isShowing.
            if (ad.hasShown()) {
                StringDecoder.decode("");
            } else {
                // Set before reporting and showing so any re-entrant showAd call triggered by
                // showAD is ignored.
                this.isShowing = true;
                // The report is sent before showAD, so it is recorded even if the SDK then fails
                // to display and calls onError.
                AdManager.getInstance().report(this.adKey, this.reportTags);
                this.rewardVideoAd.showAD();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void sendLoadStart() {
        long start = System.currentTimeMillis();
        LiteAbstractAD ad = this.rewardVideoAd;
        if (ad != null) {
            ad.sendWinNotification(this.bidPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848518L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void sendLoadComplete(String source, int price) {
        long start = System.currentTimeMillis();
        if (this.rewardVideoAd != null) {
            String message = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + this.sourceName + StringDecoder.decode("") + source + StringDecoder.decode("") + price;
            this.rewardVideoAd.sendLossNotification(price, 1, source);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848518L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Hands the SDK ad object, which may still be null before doLoad, to the inherited parseJson.
     */
    public JSONObject getJsonObject() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = parseJson(this.rewardVideoAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }
        return jsonObject;
    }

    /**
     * Returns loader.adListener; the loader is not null-checked, so null throws
     * NullPointerException, and the other listener getters below behave the same way.
     */
    public static AdEventListener2 getTracker(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Same result as getTracker: the inherited adListener.
     */
    public static AdEventListener2 getAdListener(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static AdEventListener2 getShowHandler(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Returns sourceName; getPositionName, getSourceType3 and getLoadId return this same field.
     */
    public static String getSourceName(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.sourceName;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns sourceName, not a position name.
     */
    public static String getPositionName(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.sourceName;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns adId; getExposeId, getShowId and getErrorId return the same value.
     */
    public static String getAdId(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.adId;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns logTag; each of getPlacementKey, getRewardKey, getExposeKey, reportClick,
     * getLoadKey, getErrorKey, getShowKey, getDisplayName and reportReward also just reads it.
     */
    public static String getPlacement(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns statisticsAdBean, the bean the callbacks update; getAdConfig, getShowConfig,
     * getCloseConfig and getRewardAdListener return it too.
     */
    public static AdPositionConfig getSettings(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdPositionConfig config = loader.statisticsAdBean;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return config;
    }

    /**
     * Writes isLoaded and returns the value written; setting it to false lets the next onADLoad
     * run the full load handling again.
     */
    public static boolean setLoaded(RewardVideoAdLoader2 loader, boolean loaded) {
        long start = System.currentTimeMillis();
        loader.isLoaded = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return loaded;
    }

    /**
     * Returns logTag and reports nothing despite its name.
     */
    public static String getPlacementKey(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getRewardKey(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Calls the inherited destroy on the loader; onError uses it after a load failure.
     */
    public static void closeAd(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        loader.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdEventListener2 getListener(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getExposeKey(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Reads logTag only; no click is reported here, the click handling lives in onADClick.
     */
    public static String reportClick(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Passes the message to the inherited reportShowError; onError calls it when the failure comes
     * after a load.
     */
    public static void reportError(RewardVideoAdLoader2 loader, String message) {
        long start = System.currentTimeMillis();
        loader.reportShowError(message);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdPositionConfig getAdConfig(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdPositionConfig config = loader.statisticsAdBean;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return config;
    }

    /**
     * Returns the SDK ad object, which is null until doLoad has run.
     */
    public static RewardVideoAD getRewardVideoAd(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        RewardVideoAD ad = loader.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return ad;
    }

    public static String getLoadKey(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static AdEventListener2 getLoadListener(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static AdEventListener2 getCloseListener(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static AdEventListener2 getRewardListener(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getExposeId(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.adId;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static AdPositionConfig getShowConfig(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdPositionConfig config = loader.statisticsAdBean;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return config;
    }

    public static AdPositionConfig getCloseConfig(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdPositionConfig config = loader.statisticsAdBean;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return config;
    }

    public static String getErrorKey(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static AdEventListener2 getCompleteListener(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Returns isLoaded, which setLoaded and the first onADLoad write.
     */
    public static boolean isLoaded(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        boolean loaded = loader.isLoaded;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return loaded;
    }

    public static AdEventListener2 getRewardTracker(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getShowKey(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns adKey, which is fixed once the constructor finishes.
     */
    public static String getAdKey(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.adKey;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getDisplayName(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns logTag; the reward itself is forwarded in onReward, not here.
     */
    public static String reportReward(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String getShowId(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.adId;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Writes the inherited loaded flag, the same one onADLoad sets to true, and returns the value
     * written; isLoaded is not touched.
     */
    public static boolean setRewarded(RewardVideoAdLoader2 loader, boolean rewarded) {
        long start = System.currentTimeMillis();
        loader.loaded = rewarded;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return rewarded;
    }

    /**
     * Despite the name, returns the statistics bean, not a listener.
     */
    public static AdPositionConfig getRewardAdListener(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdPositionConfig config = loader.statisticsAdBean;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return config;
    }

    public static AdEventListener2 getRewardChecker(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static AdEventListener2 getErrorListener(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getErrorId(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.adId;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Passes the message to the inherited reportFailure; onError uses it on the load-failure path
     * before closeAd.
     */
    public static void notifyError(RewardVideoAdLoader2 loader, String message) {
        long start = System.currentTimeMillis();
        loader.reportFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns sourceName, the same value as getSourceName.
     */
    public static String getSourceType3(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.sourceName;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static AdEventListener2 getLoadListenerOpt(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Returns sourceName, not adId or requestId.
     */
    public static String getLoadId(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String value = loader.sourceName;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns adListener like the other listener getters, with no null check on the loader.
     */
    public static AdEventListener2 getRewardCallback(RewardVideoAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1732262848519L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }
}
