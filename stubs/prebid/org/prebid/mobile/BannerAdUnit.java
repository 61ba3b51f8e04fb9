// Stand-in for Prebid Mobile's BannerAdUnit: a banner imp with the unit's sizes (see AdUnit).
package org.prebid.mobile;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdUnit extends AdUnit {
    public BannerAdUnit(String configId, int width, int height) { super(configId, width, height); }

    public void addAdditionalSize(int width, int height) { sizes.add(new AdSize(width, height)); }

    @Override
    protected JSONObject impObject() throws JSONException {
        return new JSONObject().put("banner", new JSONObject().put("format", formats(sizes)));
    }
}
