// Stand-in for Google Mobile Ads' AdManagerAdRequest: holds what a request carries to the ad server (custom
// targeting, keywords, category exclusions, content URL, publisher provided id, network extras).
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Copies the builder's custom targeting bundle, keywords (deduplicated, insertion order), category
 * exclusions and network extras map at build, so later builder calls don't change a built request.
 * A null list of targeting values adds nothing, and the content URL must be non-null, non-blank
 * and at most 512 characters.
 */
public final class AdManagerAdRequest {
    private final Bundle customTargeting;
    private final Set<String> keywords;
    private final List<String> categoryExclusions;
    private final String contentUrl;
    private final String publisherProvidedId;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdManagerAdRequest(Builder b) {
        customTargeting = new Bundle(b.customTargeting);
        keywords = Collections.unmodifiableSet(new LinkedHashSet<>(b.keywords));
        categoryExclusions = Collections.unmodifiableList(new ArrayList<>(b.categoryExclusions));
        contentUrl = b.contentUrl;
        publisherProvidedId = b.publisherProvidedId;
        networkExtras = new HashMap<>(b.networkExtras);
    }

    /** Custom targeting; a key set with several values holds them joined by commas, as the ad server gets them. */
    public Bundle getCustomTargeting() { return customTargeting; }

    public Set<String> getKeywords() { return keywords; }

    public List<String> getCategoryExclusions() { return categoryExclusions; }

    public String getContentUrl() { return contentUrl; }

    public String getPublisherProvidedId() { return publisherProvidedId; }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) { return networkExtras.get(adapterClass); }

    public static final class Builder {
        private final Bundle customTargeting = new Bundle();
        private final Set<String> keywords = new LinkedHashSet<>();
        private final List<String> categoryExclusions = new ArrayList<>();
        private String contentUrl;
        private String publisherProvidedId;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            if (values != null) customTargeting.putString(key, TextUtils.join(",", values));
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addCategoryExclusion(String categoryExclusion) {
            categoryExclusions.add(categoryExclusion);
            return this;
        }

        public Builder setContentUrl(String url) {
            if (url == null) throw new NullPointerException("Content URL must be non-null.");
            if (TextUtils.isEmpty(url.trim())) throw new IllegalArgumentException("Content URL must be non-empty.");
            if (url.length() > 512) throw new IllegalArgumentException("Content URL must not exceed 512 in length.");
            contentUrl = url;
            return this;
        }

        public Builder setPublisherProvidedId(String id) {
            publisherProvidedId = id;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
