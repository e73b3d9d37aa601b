// Stand-in for the Kuaishou ad SDK's ad info model (com.kwad.sdk.core.response.model.AdInfo): not served; the fields read.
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
