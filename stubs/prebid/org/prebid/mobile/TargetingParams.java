// Stand-in for Prebid Mobile's TargetingParams: the global targeting sent with every auction request.
package org.prebid.mobile;

public class TargetingParams {
    private static String globalOrtbConfig, bundleName, domain, storeUrl, publisherName;

    private TargetingParams() {}

    public static void setGlobalOrtbConfig(String config) { globalOrtbConfig = config; }
    public static String getGlobalOrtbConfig() { return globalOrtbConfig; }
    public static void setBundleName(String v) { bundleName = v; }
    public static String getBundleName() { return bundleName; }
    public static void setDomain(String v) { domain = v; }
    public static String getDomain() { return domain; }
    public static void setStoreUrl(String v) { storeUrl = v; }
    public static String getStoreUrl() { return storeUrl; }
    public static void setPublisherName(String v) { publisherName = v; }
    public static String getPublisherName() { return publisherName; }
    /**
     * The name and version are ignored in this stub, unlike Prebid Mobile, which keeps them.
     */
    public static void setOmidPartnerName(String v) {}
    public static void setOmidPartnerVersion(String v) {}
}
