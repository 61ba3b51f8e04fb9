// Stand-in for Amazon APS' DTBAdCallback.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError error);

    void onSuccess(DTBAdResponse response);
}
