/*
 * Handles an ad click once MeteorTrack reports hotType as exposed. It reports event 1030 and calls
 * onAdClicked on the listener, then chooses a route for the ad. When JsonModelParser says the ad
 * is the same type and AppHelper allows its package, that app is launched. Otherwise event 1010 is
 * reported, and ads of the other type open a mini program instead. Events go through reportEvent,
 * which takes its Bundle from the ExtraInfoProvider or from newExtraInfo().
 */
package unnamed;

import android.os.Bundle;

import com.cyridor.yun.meteor.util.MeteorTrack;

public class AdLoadTracker {

    public interface ExtraInfoProvider {
        Bundle getExtraInfo();
    }
    /**
     * Returns early with no event or callback when hotType is not exposed. A null listener only
     * skips the callbacks; routing still runs. A null bean or null ad info records a tracker event
     * instead of routing.
     */
    public static void loadAd(AdEventListener5 adEventListener5, AdBean adBean, final String hotType, ExtraInfoProvider extraInfoProvider) {
        long startTime = System.currentTimeMillis();
        if (!MeteorTrack.isExposed(hotType)) {
            String title = StringDecoder.decode("");
            String msg = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1732262845810L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        reportEvent(1030, adEventListener5, extraInfoProvider);
        if (adEventListener5 != null) {
            adEventListener5.onAdClicked();
        }
        if (adBean != null && adBean.getAdInfo() != null) {
            boolean same_type = JsonModelParser.isSameType(adBean);

            if (same_type) {
                // Launching returns right away, so event 1010 is reported only when the package
                // fails the allow check.
                if (AppHelper.isPackageAllowed(AppHelper.getContext(), adBean.getAdInfo().getPackageName())) {
                    AppHelper.launchApp(AppHelper.getContext(), adBean.getAdInfo().getPackageName(), null, 1);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1732262845810L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                reportEvent(1010, adEventListener5, extraInfoProvider);
            } else {
                String packageName = adBean.getAdInfo().getPackageName();
                // Only this branch passes hotType on; the same-type branch does not use it.
                AppHelper.launchMiniProgram(AppHelper.getContext(), adBean.getMiniProgramId(), packageName, hotType);
            }
        } else {
            AdEventTracker.trackEvent(AppHelper.getContext(), StringDecoder.decode(""));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1732262845810L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Without a provider, or when the provider returns null, the Bundle sent is
     * newExtraInfo().build(). Nothing is sent when the listener is null.
     */
    public static void reportEvent(int event, AdEventListener5 adEventListener5, ExtraInfoProvider extraInfoProvider) {
        long startTime = System.currentTimeMillis();
        if (adEventListener5 != null) {
            Bundle extraInfo = null;
            if (extraInfoProvider != null) {
                extraInfo = extraInfoProvider.getExtraInfo();
            }
            adEventListener5.onAdEvent(event, extraInfo == null ? newExtraInfo().build() : extraInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845810L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each call hands out a new BundleBuilder, so callers never share builder state.
     */
    public static BundleBuilder newExtraInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        BundleBuilder extraInfo = new BundleBuilder();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845810L) {
            System.out.println(elapsed + "");
        }
        return extraInfo;
    }
}
