package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * Stand-in for the Pangle UROI statistics SDK's ad enums (not served by a registry):
 * only the constants the app's ad reports name.
 */
public final class UROIAdEnum {

    private UROIAdEnum() {
    }

    /** What happened to an ad. */
    public enum Operate {
        ad_show,
        ad_click
    }

    /** How an ad's price is known. */
    public enum UnionType {
        unknown_price,
        waterfall_target
    }

    /** The ad network that served an ad. */
    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
