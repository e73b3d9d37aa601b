// Stand-in for the Kuaishou ad SDK's ad template (com.kwad.sdk.core.response.model.AdTemplate): not served; only the list the adapters read.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
