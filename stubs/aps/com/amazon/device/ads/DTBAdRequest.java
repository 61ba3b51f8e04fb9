// Stand-in for Amazon APS' DTBAdRequest. loadAd posts the bid request (app key, slots with UUID and size, ad
// network, test mode) as JSON to the APS bid server named by the system property "aps.server.url" (the local
// replacement in stubs/adserver sets it) and reports the bid's custom params ({"customParams":{key:[values]}})
// or a failure, on the main thread as the SDK does. Without that setting there is no bid server here, so
// loadAd reports NETWORK_ERROR.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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

public class DTBAdRequest {
    public static final String SERVER_PROPERTY = "aps.server.url";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().callTimeout(5, TimeUnit.SECONDS).build();

    private final DTBAdNetworkInfo networkInfo;
    private final List<DTBAdSize> sizes = new ArrayList<>();
    private Call call;

    public DTBAdRequest(DTBAdNetworkInfo networkInfo) { this.networkInfo = networkInfo; }

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    public List<DTBAdSize> getSizes() { return sizes; }

    public void loadAd(DTBAdCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String server = System.getProperty(SERVER_PROPERTY);
        if (!AdRegistration.isInitialized()) {
            main.post(() -> callback.onFailure(new AdError(AdError.ErrorCode.INTERNAL_ERROR, "APS SDK is not initialized")));
            return;
        }
        if (sizes.isEmpty()) {
            main.post(() -> callback.onFailure(new AdError(AdError.ErrorCode.REQUEST_ERROR, "No ad sizes set")));
            return;
        }
        if (server == null || server.isEmpty()) {
            main.post(() -> callback.onFailure(new AdError(AdError.ErrorCode.NETWORK_ERROR, "No APS bid server reachable")));
            return;
        }
        Request request;
        try {
            JSONArray slots = new JSONArray();
            for (DTBAdSize s : sizes) slots.put(new JSONObject().put("slotUUID", s.getSlotUUID()).put("w", s.getWidth()).put("h", s.getHeight()));
            JSONObject body = new JSONObject().put("appKey", AdRegistration.getAppKey()).put("slots", slots)
                .put("network", networkInfo.getAdNetwork().name()).put("test", AdRegistration.isTestMode());
            request = new Request.Builder().url(server).post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        } catch (JSONException | IllegalArgumentException e) {
            main.post(() -> callback.onFailure(new AdError(AdError.ErrorCode.REQUEST_ERROR, String.valueOf(e.getMessage()))));
            return;
        }
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> callback.onFailure(new AdError(AdError.ErrorCode.NETWORK_ERROR, String.valueOf(e.getMessage()))));
            }

            @Override
            public void onResponse(Call c, Response response) {
                Map<String, List<String>> params = new LinkedHashMap<>();
                AdError error = null;
                try (Response r = response) {
                    JSONObject custom = r.isSuccessful() && r.body() != null && r.code() != 204
                        ? new JSONObject(r.body().string()).optJSONObject("customParams") : null;
                    for (Iterator<String> it = custom == null ? null : custom.keys(); it != null && it.hasNext(); ) {
                        String key = it.next();
                        JSONArray values = custom.getJSONArray(key);
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < values.length(); i++) list.add(values.getString(i));
                        params.put(key, list);
                    }
                    if (params.isEmpty()) error = new AdError(AdError.ErrorCode.NO_FILL, "No bid");
                } catch (IOException | JSONException e) {
                    error = new AdError(AdError.ErrorCode.INTERNAL_ERROR, String.valueOf(e.getMessage()));
                }
                AdError failed = error;
                main.post(() -> {
                    if (failed != null) callback.onFailure(failed);
                    else callback.onSuccess(new DTBAdResponse(params));
                });
            }
        });
    }
}
