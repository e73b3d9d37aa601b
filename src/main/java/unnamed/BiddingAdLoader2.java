/*
 * A bidding ad loader built on BaseSourceAdLoader. parseResponse, or the success callback in
 * requestAd, fills the bid fields (adUnitId, price2, lastPrice, loading). reportWin and reportLoss
 * then set cpm, discountRate, sourceType and hasBid, and send a request built from those fields
 * through AdManager4's reporter. buildRequest is where all of these fields are copied into a
 * request, so each report carries the loader's current state. Both reports return early unless
 * isBidding() is true and loading has been set, so a response or a successful bid request must
 * come first.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONObject;

public abstract class BiddingAdLoader2 extends BaseSourceAdLoader {

    /**
     * Set true by parseResponse and by a successful bid request, and set false on a request error;
     * reportWin and reportLoss return early while it is false.
     */
    public boolean loading = false;
    /**
     * Stays -1 until a price is parsed; parseResponse also falls back to -1 when the price key is
     * missing.
     */
    public double price2 = -1;
    public double lastPrice = -1;
    public double cpm = -1;
    public double discountRate = -1;
    public boolean hasBid = false;
    /**
     * Starts as ReportUploader.getTimedValue(); parseResponse may replace it with an id from the
     * response, keeping this value when the key is absent.
     */
    public String adUnitId = ReportUploader.getTimedValue();
    public String sourceType;

    public BiddingAdLoader2(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdEventListener2 adEventListener, AdContainer2 adContainer, String selectAdUnitId) {
        super(context, params, positionConfigItem, adEventListener, adContainer, selectAdUnitId);
        // Gives the statistics bean the same id that buildRequest sends, even before any response
        // arrives; parseResponse sets it again once the id changes.
        getStatisticsAdBean().setAdUnitId(adUnitId);
    }


    @Override
    public void fillStatistics() {
        super.fillStatistics();
        JSONObject rawData = getExtraInfo();
        if (rawData != null) {
            // optString returns an empty string for a missing key, so absent fields are stored as
            // empty rather than throwing.
            adReporter.setPlacementId(rawData.optString(StringDecoder.decode("")));
            adReporter.setEventTag(rawData.optString(StringDecoder.decode("")));
            adReporter.setSourceName(rawData.optString(StringDecoder.decode("")));
            adReporter.setChannel(rawData.optString(StringDecoder.decode("")));
            adReporter.setExtra(rawData.optString(StringDecoder.decode("")));
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        AdManager4.getReporter().reportEventData(getListener());
    }

    /**
     * Returns the unbuilt builder so parseResponse can add its bid-specific setters, and it reads
     * the field values at the time of each call.
     */
    public final AdRequest.AdRequestBuilder buildRequest() {
        return AdManager4.getBuilder()
                .setAdUnitId(adUnitId)
                .setLoader(loadTag)
                .setWinner(winnerLoader)
                .setStatistics(getStatisticsAdBean().getAdUnitId())
                .setPosition(getPosition())
                .setFinalPrice(finalPrice)
                .setExtraParams(extraParam)
                .setSourceName(getSourceName())
                .setPrice(price2)
                .setLastPrice(lastPrice)
                .setHasBid(hasBid)
                .setSourceType(sourceType)
                .setCpm(cpm)
                .setDiscountRate(discountRate)
                .setLoading(isLoading())
                .setSourceTypeFor(getSource().getSourceType());
    }

    @Override
    public boolean canShow() {
        return true;
    }

    @Override
    public void reportLoss() {
        if (isBidding()) {
            if (!loading) {
                return;
            }
            // finalPrice divided by 100 to 8 decimals, rounding half up; for example 250 becomes
            // 2.5.
            this.discountRate = BigDecimal.valueOf(finalPrice)
                    .divide(BigDecimal.valueOf(100), 8, RoundingMode.HALF_UP)
                    .doubleValue();
            // When another loader won, its source type is recorded and its price becomes cpm;
            // otherwise both keep their earlier values.
            if (winnerLoader != null && !winnerLoader.equals(this)) {
                this.sourceType = winnerLoader.getSource().getSourceType();
                int acquirePrice = BigDecimal.valueOf(winnerLoader.getPrice()).multiply(BigDecimal.valueOf(100)).intValue();
                this.cpm = winnerLoader.getPrice();
            }
            // Cleared before createRequest so the loss report carries hasBid=false.
            hasBid = false;
            AdManager4.getReporter().isActiveTwo(getListener(), createRequest());
        }
    }

    @Override
    public void reportWin() {
        if (isBidding()) {
            if (!loading) {
                return;
            }
            // diagnostic text, assembled but never output
            String log = StringDecoder.decode("") + suffix;
            // Starts from this loader's own price, which the branches below may lower or replace.
            double realPrice = getPrice();
            if (upstreamLoader != null && !upstreamLoader.equals(this)) {
                this.sourceType = upstreamLoader.getSource().getSourceType();
                this.cpm = upstreamLoader.getPrice();
                log = StringDecoder.decode("") + upstreamLoader.getPrice()
                        + StringDecoder.decode("") + sourceType
                        + StringDecoder.decode("") + upstreamLoader.isLoaded()
                        + StringDecoder.decode("") + upstreamLoader.isLoading()
                        + StringDecoder.decode("") + upstreamLoader.getSource().getSourceType();

                if (isNoPrice()) {
                    log += StringDecoder.decode("");
                } else {
                    // Caps the bid at the upstream price plus one: upstream 30 and own 50 give 31,
                    // while upstream 30 and own 20 stay at 20.
                    realPrice = Math.min(BigDecimal.valueOf(upstreamLoader.getPrice()).add(BigDecimal.valueOf(1)).doubleValue(), realPrice);
                    log += StringDecoder.decode("") + realPrice;
                }
            } else if (!isNoPrice() && AdLoadScheduler.isActiveTwo()) {
                // With no other upstream loader, a priced ad and AdLoadScheduler.isActiveTwo()
                // true, the bid is fixed at 1; otherwise it stays at the loader's own price.
                realPrice = 1;
                log += StringDecoder.decode("");
            } else {
                log += StringDecoder.decode("");
            }
            adReporter.setBidValue(realPrice);
            log = StringDecoder.decode("") + getPrice() + StringDecoder.decode("") + realPrice;
            // hasBid, lastPrice and updatePrice are all set before discountRate and createRequest,
            // so the win report carries the adjusted price.
            hasBid = true;
            this.lastPrice = realPrice;
            updatePrice(lastPrice);
            discountRate = BigDecimal.valueOf(bidPrice)
                    .divide(BigDecimal.valueOf(100), 8, RoundingMode.HALF_UP)
                    .doubleValue();
            AdManager4.getReporter().isActiveTwo(getListener(), createRequest());
        }
    }

    @Override
    public void applyResponse(JSONObject response) {
        super.applyResponse(response);
        AdManager4.getReporter().sendEventReport(getListener());
    }

    private void doLoadAd(String reason, String logScene) {
        // A destroyed loader is skipped. This is checked when the queued task runs, not when
        // postLoad is called.
        if (destroyed) {
            return;
        }
        startLoad();
        logEvent(reason + StringDecoder.decode("") + logScene);
        // On the onError path, loading was already cleared, so this reportLoss returns before
        // sending anything while bidding.
        reportLoss();
    }

    public final void postLoad(String reason, String logScene) {
        // The load runs on AdExecutor rather than on the calling thread.
        AdExecutor.execute(() -> doLoadAd(reason, logScene));
    }

    @Override
    public boolean parseResponse(JSONObject responseInfo) {
        // Rejects a null response, and the checks below reject a response missing either object or
        // yielding an empty id.
        if (responseInfo == null) return false;

        JSONObject baseConfig = responseInfo.optJSONObject(StringDecoder.decode(""));
        JSONObject priceConfig = responseInfo.optJSONObject(StringDecoder.decode(""));
        if (baseConfig == null || priceConfig == null) {
            return false;
        }

        // A missing key keeps the current id; a key present with an empty value sets the id to
        // empty, which the next check rejects.
        adUnitId = baseConfig.optString(StringDecoder.decode(""), adUnitId);
        if (TextUtils.isEmpty(adUnitId)) {
            return false;
        }
        getStatisticsAdBean().setAdUnitId(adUnitId);

        price2 = priceConfig.optDouble(StringDecoder.decode(""), -1);
        // These fields are assigned before processResponse and stay set even when it returns
        // false.
        loading = true;
        requestId = adUnitId;
        price = price2;
        sourceUrl = StringDecoder.decode("");
        extraParam = StringDecoder.decode("");
        updatePrice(price);
        // lastPrice is set after updatePrice, so until a win is reported it equals the raw parsed
        // price.
        lastPrice = this.price2;

        markRequested();
        adReporter.setStartTime(SystemClock.uptimeMillis());
        setState(2);
        started = true;
        // Each bid field falls back to adUnitId, or to -1 or 0 for numbers, when its key is
        // missing; super.parseResponse runs only if the subclass accepts the request.
        if (processResponse(responseInfo, buildRequest()
                .setBidUnitId(baseConfig.optString(StringDecoder.decode(""), adUnitId))
                .setReportId(baseConfig.optDouble(StringDecoder.decode(""), -1))
                .setRequestId(baseConfig.optString(StringDecoder.decode(""), adUnitId))
                .setToken(baseConfig.optString(StringDecoder.decode(""), adUnitId))
                .setMessage(baseConfig.optString(StringDecoder.decode(""), adUnitId))
                .setMinPrice(baseConfig.optString(StringDecoder.decode(""), adUnitId))
                .setPositionCode(baseConfig.optString(StringDecoder.decode(""), adUnitId))
                .setRequestUrl(baseConfig.optString(StringDecoder.decode(""), adUnitId))
                .setEventName(baseConfig.optString(StringDecoder.decode(""), adUnitId))
                .setSourceInfo(baseConfig.optString(StringDecoder.decode(""), adUnitId))
                .setExtraFields(baseConfig.optLong(StringDecoder.decode(""), 0))
                .build())) {
            super.parseResponse(responseInfo);
            return true;
        }
        return false;
    }

    public abstract boolean processResponse(JSONObject responseInfo, AdRequest request);

    public AdRequest createRequest() {
        // Builds a new request from the current field values each time it is called.
        return buildRequest().build();
    }

    @Override
    public void requestAd() {
        // Bidding loaders first send a bid request and wait for its callback; other loaders load
        // directly through doLoad.
        if (isBidding()) {
            AdManager4.getReporter().sendRequest(eventName, AdManager4.getBidRequestBuilder()
                    .setAdUnitId(adUnitId)
                    .setLoader(loadTag)
                    .setBidPosition(getPosition())
                    .setBidFinalPrice(finalPrice)
                    .setWinner(winnerLoader)
                    .setBidLoading(isLoading())
                    .setBidSourceType(getSource().getSourceType())
                    .toRequest(), new LoadCallback() {
                @Override
                public void onSuccess(ProductInfo productInfo) {
                    BiddingAdLoader2.this.loading = true;
                    BiddingAdLoader2.this.requestId = adUnitId;
                    // A null productInfo keeps the previous prices, but the loader is still marked
                    // loading and configure still runs.
                    if (productInfo != null) {
                        BiddingAdLoader2.this.price2 = productInfo.getPrice();
                        BiddingAdLoader2.this.price = productInfo.getPrice();
                    }
                    BiddingAdLoader2.this.sourceUrl = StringDecoder.decode("");
                    BiddingAdLoader2.this.extraParam = StringDecoder.decode("");
                    configure(BiddingAdLoader2.this.requestId, BiddingAdLoader2.this.price,
                            BiddingAdLoader2.this.sourceUrl, BiddingAdLoader2.this.extraParam);
                }

                @Override
                public void onError(int code, String message) {
                    BiddingAdLoader2.this.loading = false;
                    // The error code becomes the reason string and the message the log scene for
                    // the fallback load through postLoad.
                    postLoad(code + "", message);
                }
            });
        } else {
            doLoad();
        }
    }


    public abstract AdDataHolder<?> getListener();

    public abstract JSONObject getExtraInfo();
}
