// Stand-in for Amazon APS' AdRegistration (not served here): app key and the SDK-wide settings.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static AdRegistration instance;
    private static boolean testing;

    private final String appKey;

    private AdRegistration(String appKey) { this.appKey = appKey; }

    public static AdRegistration getInstance(String appKey, Context context) {
        if (instance == null || !instance.appKey.equals(appKey)) instance = new AdRegistration(appKey);
        return instance;
    }

    public static String getAppKey() { return instance == null ? null : instance.appKey; }

    public static boolean isInitialized() { return instance != null; }

    /**
     * These setters ignore their arguments in this stub, whereas APS applies them to its SDK-wide
     * settings for MRAID, geolocation and logging.
     */
    public static void setMRAIDSupportedVersions(String[] versions) {}

    public static void setMRAIDPolicy(MRAIDPolicy policy) {}

    public static void useGeoLocation(boolean use) {}

    public static void enableLogging(boolean enable) {}

    public static void enableTesting(boolean enable) { testing = enable; }

    public static boolean isTestMode() { return testing; }
}
