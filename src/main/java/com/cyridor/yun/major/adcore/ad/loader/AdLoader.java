package com.cyridor.yun.major.adcore.ad.loader;

import android.app.Activity;

import unnamed.AdInfo2;

/**
 * 一个广告源的加载器：加载成功后由 XYAdHandler 持有并展示
 */
public abstract class AdLoader {

    public abstract AdInfo2 getAdInfo();

    public abstract void show(Activity activity, int delay);

    public abstract void resume();

    public abstract void destroy();
}
