// Stand-in for Amazon APS' DTBAdResponse: the bid's custom targeting for the ad server request.
package com.amazon.device.ads;

import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private final Map<String, List<String>> customParams;

    public DTBAdResponse(Map<String, List<String>> customParams) { this.customParams = customParams; }

    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() { return customParams; }
}
