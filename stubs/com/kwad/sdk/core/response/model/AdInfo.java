// Stand-in for the Kuaishou ad SDK's ad data model (com.kwad.sdk.core.response.model.AdInfo): not served; only the fields the adapters read.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo;

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
