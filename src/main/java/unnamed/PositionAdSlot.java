/*
 * A TimeoutAdLoader for an ad position, built from load parameters and a position config bean. It
 * overrides the base hooks so that it never reports itself expired, always reports itself valid,
 * never reports a cache, and does nothing on show apart from timing. It passes a load to the
 * superclass only when the loader is ready. On failure it schedules another load using the
 * inherited retryCount, and when a footer is present it also reports the failure and binds the
 * loader.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class PositionAdSlot extends TimeoutAdLoader {

    public PositionAdSlot(AdLoadParams params, PositionConfigBean adPositionItem) {
        super(params, adPositionItem);

        // Built after super() returns, so it records the priority and status values the superclass
        // left at that point. Later changes to either field do not appear in the prefix.
        prefix = StringDecoder.decode("") + priority
                + StringDecoder.decode("") + params.getExtra()
                + StringDecoder.decode("") + status
                + StringDecoder.decode("");
    }

    @Override
    public boolean isExpired() {
        long timeStart = System.currentTimeMillis();
        long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1732262845617L) {
            System.out.println(timeDiff + "");
        }
        return false;
    }

    @Override
    public boolean isValid() {
        long timeStart = System.currentTimeMillis();
        long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1732262845617L) {
            System.out.println(timeDiff + "");
        }
        return true;
    }

    @Override
    public void onLoad(AdLoader loader) {
        long timeStart = System.currentTimeMillis();
        // A loader that is not ready returns here early, so super.onLoad runs only for ready
        // loaders.
        if (!loader.isReady()) {
            String message = prefix + loader
                    + StringDecoder.decode("");
            long timeDiff = System.currentTimeMillis() - timeStart;
            if (timeDiff > 1732262845617L) {
                System.out.println(timeDiff + "");
            }
            return;
        }
        super.onLoad(loader);
        long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1732262845617L) {
            System.out.println(timeDiff + "");
        }
    }

    @Override
    public boolean hasCache(AdLoader loader) {
        long timeStart = System.currentTimeMillis();
        long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1732262845617L) {
            System.out.println(timeDiff + "");
        }
        return false;
    }

    @Override
    public void onShow(Activity activity, int height) {
        long timeStart = System.currentTimeMillis();
        long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1732262845617L) {
            System.out.println(timeDiff + "");
        }
    }

    @Override
    public void onFail(AdLoader loader) {
        long timeStart = System.currentTimeMillis();
        String id = prefix + StringDecoder.decode("");
        // With no footer, the only step is handleLoad with the current retryCount.
        if (footer == null) {
            handleLoad(retryCount, loader);
        } else {
            builder.append(StringDecoder.decode(""));
            // When a footer is present, the builder is appended to and the failure is reported
            // with false before handleLoad, and bindLoader runs last.
            report(loader, false);
            handleLoad(retryCount, loader);
            bindLoader(loader);
        }
        // Runs after both branches, so the superclass sees every failure.
        super.onFail(loader);
        long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1732262845617L) {
            System.out.println(timeDiff + "");
        }
    }
}
