// Stand-in for Prebid Mobile's PrebidMobile (not served here): account id, Prebid Server URL, SDK init.
// With the status check disabled (as the SDK is used here) init reports SUCCEEDED on the main thread, as the SDK
// does; otherwise a blank or unparsable server URL reports FAILED.
package org.prebid.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import okhttp3.HttpUrl;
import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public class PrebidMobile {
    public enum LogLevel { NONE, DEBUG, WARN, ERROR }

    private static String accountId = "";
    private static String serverUrl;
    private static boolean disableStatusCheck;

    private PrebidMobile() {}

    public static void setLogLevel(LogLevel level) {}

    public static void setPrebidServerAccountId(String id) { accountId = id; }

    public static String getPrebidServerAccountId() { return accountId; }

    public static void setDisableStatusCheck(boolean disable) { disableStatusCheck = disable; }

    public static String getPrebidServerHost() { return serverUrl; }

    public static void initializeSdk(Context context, String prebidServerUrl, SdkInitializationListener listener) {
        serverUrl = prebidServerUrl;
        boolean ok = disableStatusCheck || (prebidServerUrl != null && HttpUrl.parse(prebidServerUrl) != null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInitializationComplete(ok ? InitializationStatus.SUCCEEDED : InitializationStatus.FAILED);
        });
    }
}
