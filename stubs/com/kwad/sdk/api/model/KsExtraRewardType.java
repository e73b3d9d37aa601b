// Stand-in for the Kuaishou ad SDK's extra-reward type annotation (com.kwad.sdk.api.model.KsExtraRewardType): not served.
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}
