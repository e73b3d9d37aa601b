package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class PreloadAdLoader extends AdLoadManager2 {

    public PreloadAdLoader(AdConfig adConfig) {
        super(adConfig);
        String prefix = StringDecoder.decode("");
        String variant;
        if(adChecker.matchesFirst()){
            variant = StringDecoder.decode("");
        } else if(adChecker.matchesSecond()){
            variant = StringDecoder.decode("");
        } else if(adChecker.matchesThird()){
            variant = StringDecoder.decode("");
        } else if(adChecker.matchesFourth()){
            variant = StringDecoder.decode("");
            // this case also replaces the prefix
            prefix = StringDecoder.decode("");
        } else {
            variant = "";
        }

        this.logPrefix = prefix + StringDecoder.decode("") + infix + StringDecoder.decode("")
                + adConfig.getExtra() + StringDecoder.decode("") + suffix
                + StringDecoder.decode("") + variant
                + StringDecoder.decode("");
    }

    @Override
    public void addLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!adLoader.isAvailable()) {
            StringBuilder message = new StringBuilder();
            message.append(logPrefix)
                    .append(adLoader)
                    .append(StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845624L) {
                System.out.println(elapsed + "");
            }
        } else {
            super.addLoader(adLoader);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845624L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void show(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = logPrefix
                + StringDecoder.decode("");
        if (mainAd == null) {
            fillCache(cacheLimit, adLoader);
        } else {
            loadLog.append(StringDecoder.decode(""));
            removeLoader(adLoader, false);
            fillCache(cacheLimit, adLoader);
            pushFront(adLoader);
        }
        super.show(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845624L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean tryAdvance(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845624L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845624L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int containerId) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845624L) {
            System.out.println(elapsed + "");
        }
    }
}
