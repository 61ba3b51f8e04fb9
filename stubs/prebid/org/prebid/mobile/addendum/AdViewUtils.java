// Stand-in for Prebid Mobile's AdViewUtils.findPrebidCreativeSize: looks for the WebView of the rendered
// creative in the ad view. The stand-in ad views render no HTML, so the search ends in a failure (no WebView, or
// no readable HTML), reported on the main thread as the SDK does.
package org.prebid.mobile.addendum;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class AdViewUtils {
    public interface PbFindSizeListener {
        void success(int width, int height);

        void failure(PbFindSizeError error);
    }

    private AdViewUtils() {}

    public static void findPrebidCreativeSize(View adView, PbFindSizeListener listener) {
        WebView webView = findWebView(adView);
        Handler main = new Handler(Looper.getMainLooper());
        if (webView == null) {
            main.post(() -> listener.failure(new PbFindSizeError(PbFindSizeError.NO_WEB_VIEW)));
            return;
        }
        main.post(() -> listener.failure(new PbFindSizeError(PbFindSizeError.NO_HTML)));
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
