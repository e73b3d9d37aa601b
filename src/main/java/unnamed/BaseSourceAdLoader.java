/*
 * Abstract ad loader for a source whose bid data (request id, price, notification URL, extra
 * parameter) arrives through configure, which also updates the price and request bookkeeping.
 * startLoad and the default startBidding both lead to startRequest, which resets state and hands
 * off to the subclass's doLoad. When bidding ends, onBidWon keeps the upstream loader and computes
 * bidPrice in cents with calcBidPrice, while onBidLost keeps the winner and computes finalPrice in
 * cents with calcPriceCents. Each then calls the subclass's reportWin or reportLoss and reports
 * the outcome through ReportUploader when its matching field is non-empty.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.component.views.style.IInteractionAdRender;
import com.cyridor.yun.component.views.style.INativeAdRender;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BaseSourceAdLoader extends AdLoader {
    /**
     * Set only by configure; sourceUrl and extraParam later decide whether the win or the loss is
     * reported through ReportUploader.
     */
    public String requestId;
    public Double price;
    public String sourceUrl;
    public String extraParam;

    /**
     * Bid in cents, set in onBidWon from calcBidPrice, never below zero.
     */
    public int bidPrice;
    /**
     * Price in cents, set in onBidLost from the winner's price plus the configured minimum price.
     */
    public int finalPrice;

    @Deprecated
    public boolean loaded;

    /**
     * Set in onBidWon; when non-null, calcBidPrice bases its cap on this loader's price instead of
     * this loader's own.
     */
    public AdLoader upstreamLoader;
    public AdLoader winnerLoader; // 竞价失败的广告的赢家

    public BaseSourceAdLoader(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem item, AdEventListener2 adEventListener, AdContainer2 adContainer, String str) {
        super(context, adRequestParams, item, adEventListener, adContainer, str);
    }

    @Override
    public void onBidWon(AdLoader sourceAdLoader) {
        long startTime = System.currentTimeMillis();
        super.onBidWon(sourceAdLoader);
        if (isEligible()) {
            loaded = true;
            setState(4);
            setSubState(8);
            //上游广告
            upstreamLoader = sourceAdLoader;
            // Must follow the upstreamLoader assignment, because calcBidPrice reads that field.
            bidPrice = calcBidPrice();
            String sb = StringDecoder.decode("") + getSourceInfo().getSourceType() + StringDecoder.decode("") + bidPrice + StringDecoder.decode("");
            reportWin();

            String sb2 = StringDecoder.decode("") + getSourceInfo().getSourceType() + StringDecoder.decode("") + requestTime + StringDecoder.decode("") + bidPrice;
            // The win goes to ReportUploader only when configure supplied a non-empty sourceUrl;
            // the loss path checks extraParam instead.
            if (!TextUtils.isEmpty(sourceUrl)) {
                ReportUploader.reportState(adReporter, true, bidPrice);
            }
        }
        {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1732262845593L) {
                System.out.println(endTime+"");
            }
        }
    }

    @Override
    public void onBidLost(AdLoader sourceAdLoader) {
        long startTime = System.currentTimeMillis();
        super.onBidLost(sourceAdLoader);
        if (this.isEligible()) {
            this.loaded = false;
            setState(8);
            setSubState(4);
            this.winnerLoader = sourceAdLoader;
            //竞价失败广告售价
            this.finalPrice = calcPriceCents(sourceAdLoader.getPrice());
            String sb3 = StringDecoder.decode("") + winnerLoader.getPrice() + StringDecoder.decode("") + finalPrice + StringDecoder.decode("");
            String sb2 = StringDecoder.decode("") + getSourceInfo().getSourceType() + StringDecoder.decode("") + finalPrice + StringDecoder.decode("");
            reportLoss();
            String sb4 = StringDecoder.decode("") + getSourceInfo().getSourceType() + StringDecoder.decode("") + requestTime + StringDecoder.decode("") + finalPrice;
            // The error is logged only while the configuration is not forbidden.
            if (!AdConfigManager2.getInstance().isForbidden()) {
                this.logError(StringDecoder.decode(""));
            }
            // The loss goes to ReportUploader only when configure supplied a non-empty extraParam.
            if (!TextUtils.isEmpty(this.extraParam)) {
                ReportUploader.reportState(adReporter, false, finalPrice);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845593L) {
            System.out.println(endTime+"");
        }
    }

    public abstract void doLoad();

    public abstract void reportLoss();

    public abstract void reportWin();

    /** 展示后上报广告源的通知地址；有通知地址的加载器覆写 */
    public void reportAllItems() {
    }

    /** 参与服务端竞价的加载器先竞价再加载；默认直接加载 */
    public void startBidding() {
        startRequest();
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845593L) {
            System.out.println(endTime+"");
        }
        return true;
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845593L) {
            System.out.println(endTime+"");
        }
        return true;
    }


    /**
     * Call before bidding settles, since onBidWon and onBidLost read sourceUrl and extraParam
     * stored here.
     */
    public void configure(String requestId, Double price, String url, String extra) {
        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        this.price = price;
        this.sourceUrl = url;
        this.extraParam = extra;
        //更新广告价格。
        updatePrice(price);
        markRequested();
        // SystemClock.uptimeMillis counts from boot and excludes deep sleep, so this time is
        // comparable only with other uptime values.
        adReporter.setLastRequestTime(SystemClock.uptimeMillis());
        StringBuilder sb = new StringBuilder();
        String str = StringDecoder.decode("");
        sb.append(str);
        sb.append(getSourceInfo().getSourceType()).append(StringDecoder.decode("")).append(requestTime).append(StringDecoder.decode("")).append(price);
        updateBidType();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845593L) {
            System.out.println(endTime+"");
        }
    }


    /**
     * Adds the configured minimum price, scales to cents and truncates toward zero; e.g. price
     * 1.234 with minPrice 0.5 gives 1.734, then 173.4, then 173. BigDecimal.valueOf uses the
     * double's decimal string, so 1.234 is not read as 1.23399999....
     */
    public int calcPriceCents(double price) {
        long startTime = System.currentTimeMillis();
        BigDecimal minPrice = AdConfigManager2.getInstance().getMinPrice();
        int cents = BigDecimal.valueOf(price).add(minPrice).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845593L) {
            System.out.println(endTime+"");
        }
        return cents;
    }

    /**
     * 当前广告的，最终，竞价的价格
     */
    public int calcBidPrice() {
        // The cap is own price minus 1 to 5 cents, or the reference price plus maxPrice, whichever
        // is lower.
        long startTime = System.currentTimeMillis();
        // 配置的最大价格
        BigDecimal maxPrice = AdConfigManager2.getInstance().getMaxPrice();
        //[1,5]随机出价浮动
        double delay = 1 + Math.floor(Math.random() * 5);
        double price;
        if (upstreamLoader != null) {
            // 有上游（竞价成功）
            price = upstreamLoader.getPrice();
        } else {
            // 自己的最终竞价价格
            price = getPrice();
        }
        // 取自身价格减去随机浮动，与上游价格加配置的最大价格，两者中的较小值
        double result1 = Math.min(getPrice() - delay * 0.01, price + maxPrice.doubleValue());
        // Example: own price 3.00, upstream 2.50, maxPrice 0.20, delay 3 gives min(2.97, 2.7) =
        // 2.7, which becomes 270 cents; intValue drops any fraction of a cent.
        int result = BigDecimal.valueOf(result1).multiply(BigDecimal.valueOf(100L)).intValue();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845593L) {
            System.out.println(endTime+"");
        }
        // Clamps negative results; own price 0.02 with delay 5 gives -0.03, then -3, returned as
        // 0.
        return Math.max(0, result);
    }


    /** 轮到它加载时（加载链、瀑布流调用 startLoad）：发起请求 */
    @Override
    public void startLoad() {
        // The superclass start runs before the request is issued.
        super.startLoad();
        startRequest();
    }

    public void startRequest() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        String str = StringDecoder.decode("");
        sb.append(str);
        sb.append(getSourceInfo().getSourceType()).append(StringDecoder.decode("")).append(requestTime).append(StringDecoder.decode(""));
        // Clears state before doLoad so each attempt, including a retry, starts fresh.
        resetState();
        doLoad();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1732262845593L) {
            System.out.println(endTime+"");
        }
    }

    // ---- 广点通、快手加载器覆写或调用的成员 ----

    /** 视频广告的声音：0 跟随 SDK，1 静音，其它有声 */
    public int videoMode;

    /** 该广告源的加载器参与竞价（向广告源发送竞价胜出/落败通知） */
    public boolean isBiddingEnabled() {
        return isBidding();
    }

    /** 加载到的广告附带的原始信息 */
    public Object getExtraJson() throws Throwable {
        // Defaults to null.
        return null;
    }

    /** 读出加载到的广告的信息，写入上报 */
    public void reportResult() {
    }

    /** 需要页面才能加载的广告源取得了页面 */
    public boolean hasActivity() {
        return true;
    }

    /**
     * True until the loader is marked destroyed.
     */
    public boolean isAvailable() {
        return !destroyed;
    }

    /**
     * Returns the given renderer unchanged unless a subclass substitutes its own.
     */
    public INativeAdRender getNativeAdRender(INativeAdRender incumbent) {
        return incumbent;
    }

    /**
     * Returns the given renderer unchanged unless a subclass substitutes its own.
     */
    public IInteractionAdRender getInteractionAdRender(IInteractionAdRender incumbent) {
        return incumbent;
    }
}
