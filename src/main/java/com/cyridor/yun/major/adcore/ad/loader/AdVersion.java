/*
 * Ad platform SDKs, each with a required version code, a version name and a BuildConfig class
 * name. These are exposed both as public fields and through plain getters.
 */
package com.cyridor.yun.major.adcore.ad.loader;

/**
 * 各广告平台 SDK：要求的版本（号与名称）和 SDK 的 BuildConfig 类名（AdVersionRegistry 由它反射读出已装 SDK 的版本）。
 * 本构建不带任何广告平台 SDK，也没有它们的版本数据：版本号为 0，名称与 BuildConfig 类名为空。
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, AdTalk, BAIDU, HongYi, OneWay, Plb, Sigmob, TongWan, Tuia, TuiaFox, Vloveplay,
    WangMai, YiXuan, MUSTANG, CSJMediation, TopOn, Bingomobi, Inmobi, MobTech, Qiooh, OPPO, VIVO, METEOR;

    /**
     * These fields are not final, so any code can overwrite them, and an enum constant's values
     * are shared by every user in the process.
     */
    public int targetCode;
    public String targetName;
    public String buildConfigName;

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getBuildConfigName() {
        return buildConfigName;
    }
}
