/*
 * Base class for ad loaders that bid on price. setPrice turns a price string given in hundredths
 * into the price field. getRank and the two map builders turn prices and the rival loader into
 * integers and report entries. onBidWon and onBidLost run the AdLoader step first, then fetch the
 * subclass's SDK ad object and pass it a map through biddingSuccess or biddingFail. reportResult
 * reads identifiers from the ad object by reflection and copies them into adReporter. startLoad
 * runs the inherited load step before the subclass's loadAd.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

/**
 * Subclasses supply getAdObject and getAdInstance and usually override loadAd. The shared price
 * field is written only by setPrice and read by getBidStatus.
 */
public abstract class BiddingAdLoader extends AdLoader {
    // Double.MIN_VALUE until a price is set; -1 when none was given, -2 when it could not be parsed
    public double price = Double.MIN_VALUE;

    /**
     * All arguments go straight to AdLoader; this class adds no state of its own beyond price.
     */
    public BiddingAdLoader(Context context, AdRequestParams requestParam, PositionConfigBean.PositionConfigItem item, AdEventListener2 entry, AdContainer2 container, String dspKey) {
        super(context, requestParam, item, entry, container, dspKey);
    }

    /**
     * Ready only when the inherited state equals 5. getBidStatus uses this to split the no-price
     * case, and buildRequestParams uses it to choose the cached bid parameters.
     */
    public final boolean isReady() {
        long methodStart = System.currentTimeMillis();
        boolean result = (5 == state);
        if (System.currentTimeMillis() - methodStart > 1732262851277L) {
            System.out.println(System.currentTimeMillis() - methodStart + "");
        }
        return result;
    }

    /**
     * Turns this loader's getPrice() into an integer in hundredths. Negative values, such as the
     * -1 and -2 markers, are clamped to 0 first. The tiny Double.MIN_VALUE survives the clamp but
     * multiplies and truncates to 0.
     */
    public int getRank(AdLoader compareLoader) {
        long methodStart = System.currentTimeMillis();
        double curPrice = Math.max(getPrice(), 0d);
        int ret;
        if (null != compareLoader) {
            // With a rival, the rank is capped at the rival's price plus 1.0. For example, own 3.5
            // against rival 2.0 gives min(3.5, 3.0) = 3.0, which becomes 300. BigDecimal.valueOf
            // keeps the decimal form of each double. intValue truncates toward zero, so 1.235
            // becomes 123.5 and then 123.
            ret = BigDecimal.valueOf(Math.min(curPrice, BigDecimal.valueOf(compareLoader.getPrice()).add(BigDecimal.valueOf(1.0)).doubleValue())).multiply(BigDecimal.valueOf(100)).intValue();
            String message = StringDecoder.decode("") + getSourceInfo().getSourceType() + StringDecoder.decode("") + adSourceKey + StringDecoder.decode("") + ret + StringDecoder.decode("") + compareLoader.getPrice();
        } else {
            // Without a rival there is no cap, so 3.5 gives 350.
            ret = BigDecimal.valueOf(curPrice).multiply(BigDecimal.valueOf(100)).intValue();
            String message = StringDecoder.decode("") + getSourceInfo().getSourceType() + StringDecoder.decode("") + adSourceKey + StringDecoder.decode("") + ret + StringDecoder.decode("");
        }
        if (System.currentTimeMillis() - methodStart > 1732262851277L) {
            System.out.println(System.currentTimeMillis() - methodStart + "");
        }
        return ret;
    }

    /**
     * The input is in hundredths: "350" stores and returns 3.5. Null or empty input stores -1.0.
     * Input that Double.parseDouble rejects, such as "abc", stores -2.0. The return value always
     * equals the field after the call.
     */
    public final double setPrice(@Nullable String priceString) {
        long methodStart = System.currentTimeMillis();
        if (null == priceString || priceString.isEmpty()) {
            price = -1.0;
            if (System.currentTimeMillis() - methodStart > 1732262851277L) {
                System.out.println(System.currentTimeMillis() - methodStart + "");
            }
            return -1.0;
        }
        // The division runs only after a successful parse. A thrown parse error leaves the old
        // price, which is then replaced by -2.0.
        try {
            price = Double.parseDouble(priceString);
            price /= 100;
        } catch (Exception ignore) {
            price = -2.0;
        }
        double ret = price;
        if (System.currentTimeMillis() - methodStart > 1732262851277L) {
            System.out.println(System.currentTimeMillis() - methodStart + "");
        }
        return ret;
    }

    /**
     * Builds the map sent with biddingFail in onBidLost. LinkedHashMap keeps the insertion order
     * below. The entries are the bid status, the rival's price times 100 (only when there is a
     * rival), the source code and the time in seconds. Then come a rival-kind code (3 for a
     * bidding rival, 1 for a non-bidding one, 4 for none), two fixed 2 values and an optional
     * classification.
     */
    public LinkedHashMap<String, Object> buildParams(AdLoader compareLoader) {
        long methodStart = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put(StringDecoder.decode(""), getBidStatus());
        if (null != compareLoader) {
            // The rival price is converted to hundredths like getRank does, but without clamping
            // or capping. A rival at -1.0 is sent as -100.
            params.put(StringDecoder.decode(""), BigDecimal.valueOf(compareLoader.getPrice()).multiply(BigDecimal.valueOf(100)).intValue());
        }
        params.put(StringDecoder.decode(""), getSourceCode(compareLoader));
        //秒
        params.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));
        if (null != compareLoader) {
            params.put(StringDecoder.decode(""), compareLoader.isBidding() ? 3 : 1);
        } else {
            params.put(StringDecoder.decode(""), 4);
        }
        params.put(StringDecoder.decode(""), 2);
        params.put(StringDecoder.decode(""), 2);

        // The classification entry is added only when KeywordFilter returns a non-null type for
        // the rival.
        String type = KeywordFilter.classify(compareLoader);
        if (null != type) {
            params.put(StringDecoder.decode(""), type);
        }
        if (System.currentTimeMillis() - methodStart > 1732262851277L) {
            System.out.println(System.currentTimeMillis() - methodStart + "");
        }
        return params;
    }

    /**
     * Builds the smaller map sent with biddingSuccess in onBidWon. It holds this loader's capped
     * rank where buildParams holds the bid status and rival price. There are no fixed entries and
     * no classification.
     */
    public LinkedHashMap<String, Object> buildBaseParams(AdLoader compareLoader) {
        long methodStart = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put(StringDecoder.decode(""), getRank(compareLoader));
        params.put(StringDecoder.decode(""), getSourceCode(compareLoader));
        //秒
        params.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));
        if (null != compareLoader) {
            params.put(StringDecoder.decode(""), compareLoader.isBidding() ? 3 : 1);
        } else {
            params.put(StringDecoder.decode(""), 4);
        }
        if (System.currentTimeMillis() - methodStart > 1732262851277L) {
            System.out.println(System.currentTimeMillis() - methodStart + "");
        }
        return params;
    }

    /**
     * Maps the rival's source type to a code by comparing it against six decoded names in order;
     * the first equal name wins, giving 1 to 5 or 9. A type that matches none, or a null rival,
     * yields 10.
     */
    public final int getSourceCode(AdLoader compareLoader) {
        long methodStart = System.currentTimeMillis();
        if (null != compareLoader) {
            String type = compareLoader.getSourceInfo().getSourceType();
            if (StringDecoder.decode("").equals(type)) {
                if (System.currentTimeMillis() - methodStart > 1732262851277L) {
                    System.out.println(System.currentTimeMillis() - methodStart + "");
                }
                return 1;
            } else if (StringDecoder.decode("").equals(type)) {
                if (System.currentTimeMillis() - methodStart > 1732262851277L) {
                    System.out.println(System.currentTimeMillis() - methodStart + "");
                }
                return 2;
            } else if (StringDecoder.decode("").equals(type)) {
                if (System.currentTimeMillis() - methodStart > 1732262851277L) {
                    System.out.println(System.currentTimeMillis() - methodStart + "");
                }
                return 3;
            } else if (StringDecoder.decode("").equals(type)) {
                if (System.currentTimeMillis() - methodStart > 1732262851277L) {
                    System.out.println(System.currentTimeMillis() - methodStart + "");
                }
                return 4;
            } else if (StringDecoder.decode("").equals(type)) {
                if (System.currentTimeMillis() - methodStart > 1732262851277L) {
                    System.out.println(System.currentTimeMillis() - methodStart + "");
                }
                return 5;
            } else if (StringDecoder.decode("").equals(type)) {
                if (System.currentTimeMillis() - methodStart > 1732262851277L) {
                    System.out.println(System.currentTimeMillis() - methodStart + "");
                }
                return 9;
            } else {
                if (System.currentTimeMillis() - methodStart > 1732262851277L) {
                    System.out.println(System.currentTimeMillis() - methodStart + "");
                }
                return 10;
            }
        } else {
            if (System.currentTimeMillis() - methodStart > 1732262851277L) {
                System.out.println(System.currentTimeMillis() - methodStart + "");
            }
            return 10;
        }
    }

    /**
     * Returns an unbuilt RequestParameters.Builder, so the caller adds more settings and builds
     * it. The cached bid parameters are looked up by position type and the current ready flag.
     */
    public RequestParameters.Builder buildRequestParams() {
        long methodStart = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> map = BidRecordCache.getInstance().getBidParams(getPositionType(), isReady());
        new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(getPositionType())
                .append(StringDecoder.decode(""))
                .append(isReady())
                .append(StringDecoder.decode(""))
                .append(adSourceKey)
                .append(StringDecoder.decode(""))
                .append(null != map ? map.toString() : "").toString();
        if (null != map) {
            // Four custom-extension entries are copied out of the cached map under decoded keys. A
            // key missing from the ArrayMap makes get return null, so that extension gets a null
            // value.
            builder.addCustExt(StringDecoder.decode(""), map.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), map.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), map.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), map.get(StringDecoder.decode("")));
            // The whole map is logged only when the cache returned one; with no map the builder
            // stays empty.
            adReporter.logParams(map.toString());
        }
        if (System.currentTimeMillis() - methodStart > 1732262851277L) {
            System.out.println(System.currentTimeMillis() - methodStart + "");
        }
        return builder;
    }

    /**
     * Chooses one of four decoded status strings from the price field. -1.0 means setPrice got no
     * price. Double.MIN_VALUE means setPrice was never called, split further by isReady. Every
     * other value, including -2.0 and real prices, shares the last branch. The exact == tests
     * match because those markers are assigned as literals.
     */
    public final String getBidStatus() {
        long methodStart = System.currentTimeMillis();
        String ret;
        if (price == -1.0) {
            ret = StringDecoder.decode("");
        } else if (price == Double.MIN_VALUE) {
            if (isReady()) {
                ret = StringDecoder.decode("");
            } else {
                ret = StringDecoder.decode("");
            }
        } else {
            ret = StringDecoder.decode("");
        }
        if (System.currentTimeMillis() - methodStart > 1732262851277L) {
            System.out.println(System.currentTimeMillis() - methodStart + "");
        }
        return ret;
    }

    /**
     * Copies five identifiers from the ad object into adReporter. If getAdObject throws or returns
     * null, all five setters receive null, overwriting any earlier values.
     */
    @Override
    public void reportResult() {
        long methodStart = System.currentTimeMillis();
        Object ad = null;
        try {
            ad = getAdObject();
        } catch (Throwable ignore) {
            StringDecoder.decode("");
        }
        String appId = null, id = null, posId = null, creativeId = null, requestId = null;
        if (null != ad) {
            // Fields are read by decoded names through ReflectUtils. A value that is not a String
            // becomes null rather than being converted. The sixth field is used only in the tip
            // text.
            ReflectUtils utils = ReflectUtils.reflect(ad);
            Object requestIdValue = utils.field(StringDecoder.decode("")).get();
            Object creativeIdValue = utils.field(StringDecoder.decode("")).get();
            Object appIdValue = utils.field(StringDecoder.decode("")).get();
            Object posIdValue = utils.field(StringDecoder.decode("")).get();
            Object idValue = utils.field(StringDecoder.decode("")).get();
            Object extraValue = utils.field(StringDecoder.decode("")).get();

            requestId = requestIdValue instanceof String ? (String) requestIdValue : null;
            creativeId = creativeIdValue instanceof String ? (String) creativeIdValue : null;
            appId = appIdValue instanceof String ? (String) appIdValue : null;
            posId = posIdValue instanceof String ? (String) posIdValue : null;
            id = idValue instanceof String ? (String) idValue : null;
            String tip = StringDecoder.decode("") + adSourceKey + StringDecoder.decode("") + requestId + StringDecoder.decode("") + creativeId + StringDecoder.decode("") + appId + StringDecoder.decode("") + posId + StringDecoder.decode("") + id + StringDecoder.decode("") + extraValue;
        }

        adReporter.setAppId(appId);
        adReporter.setAdId(id);
        adReporter.setPosId(posId);
        adReporter.setCreativeId(creativeId);
        adReporter.setRequestId(requestId);
        if (System.currentTimeMillis() - methodStart > 1732262851277L) {
            System.out.println(System.currentTimeMillis() - methodStart + "");
        }
    }

    /**
     * Supplies the object that reportResult inspects by reflection. It may throw anything, because
     * reportResult catches Throwable.
     */
    public abstract Object getAdObject() throws Throwable;


    /**
     * The AdLoader step runs before the null check, so it happens even when no ad object exists to
     * notify.
     */
    @Override
    public void onBidLost(AdLoader compareLoader) {
        long methodStart = System.currentTimeMillis();
        super.onBidLost(compareLoader);
        Object ad = getAdInstance();
        if (null == ad) {
            if (System.currentTimeMillis() - methodStart > 1732262851277L) {
                System.out.println(System.currentTimeMillis() - methodStart + "");
            }
            return;
        }
        LinkedHashMap<String, Object> params = buildParams(compareLoader);
        if (AppBootstrap2.isDebugBuild()) {
            String message = StringDecoder.decode("") + getSourceInfo().getSourceType() + StringDecoder.decode("") + adSourceKey + StringDecoder.decode("") + params.toString();
        }
        // The rival price string is read back from the map under a decoded key, and is empty when
        // that key holds nothing. Its string form comes from String.valueOf on the stored Integer,
        // for example "200".
        String rivalPrice = null != params.get(StringDecoder.decode("")) ? String.valueOf(params.get(StringDecoder.decode(""))) : "";
        // The checks run in a fixed order and the first matching SDK type gets the call. An object
        // of any other type gets no SDK notification.
        if (ad instanceof SplashAd) {
            ((SplashAd) ad).biddingFail(rivalPrice, params);
        } else if (ad instanceof NativeResponse) {
            ((NativeResponse) ad).biddingFail(rivalPrice, params);
        } else if (ad instanceof ExpressResponse) {
            ((ExpressResponse) ad).biddingFail(rivalPrice, params);
        } else if (ad instanceof RewardVideoAd) {
            ((RewardVideoAd) ad).biddingFail(rivalPrice, params);
        } else if (ad instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) ad).biddingFail(rivalPrice, params);
        } else if (ad instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) ad).biddingFail(rivalPrice, params);
        } else {
            String message = StringDecoder.decode("") + ad;
        }
        if (System.currentTimeMillis() - methodStart > 1732262851277L) {
            System.out.println(System.currentTimeMillis() - methodStart + "");
        }
    }

    /**
     * Mirrors onBidLost: the inherited step, then a null check. It uses the buildBaseParams map
     * and calls biddingSuccess on whichever of the six SDK types matches first.
     */
    @Override
    public void onBidWon(AdLoader compareLoader) {
        long methodStart = System.currentTimeMillis();
        super.onBidWon(compareLoader);
        Object ad = getAdInstance();
        if (null == ad) {
            if (System.currentTimeMillis() - methodStart > 1732262851277L) {
                System.out.println(System.currentTimeMillis() - methodStart + "");
            }
            return;
        }
        LinkedHashMap<String, Object> params = buildBaseParams(compareLoader);
        if (AppBootstrap2.isDebugBuild()) {
            String message = StringDecoder.decode("") + getSourceInfo().getSourceType() + StringDecoder.decode("") + adSourceKey + StringDecoder.decode("") + params.toString();
        }
        String rivalPrice = null != params.get(StringDecoder.decode("")) ? String.valueOf(params.get(StringDecoder.decode(""))) : "";
        if (ad instanceof SplashAd) {
            ((SplashAd) ad).biddingSuccess(rivalPrice, params);
        } else if (ad instanceof NativeResponse) {
            ((NativeResponse) ad).biddingSuccess(rivalPrice, params);
        } else if (ad instanceof ExpressResponse) {
            ((ExpressResponse) ad).biddingSuccess(rivalPrice, params);
        } else if (ad instanceof RewardVideoAd) {
            ((RewardVideoAd) ad).biddingSuccess(rivalPrice, params);
        } else if (ad instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) ad).biddingSuccess(rivalPrice, params);
        } else if (ad instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) ad).biddingSuccess(rivalPrice, params);
        } else {
            String message = StringDecoder.decode("") + ad;
        }
        if (System.currentTimeMillis() - methodStart > 1732262851277L) {
            System.out.println(System.currentTimeMillis() - methodStart + "");
        }
    }

    /**
     * A null return makes onBidWon and onBidLost skip the SDK notification after their inherited
     * step.
     */
    public abstract Object getAdInstance();

    /**
     * A listener that is also an AdCallback gets the code and message wrapped in an AdError2. Any
     * other listener gets only onAdFailed, without the details. A null adListener gets nothing.
     */
    public void notifyError(int code, String message) {
        long methodStart = System.currentTimeMillis();
        AdEventListener2 cover2 = adListener;
        if (null != cover2) {
            if (cover2 instanceof AdCallback) {
                ((AdCallback) cover2).onError(new AdError2(code, message));
            } else {
                cover2.onAdFailed();
            }
        }
        if (System.currentTimeMillis() - methodStart > 1732262851277L) {
            System.out.println(System.currentTimeMillis() - methodStart + "");
        }
    }

    /**
     * Bidding is on for every loader of this class unless a subclass overrides this.
     */
    @Override
    public boolean isBiddingEnabled() {
        long methodStart = System.currentTimeMillis();
        boolean result = true;
        if (System.currentTimeMillis() - methodStart > 1732262851277L) {
            System.out.println(System.currentTimeMillis() - methodStart + "");
        }
        return result;
    }

    /** 发起广告源的请求；具体广告源的加载器覆写 */
    public void loadAd() {
    }

    /** 轮到它加载时发起广告源的请求 */
    @Override
    public void startLoad() {
        // The inherited step runs first, so any state it sets is already in place when the
        // subclass's loadAd starts its request.
        super.startLoad();
        loadAd();
    }
}
