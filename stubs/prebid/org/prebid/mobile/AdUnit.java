// Stand-in for Prebid Mobile's AdUnit: fetchDemand posts an ORTB auction request to the Prebid Server URL given
// to PrebidMobile.initializeSdk (imp with the config id as stored request, the unit's banner sizes or video
// object, the app object from TargetingParams merged with the global ORTB config) and hands back the targeting
// keywords of the returned bids (seatbid[].bid[].ext.prebid.targeting), on the main thread as the SDK does.
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.prebid.mobile.api.data.BidInfo;
import org.prebid.mobile.api.original.OnFetchDemandResult;

public abstract class AdUnit {
    /**
     * A fixed five-second call limit here; the SDK takes its timeout from
     * PrebidMobile.setTimeoutMillis instead.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().callTimeout(5, TimeUnit.SECONDS).build();

    protected final String configId;
    protected final List<AdSize> sizes = new ArrayList<>();
    private Call call;
    private JSONObject lastRequest;

    protected AdUnit(String configId, int width, int height) {
        this.configId = configId;
        sizes.add(new AdSize(width, height));
    }

    /** The ORTB request body of the last fetchDemand. */
    public JSONObject getLastRequest() { return lastRequest; }

    protected abstract JSONObject impObject() throws JSONException;

    protected static JSONArray formats(List<AdSize> sizes) throws JSONException {
        JSONArray format = new JSONArray();
        for (AdSize s : sizes) format.put(new JSONObject().put("w", s.getWidth()).put("h", s.getHeight()));
        return format;
    }

    JSONObject buildRequest() throws JSONException {
        JSONObject app = new JSONObject();
        if (TargetingParams.getBundleName() != null) app.put("bundle", TargetingParams.getBundleName());
        if (TargetingParams.getDomain() != null) app.put("domain", TargetingParams.getDomain());
        if (TargetingParams.getStoreUrl() != null) app.put("storeurl", TargetingParams.getStoreUrl());
        if (TargetingParams.getPublisherName() != null) app.put("publisher", new JSONObject().put("name", TargetingParams.getPublisherName()));
        JSONObject request = new JSONObject()
            .put("id", UUID.randomUUID().toString())
            .put("imp", new JSONArray().put(impObject().put("id", "PrebidMobile")
                .put("ext", new JSONObject().put("prebid", new JSONObject().put("storedrequest", new JSONObject().put("id", configId))))))
            .put("app", app)
            .put("ext", new JSONObject().put("prebid", new JSONObject()
                .put("storedrequest", new JSONObject().put("id", PrebidMobile.getPrebidServerAccountId()))
                .put("targeting", new JSONObject())));
        String global = TargetingParams.getGlobalOrtbConfig();
        if (global != null && !global.isEmpty()) merge(request, new JSONObject(global));
        return request;
    }

    private static void merge(JSONObject into, JSONObject from) throws JSONException {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = from.get(key);
            Object existing = into.opt(key);
            if (value instanceof JSONObject && existing instanceof JSONObject) merge((JSONObject) existing, (JSONObject) value);
            else into.put(key, value);
        }
    }

    public void fetchDemand(OnFetchDemandResult listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String url = PrebidMobile.getPrebidServerHost();
        // This stub rejects only an empty config id; it never checks the account id, where the SDK
        // answers INVALID_ACCOUNT_ID.
        if (configId == null || configId.isEmpty()) {
            main.post(() -> listener.onComplete(new BidInfo(ResultCode.INVALID_CONFIG_ID, null)));
            return;
        }
        Request request;
        try {
            lastRequest = buildRequest();
            request = new Request.Builder().url(url)
                .post(RequestBody.create(lastRequest.toString(), MediaType.get("application/json"))).build();
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            main.post(() -> listener.onComplete(new BidInfo(ResultCode.PREBID_SERVER_ERROR, null)));
            return;
        }
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A call that runs past the five-second limit also lands here and is reported as
                // NETWORK_ERROR, so this stub never gives TIMEOUT, unlike the SDK.
                main.post(() -> listener.onComplete(new BidInfo(ResultCode.NETWORK_ERROR, null)));
            }

            @Override
            public void onResponse(Call c, Response response) {
                BidInfo result;
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        result = new BidInfo(r.code() == 204 ? ResultCode.NO_BIDS : ResultCode.PREBID_SERVER_ERROR, null);
                    } else {
                        Map<String, String> keywords = targeting(new JSONObject(r.body().string()));
                        result = keywords.isEmpty() ? new BidInfo(ResultCode.NO_BIDS, null) : new BidInfo(ResultCode.SUCCESS, keywords);
                    }
                } catch (IOException | JSONException e) {
                    result = new BidInfo(ResultCode.PREBID_SERVER_ERROR, null);
                }
                BidInfo done = result;
                main.post(() -> listener.onComplete(done));
            }
        });
    }

    private static Map<String, String> targeting(JSONObject response) {
        Map<String, String> keywords = new LinkedHashMap<>();
        JSONArray seatbids = response.optJSONArray("seatbid");
        for (int i = 0; seatbids != null && i < seatbids.length(); i++) {
            JSONArray bids = seatbids.optJSONObject(i).optJSONArray("bid");
            for (int j = 0; bids != null && j < bids.length(); j++) {
                JSONObject t = bids.optJSONObject(j).optJSONObject("ext");
                t = t == null ? null : t.optJSONObject("prebid");
                t = t == null ? null : t.optJSONObject("targeting");
                for (Iterator<String> it = t == null ? null : t.keys(); it != null && it.hasNext(); ) {
                    String key = it.next();
                    keywords.put(key, t.optString(key));
                }
            }
        }
        return keywords;
    }

    public void destroy() {
        if (call != null) call.cancel();
    }
}
