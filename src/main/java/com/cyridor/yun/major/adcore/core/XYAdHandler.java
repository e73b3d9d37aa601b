package com.cyridor.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdContainer2;
import unnamed.AdInfo2;
import unnamed.AdListener;
import unnamed.EventTracker;

/**
 * 广告句柄：按广告位向各广告源加载，取第一个填充的加载器展示。
 * 广告源来自广告位配置（服务端下发）；没有可用广告源时按无填充回调 onAdFailed。
 */
public class XYAdHandler {
    public static final String NO_FILL = "no fill";

    /** 已注册的广告源加载器工厂 */
    public static final List<LoaderFactory> sources = new ArrayList<>();

    public interface LoaderFactory {
        /** 为该广告位创建加载器；该源无此广告位时返回 null */
        AdLoader create(Context context, XYAdRequest request, AdContainer2 container);
    }

    /**
     * 一次竞价里逐个检查出价方的出价键，记下该句柄本次价格最高的那个
     */
    public static class AdHandlerChecker {
        public final XYAdHandler handler;
        public unnamed.CacheModel.CacheKey best;

        public AdHandlerChecker(XYAdHandler handler) {
            this.handler = handler;
        }

        /** 出价高于已记下的最高价时记下它并返回 true */
        public boolean check(unnamed.CacheModel.CacheKey key) {
            if (key == null || (best != null && best.price >= key.price)) {
                return false;
            }
            best = key;
            return true;
        }
    }

    public final Context context;
    public final XYAdRequest request;
    public final AdContainer2 container;
    public AdListener listener;
    public AdLoader adLoader;
    public boolean destroyed;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public XYAdHandler(Context context, XYAdRequest request, AdContainer2 container, AdListener listener) {
        this.context = context;
        this.request = request;
        this.container = container;
        this.listener = listener;
    }

    public void load() {
        if (destroyed) {
            return;
        }
        for (LoaderFactory factory : sources) {
            AdLoader loader = factory.create(context, request, container);
            if (loader != null) {
                adLoader = loader;
                handler.post(() -> {
                    if (!destroyed && listener != null) {
                        listener.onAdLoaded();
                    }
                });
                return;
            }
        }
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdFailed(NO_FILL);
            }
        });
    }

    /** 已有加载好的广告时直接回调，否则加载 */
    public void loadPushCacheSafe() {
        if (adLoader != null && !destroyed) {
            handler.post(() -> {
                if (!destroyed && listener != null) {
                    listener.onAdLoaded();
                }
            });
            return;
        }
        load();
    }

    public boolean isReady() {
        return !destroyed && adLoader != null;
    }

    public void show(Activity activity, int delay) {
        if (isReady()) {
            adLoader.show(activity, delay);
        }
    }

    public void resume() {
        if (isReady()) {
            adLoader.resume();
        }
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public AdInfo2 getCurrentAdInfo() {
        return adLoader == null ? null : adLoader.getAdInfo();
    }

    /** 上报广告位的获取 */
    public void trackMGet() {
        EventTracker.track(request.getSlotId());
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (adLoader != null) {
            adLoader.destroy();
            adLoader = null;
        }
        listener = null;
    }
}
