/*
 * Splash variant of BaseAd that reports the SPLASH source type. When the activity provider
 * supplies a view group, it renders native ads through a SplashStyle built on that group. It owns
 * at most one SplashStyle at a time: creating a new render destroys the old one, and destroy
 * releases the current one after the base cleanup.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.cyridor.yun.component.views.style.INativeAdRender;
import com.cyridor.yun.component.views.style.SplashStyle;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

public class SplashAd2 extends BaseAd {
    public SplashStyle splashStyle;

    public SplashAd2(Context context, AdSourceInfo sourceInfo, PositionConfigBean.PositionConfigItem item, AdCallback2 callback, AdContainer2 container, String s) {
        super(context, sourceInfo, item, callback, container, s);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        AdSourceType type;
        type = AdSourceType.SPLASH;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848055L) {
            System.out.println(elapsed + "ms)");
        }
        return type;
    }

    /**
     * Falls back to the base render when there is no activity provider or the provider supplies no
     * view group.
     */
    @Override
    public INativeAdRender createNativeAdRender(INativeAdRender render) {
        long startTime = System.currentTimeMillis();

        ViewGroup group;
        group = mActivityProvider == null ? null : mActivityProvider.getViewGroup();
        if (group == null) {
            INativeAdRender defaultRender = super.createNativeAdRender(render);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262848055L) {
                System.out.println(elapsed + "ms)");
            }
            return defaultRender;
        }
        SplashStyle style = new SplashStyle(mContext, group);
        // The previous style is destroyed before the field is overwritten, so it is not left alive
        // with no reference to release it.
        if (splashStyle != null) {
            splashStyle.destroy();
        }
        splashStyle = style;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848055L) {
            System.out.println(elapsed + "ms)");
        }
        return style;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();

        super.destroy();
        if (splashStyle != null) {
            splashStyle.destroy();
            // Clearing the field makes a second destroy call skip the style instead of destroying
            // it twice.
            splashStyle = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848055L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
