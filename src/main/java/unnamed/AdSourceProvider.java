/*
 * Hands out one AdChannel per ad format, creating it on first request and caching it in the
 * matching field so later calls return the same instance. Each format has a provider subclass that
 * picks its own count from the cached waterfall-parallel settings, and the shared loadAd wraps the
 * id in a SourceEntry carrying that count. Each step measures its own elapsed time and prints it
 * only above a threshold.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdSourceProvider {

    public AdChannel nativeAd;
    public AdChannel bannerAd;
    public AdChannel feedAd;
    public AdChannel interstitialAd;
    public AdChannel rewardAd;



    /**
     * The source type is compared against each decoded id in turn and the first match wins;
     * anything that matches none falls through to the reward channel. Because a channel is built
     * only while its field is null, its parallel count is fixed by the settings cached at that
     * moment; clearing the field forces a reload.
     */
    public AdChannel getAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // adLoader and its source must both be non-null, or this line throws a
        // NullPointerException.
        String sourceType = adLoader.getSource().getSourceType();

        if (StringDecoder.decode("").equals(sourceType)) {
            if (nativeAd == null) {
                nativeAd = new NativeAdLimitProvider().loadAd(sourceType);
            }

            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            // The elapsed milliseconds are printed only when they exceed debugTime; the same check
            // closes every branch below.
            if (durationTime>debugTime){
                System.out.println(durationTime+"");

            }
            return nativeAd;
        } else if (StringDecoder.decode("").equals(sourceType)) {
            if (bannerAd == null) {
                bannerAd = new BannerAdLimitProvider().loadAd(sourceType);
            }
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime>debugTime){
                System.out.println(durationTime+"");

            }

            return bannerAd;
        } else if (StringDecoder.decode("").equals(sourceType)) {
            if (feedAd == null) {
                feedAd = new FeedAdLimitProvider().loadAd(sourceType);
            }
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime>debugTime){
                System.out.println(durationTime+"");

            }

            return feedAd;
        } else if (StringDecoder.decode("").equals(sourceType)) {
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAdLimitProvider().loadAd(sourceType);
            }
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime>debugTime){
                System.out.println(durationTime+"");

            }

            return interstitialAd;
        }else {
            if (rewardAd == null) {
                rewardAd = new RewardAdLimitProvider().loadAd(StringDecoder.decode(""));
            }
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime>debugTime){
                System.out.println(durationTime+"");

            }
            return rewardAd;

        }
    }

    /**
     * Reward channels take their parallel count from tertiaryNum, or 1 when no settings are
     * cached.
     */
    public static final class RewardAdLimitProvider extends BaseAdProvider {

        @Override
        public int lookupIndex(String s) {
            long startTime = System.currentTimeMillis();

            // Default of 1, kept when getAdUnit() finds no cached response or no parallel-number
            // block in it.
            int index = 1;
            if (getAdUnit() != null) {
                index = getAdUnit().tertiaryNum;
            }
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime>debugTime2){
                System.out.println(durationTime+"");

            }

            return index;
        }
    }
    // Thresholds for the elapsed-time printouts
    final static long debugTime=1732262845672l;
    /**
     * Each timing check uses one of these or a literal of its own; durations at or below the
     * threshold print nothing.
     */
    final static long debugTime2=1732262845671l;
    /**
     * Banner channels read quaternaryNum, e.g. a cached quaternaryNum of 3 gives a banner
     * SourceEntry with parallel count 3.
     */
    public static final class BannerAdLimitProvider extends BaseAdProvider {

        @Override
        public int lookupIndex(String s) {
            long startTime = System.currentTimeMillis();

            int index = 1;
            if (getAdUnit() != null) {
                index = getAdUnit().quaternaryNum;
            }
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime>debugTime2){
                System.out.println(durationTime+"");

            }
            return index;
        }
    }

    /**
     * Feed channels read quinaryNum, falling back to 1; unlike its siblings, this timing check
     * compares against debugTime.
     */
    public static final class FeedAdLimitProvider extends BaseAdProvider {

        @Override
        public int lookupIndex(String s) {
            long startTime = System.currentTimeMillis();

            int index = 1;
            if (getAdUnit() != null) {
                index = getAdUnit().quinaryNum;
            }
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime>debugTime){
                System.out.println(durationTime+"");

            }

            return index;
        }
    }

    /**
     * Interstitial channels read primaryNum, falling back to 1.
     */
    public static final class InterstitialAdLimitProvider extends BaseAdProvider {

        @Override
        public int lookupIndex(String s) {
            long startTime = System.currentTimeMillis();

            int index = 1;
            if (getAdUnit() != null) {
                index = getAdUnit().primaryNum;
            }
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            // Compares against its own literal threshold rather than either shared constant.
            if (durationTime>1732262845670L){
                System.out.println(durationTime+"");

            }
            return index;
        }
    }

    /**
     * Native channels read secondaryNum, falling back to 1.
     */
    public static final class NativeAdLimitProvider extends BaseAdProvider {

        @Override
        public int lookupIndex(String s) {
            long startTime = System.currentTimeMillis();

            int index = 1;
            if (getAdUnit() != null) {
                index = getAdUnit().secondaryNum;
            }
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime>debugTime2){
                System.out.println(durationTime+"");

            }

            return index;
        }
    }

    /**
     * Subclasses supply only lookupIndex, which maps the id to a count, and inherit the settings
     * lookup and the channel creation.
     */
    public static abstract class BaseAdProvider implements StringIndexer {

        /**
         * Reads the cached AdConfigResponse on every call and returns its waterfallParallelNum
         * block, or null when either the response or the block is missing.
         */
        public AdConfigResponse.WaterfallParallelNum getAdUnit() {
            long startTime = System.currentTimeMillis();

            AdConfigResponse responseBean = AdPositionCache.loadShowRecord();
            if (responseBean != null && responseBean.waterfallParallelNum !=null) {
                long endTime = System.currentTimeMillis();
                long durationTime = endTime - startTime;
                if (durationTime>debugTime2){
                    System.out.println(durationTime+"");

                }

                return responseBean.waterfallParallelNum;
            } else {
                long endTime = System.currentTimeMillis();
                long durationTime = endTime - startTime;
                if (durationTime>debugTime2){
                    System.out.println(durationTime+"");

                }

                return null;
            }
        }

        /**
         * Builds a fresh SourceEntry for the id and sets its parallel count from the subclass's
         * lookupIndex; getAd calls this only when its cache field is empty.
         */
        public AdChannel loadAd(String adId) {
            long startTime = System.currentTimeMillis();

            AdChannel limitProvider = new SourceEntry(adId);
            int num= lookupIndex(adId);
            limitProvider.setParallelNum(num);
            StringDecoder.decode("");
            String groupCode =  StringDecoder.decode("") + adId + StringDecoder.decode("")+ num;
            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime>debugTime2){
                System.out.println(durationTime+"");

            }

            return limitProvider;
        }
    }
}
