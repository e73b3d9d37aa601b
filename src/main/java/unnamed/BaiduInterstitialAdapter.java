/*
 * Wraps a Baidu express interstitial ad so it fits the BiddingAdLoader base class. loadAd creates
 * the SDK ad for the inherited context and unitId, attaches a listener, applies the request
 * parameters from buildRequestParams and starts the load. Listener callbacks pass loaded, exposed,
 * clicked and closed events on to the inherited adListener, and turn no-ad and failure results
 * into onLoadFailed followed by loadNext. The price is stored through setPrice and setEcpm only
 * when the video download finishes and the adapter reports ready. showAd and getAdObject expect
 * loadAd to have run first. The static helpers each take the adapter as an argument and read one
 * of its fields or call one of its methods, and the anonymous listener reaches inherited state
 * only through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.io.PrintStream;

/**
 * Each call to loadAd replaces adInstance, but every listener created here points back to this
 * same adapter, so callbacks from an earlier SDK object still reach the current adapter's
 * adListener and loader state.
 */
public class BaiduInterstitialAdapter extends BiddingAdLoader {
    /**
     * Stays null until the first loadAd; showAd checks for null, while getAdInstance and
     * getExpressAd return it as is.
     */
    public ExpressInterstitialAd adInstance;

    /**
     * Keeps nothing of its own: every argument goes straight to BiddingAdLoader, whose inherited
     * context, unitId, adListener and logTag fields the rest of this class reads.
     */
    public BaiduInterstitialAdapter(Context context, AdRequestParams AdSlotConfig, PositionConfigBean.PositionConfigItem item, AdEventListener2 AdContext, AdContainer2 AdListener, String placementId) {
        super(context, AdSlotConfig, item, AdContext, AdListener, placementId);
    }

    /**
     * Used by onNoAd only after notifyNoAd has reported the failure, so the base loader hears
     * about the empty result before loadNext starts the next attempt.
     */
    public static void loadNextAfterNoAd(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduInterstitialAdapter.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Same body as loadNextAfterNoAd; onAdFailed calls it after notifyAdFailed, keeping the same
     * order of reporting the failure first, then moving on with loadNext.
     */
    public static void retryLoadAfterFailure(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduInterstitialAdapter.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns the inherited adListener, which may be null; onAdClick null-checks it through
     * getClickTarget, which reads the same field, before calling onAdClicked on this result.
     */
    public static AdEventListener2 getClickListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 AdContext = baiduInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return AdContext;
    }

    /**
     * Returns the inherited logTag; onAdClick calls it and discards the value.
     */
    public static String getClickTag(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener for the null check in onADExposed; getExposureHandler reads the same
     * field for the actual onAdExposed call.
     */
    public static AdEventListener2 getExposureListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 AdContext = baiduInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return AdContext;
    }

    /**
     * Returns logTag; onAdFailed calls it and discards the result.
     */
    public static String getAdFailedTag(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Passes the SDK's error code and message to onLoadFailed unchanged, for example code 3 and
     * its message arrive in the base class as 3 and the same message.
     */
    public static void notifyNoAd(BaiduInterstitialAdapter baiduInterstitialAdapter, int i, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduInterstitialAdapter.onLoadFailed(i, s);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns adListener; onVideoDownloadSuccess tests it for null before sending the loaded event
     * through getLoadedListener.
     */
    public static AdEventListener2 getPendingListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 AdContext = baiduInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return AdContext;
    }

    /**
     * Same forwarding as notifyNoAd, used for the SDK's failure callback instead of its no-ad
     * callback; both end in onLoadFailed with the original code and message.
     */
    public static void notifyAdFailed(BaiduInterstitialAdapter baiduInterstitialAdapter, int i, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduInterstitialAdapter.onLoadFailed(i, s);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns logTag for onNoAd, which ignores the returned value.
     */
    public static String getNoAdTag(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Hands the current SDK object to onVideoDownloadSuccess so it can read getECPMLevel; it is
     * null only if called before loadAd, which the listener cannot do because loadAd creates the
     * ad before attaching it.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = baiduInterstitialAdapter.adInstance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return expressInterstitialAd;
    }

    /**
     * Returns logTag; onAdCacheFailed discards it.
     */
    public static String getCacheFailedTag(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener for onAdClose's null check; getClosedListener reads the same field for
     * the onAdClosed call itself.
     */
    public static AdEventListener2 getCloseListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 AdContext = baiduInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return AdContext;
    }

    /**
     * Returns logTag for onLpClosed, which does not use it.
     */
    public static String getLpClosedTag(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns logTag; the loaded branch of onVideoDownloadSuccess reads it and discards the value.
     */
    public static String getLoadedTag(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener; onVideoDownloadSuccess calls onAdLoaded on it after getPendingListener
     * has shown it to be non-null.
     */
    public static AdEventListener2 getLoadedListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 AdContext = baiduInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return AdContext;
    }

    /**
     * Returns adListener for the onAdClosed call in onAdClose.
     */
    public static AdEventListener2 getClosedListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 AdContext = baiduInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return AdContext;
    }

    /**
     * Returns logTag for onVideoDownloadFailed, which ignores it.
     */
    public static String getVideoFailedTag(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Stores the price on the adapter through setEcpm; the Double comes from setPrice in
     * onVideoDownloadSuccess.
     */
    public static void reportEcpm(BaiduInterstitialAdapter baiduInterstitialAdapter, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduInterstitialAdapter.setEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns logTag; onAdClose discards it.
     */
    public static String getCloseTag(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener for onAdClick's null check, the same field getClickListener then uses.
     */
    public static AdEventListener2 getClickTarget(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 AdContext = baiduInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return AdContext;
    }

    /**
     * Returns adListener; onADExposed calls onAdExposed on it once getExposureListener has
     * confirmed it is non-null.
     */
    public static AdEventListener2 getExposureHandler(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 AdContext = baiduInterstitialAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return AdContext;
    }

    /**
     * Returns logTag for onADLoaded, which discards it.
     */
    public static String getAdLoadedTag(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns logTag; onADExposed does not use the value.
     */
    public static String getExposedTag(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns logTag for onAdCacheSuccess, which ignores it.
     */
    public static String getCacheSuccessTag(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduInterstitialAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return str;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Covers two cases with one error: loadAd never ran, so adInstance is null, or the SDK
        // object exists but isReady is still false because the load is pending or has failed. Both
        // report code -100 through notifyError instead of calling show.
        if (this.adInstance == null || !this.adInstance.isReady()) {
            notifyError(-100, StringTable.decode(""));
        } else {
            // Showing an interstitial needs the caller's Activity, so this runs only with an
            // Activity the caller supplies and only after the readiness check above.
            this.adInstance.show(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks two private field levels into the SDK object with ReflectUtils, first reading a
        // field of adInstance and then a field of that value, and returns the inner object. The
        // throws Throwable declaration means callers must handle failures from this reflection
        // chain.
        Object object = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.adInstance).field(StringTable.decode("")).get()).field(StringTable.decode("")).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return object;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always reports INTERACTION as the source type, whatever the load state.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return adSourceType;
    }

    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds nothing to the base decision; the override only returns what
        // BiddingAdLoader.isBiddingEnabled gives.
        boolean isBiddingEnabled = super.isBiddingEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return isBiddingEnabled;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh SDK object is created on every call and the previous one is replaced, so a later
        // showAd or getAdInstance always sees the most recent load.
        this.adInstance = new ExpressInterstitialAd(this.context, this.unitId);
        // The listener is attached before load is called, so no callback the SDK raises during
        // loading can be missed.
        this.adInstance.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduInterstitialAdapter.getAdLoadedTag(BaiduInterstitialAdapter.this);
                StringTable.decode("");
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1732262851267L) {
                    PrintStream ps = System.out;
                    ps.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduInterstitialAdapter.getNoAdTag(BaiduInterstitialAdapter.this);
                StringTable.decode("");
                BaiduInterstitialAdapter.notifyNoAd(BaiduInterstitialAdapter.this, i, s);
                BaiduInterstitialAdapter.loadNextAfterNoAd(BaiduInterstitialAdapter.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1732262851267L) {
                    PrintStream ps = System.out;
                    ps.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduInterstitialAdapter.getAdFailedTag(BaiduInterstitialAdapter.this);
                StringTable.decode("");
                BaiduInterstitialAdapter.notifyAdFailed(BaiduInterstitialAdapter.this, i, s);
                BaiduInterstitialAdapter.retryLoadAfterFailure(BaiduInterstitialAdapter.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1732262851267L) {
                    PrintStream ps = System.out;
                    ps.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduInterstitialAdapter.getExposedTag(BaiduInterstitialAdapter.this);
                StringTable.decode("");
                if (BaiduInterstitialAdapter.getExposureListener(BaiduInterstitialAdapter.this) != null) {
                    BaiduInterstitialAdapter.getExposureHandler(BaiduInterstitialAdapter.this).onAdExposed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1732262851267L) {
                    PrintStream ps = System.out;
                    ps.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onADExposureFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduInterstitialAdapter.this.notifyError(-100, StringTable.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1732262851267L) {
                    PrintStream ps = System.out;
                    ps.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduInterstitialAdapter.getClickTag(BaiduInterstitialAdapter.this);
                StringTable.decode("");
                if (BaiduInterstitialAdapter.getClickTarget(BaiduInterstitialAdapter.this) != null) {
                    BaiduInterstitialAdapter.getClickListener(BaiduInterstitialAdapter.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1732262851267L) {
                    PrintStream ps = System.out;
                    ps.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdClose() {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduInterstitialAdapter.getCloseTag(BaiduInterstitialAdapter.this);
                StringTable.decode("");
                if (BaiduInterstitialAdapter.getCloseListener(BaiduInterstitialAdapter.this) != null) {
                    BaiduInterstitialAdapter.getClosedListener(BaiduInterstitialAdapter.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1732262851267L) {
                    PrintStream ps = System.out;
                    ps.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduInterstitialAdapter.getCacheSuccessTag(BaiduInterstitialAdapter.this);
                StringTable.decode("");
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1732262851267L) {
                    PrintStream ps = System.out;
                    ps.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduInterstitialAdapter.getCacheFailedTag(BaiduInterstitialAdapter.this);
                StringTable.decode("");
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1732262851267L) {
                    PrintStream ps = System.out;
                    ps.println(currentTimeMillis2 + "");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // The price is recorded only while isReady holds. setPrice turns the SDK's
                // getECPMLevel value into the Double that reportEcpm hands to setEcpm, and this
                // happens before onAdLoaded so a listener reacting to the loaded event can already
                // find it.
                if (BaiduInterstitialAdapter.this.isReady()) {
                    BaiduInterstitialAdapter.reportEcpm(BaiduInterstitialAdapter.this, BaiduInterstitialAdapter.this.setPrice(BaiduInterstitialAdapter.getExpressAd(BaiduInterstitialAdapter.this).getECPMLevel()));
                }
                // The loaded event is sent whenever adListener is non-null, even when the
                // readiness check above skipped the price.
                if (BaiduInterstitialAdapter.getPendingListener(BaiduInterstitialAdapter.this) != null) {
                    BaiduInterstitialAdapter.getLoadedTag(BaiduInterstitialAdapter.this);
                    StringTable.decode("");
                    BaiduInterstitialAdapter.getLoadedListener(BaiduInterstitialAdapter.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1732262851267L) {
                    PrintStream ps = System.out;
                    ps.println(currentTimeMillis2 + "");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduInterstitialAdapter.getVideoFailedTag(BaiduInterstitialAdapter.this);
                StringTable.decode("");
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1732262851267L) {
                    PrintStream ps = System.out;
                    ps.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                BaiduInterstitialAdapter.getLpClosedTag(BaiduInterstitialAdapter.this);
                StringTable.decode("");
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1732262851267L) {
                    PrintStream ps = System.out;
                    ps.println(currentTimeMillis2 + "");
                }
            }
        });
        // Request parameters come from the inherited buildRequestParams builder and must be set
        // before load, so they apply to this request.
        this.adInstance.setRequestParameters(buildRequestParams().build());
        // The call only starts the load; results arrive later through the listener callbacks
        // attached above.
        this.adInstance.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public Object getAdInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the raw SDK object without checking its state; it is null before the first
        // loadAd and otherwise the object from the latest load.
        ExpressInterstitialAd expressInterstitialAd = this.adInstance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262851268L) {
            PrintStream ps = System.out;
            ps.println(currentTimeMillis2 + "");
        }
        return expressInterstitialAd;
    }
}
