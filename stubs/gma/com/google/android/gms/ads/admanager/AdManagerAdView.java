// Stand-in for Google Mobile Ads' AdManagerAdView. Google's ad server can't be reached here, so the view keeps
// the request it is handed (getLastRequest) and reports the outcome to its AdListener on the main thread, as the
// SDK does, without network:
//  - no ad unit id or no ad size: IllegalStateException from loadAd, as the SDK throws;
//  - an ad unit of Google's public sample network (/6499/example/...), which always serves a test creative:
//    onAdLoaded with the first requested size (getAdSize, getResponseInfo set);
//  - any other ad unit: onAdFailedToLoad, code 3 "No fill." (no line item can match without the ad server).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public class AdManagerAdView extends FrameLayout {
    public static final String SAMPLE_NETWORK_PREFIX = "/6499/example/";
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;
    private String adUnitId;
    private AdSize[] adSizes;
    private AdSize adSize;
    private ResponseInfo responseInfo;
    private AdManagerAdRequest lastRequest;
    private boolean destroyed;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AdManagerAdView(Context context) { super(context); }

    public void setAdListener(AdListener listener) { adListener = listener; }

    public AdListener getAdListener() { return adListener; }

    public void setAdUnitId(String id) {
        if (adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdManagerAdView.");
        adUnitId = id;
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdSizes(AdSize... sizes) {
        if (sizes == null || sizes.length < 1) {
            throw new IllegalArgumentException("The supported ad sizes must contain at least one valid ad size.");
        }
        adSizes = sizes.clone();
        requestLayout();
    }

    public AdSize[] getAdSizes() { return adSizes; }

    public AdSize getAdSize() { return adSize; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public AdManagerAdRequest getLastRequest() { return lastRequest; }

    public void loadAd(AdManagerAdRequest request) {
        if (adUnitId == null || adSizes == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        lastRequest = request;
        main.post(() -> {
            if (destroyed || adListener == null) return;
            if (adUnitId.startsWith(SAMPLE_NETWORK_PREFIX)) {
                adSize = adSizes[0];
                Bundle extras = new Bundle();
                responseInfo = new ResponseInfo(extras);
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
