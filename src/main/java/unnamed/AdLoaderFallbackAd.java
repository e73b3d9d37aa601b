/*
 * Decides by eCPM whether a ready ad loader stays or goes back into the waterfall for another
 * request. isPriceAcceptable is the shared test: under bidding it compares against bestLoader's
 * eCPM, with a floor price against the handler's floor, and otherwise it rejects. handleLoader and
 * recordRequest stop at a ready, acceptable loader and pass every other one to the superclass.
 * onLoaderChanged drops each non-null ad; when the price test fails, it also records the ad and
 * pushes it to the front.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderFallbackAd extends AdWaterfallManager {

    public AdLoaderFallbackAd(AdLoadParams item) {
        super(item);
        // status takes the first matching case in this order, so an item with a next ad gets that
        // label even when bidding or a floor price also applies; only the floor-price case also
        // replaces prefix.
        String prefix = StringDecoder.decode("");
        String status = "";
        if (hasNextAd()) {
            status = StringDecoder.decode("");
        } else if (getHandler().isBiddingEnabled()) {
            status = StringDecoder.decode("");
        } else if (fromCache) {
            status = StringDecoder.decode("");
        } else if (getHandler().hasFloorPrice()) {
            status = StringDecoder.decode("");
            prefix = StringDecoder.decode("");
        }
        logPrefix = prefix + StringDecoder.decode("")
                + tag
                + StringDecoder.decode("")
                + item.getExtra()
                + StringDecoder.decode("") + mode
                + StringDecoder.decode("") + status
                + StringDecoder.decode("");
    }


    @Override
    public boolean isEnabled() {
        // Each method times its body with currentTimeMillis and prints the elapsed milliseconds
        // only when they exceed the constant below; isEnabled always returns false.
        long nanoTime = System.currentTimeMillis();


        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1732262845619L) {
            System.out.println(gapTime + "");
        }
        return false;
    }

    @Override
    public void onLoaderChanged(AdLoader ad, AdLoader nextAd) {
        long nanoTime = System.currentTimeMillis();
        // A null ad skips all handling, which also keeps isPriceAcceptable from reading the eCPM
        // of null.
        if (ad != null) {
            double prePrice = ad.getEcpm();
            String message = logPrefix + StringDecoder.decode("");

            // A failed price test drops the ad, then records it and pushes it to the front for a
            // new request; this class's recordRequest override sees the same failed test and
            // passes straight to super.recordRequest.
            if (!isPriceAcceptable(ad)) {
                //丢弃掉，插入队头重新请求//
                trace.append(StringDecoder.decode(""));
                dropLoader(ad);
                recordRequest(requestKey, ad);
                pushFront(ad);
            } else {
                // An acceptable ad is dropped too; the bidding and floor branches differ only in
                // the trace text appended.
                if (getHandler().isBiddingEnabled()) {
                    trace.append(StringDecoder.decode(""));
                    String detail = logPrefix + StringDecoder.decode("");
                } else if (getHandler().hasFloorPrice()) {
                    trace.append(StringDecoder.decode(""));
                    String detail = logPrefix + StringDecoder.decode("") + ad.positionId
                            + StringDecoder.decode("") + prePrice + StringDecoder.decode("");
                }
                dropLoader(ad);
            }
        }
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1732262845619L) {
            System.out.println(gapTime + "");
        }
    }

    @Override
    public void showAd(Activity activity, int cacheSeconds) {
        long nanoTime = System.currentTimeMillis();


        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1732262845619L) {
            System.out.println(gapTime + "");
        }
    }

    @Override
    public void handleLoader(AdLoader loader) {
        long nanoTime = System.currentTimeMillis();
        String message = logPrefix + StringDecoder.decode("");
        // isLoaderValid runs first, so a null loader short-circuits before its eCPM is read; only
        // a loader that is not ready or fails the price test reaches super.handleLoader.
        if (isLoaderValid(loader) && isPriceAcceptable(loader)) {
            String detail = logPrefix + StringDecoder.decode("") + loader.getSource()
                    + StringDecoder.decode("") + loader.getUnitId()
                    + StringDecoder.decode("") + loader.getEcpm()
                    + StringDecoder.decode("");
        } else {
            super.handleLoader(loader);
        }

        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1732262845619L) {
            System.out.println(gapTime + "");
        }
    }


    /**
     * Precondition: ad is non-null, since its eCPM is read before any branch. Under bidding,
     * bestLoader at 5.0 and ad at 3.0 gives 3.0 <= 5.0, accepted; with no bestLoader the bar is
     * 0.0, so only a price of 0 or below passes.
     */
    public final boolean isPriceAcceptable(AdLoader ad) {
        long nanoTime = System.currentTimeMillis();

        double price = ad.getEcpm();

        String message = logPrefix + StringDecoder.decode("") + price;

        if (getHandler().isBiddingEnabled()) {
            double bestPrice = 0.0D;
            if ((bestLoader != null ? (Double) bestLoader.getEcpm() : null) != null) {
                bestPrice = (bestLoader != null ? (Double) bestLoader.getEcpm() : null);
            }

            String detail = logPrefix + StringDecoder.decode("") + bestPrice;
            boolean isAccepted = price <= bestPrice;

            long gapTime = System.currentTimeMillis() - nanoTime;
            if (gapTime > 1732262845619L) {
                System.out.println(gapTime + "");
            }
            return isAccepted;

        } else if (getHandler().hasFloorPrice()) {

            // The floor test is strict: with a floor of 2.0, a price of 1.5 passes but 2.0 does
            // not, and a null floor rejects every price.
            Double preEcpmFloor = getHandler().getFloorPrice();
            String detail = logPrefix + StringDecoder.decode("") + preEcpmFloor;

            boolean isAccepted = preEcpmFloor != null && price < preEcpmFloor;

            long gapTime = System.currentTimeMillis() - nanoTime;
            if (gapTime > 1732262845619L) {
                System.out.println(gapTime + "");
            }
            return isAccepted;
        }
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1732262845619L) {
            System.out.println(gapTime + "");
        }
        return false;
    }


    public final boolean isLoaderValid(AdLoader ad) {
        long nanoTime = System.currentTimeMillis();

        boolean isReady = ad != null && (ad.isLoaded() || ad.isCache());

        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1732262845619L) {
            System.out.println(gapTime + "");
        }
        return isReady;
    }

    @Override
    public void recordRequest(String requestKey, AdLoader loader) {
        long nanoTime = System.currentTimeMillis();

        String message = logPrefix + StringDecoder.decode("");
        // Same gate as handleLoader, so a ready, acceptable loader is never passed to
        // super.recordRequest.
        if (isLoaderValid(loader) && isPriceAcceptable(loader)) {
            String detail = logPrefix + StringDecoder.decode("") + loader.getSource()
                    + StringDecoder.decode("") + loader.getUnitId()
                    + StringDecoder.decode("") + loader.getEcpm()
                    + StringDecoder.decode("");
        } else {
            super.recordRequest(requestKey, loader);
        }

        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1732262845619L) {
            System.out.println(gapTime + "");
        }
    }

    @Override
    public boolean tryAdvance(AdLoader adLoader) {
        long nanoTime = System.currentTimeMillis();

        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1732262845619L) {
            System.out.println(gapTime + "");
        }
        return false;
    }
}
