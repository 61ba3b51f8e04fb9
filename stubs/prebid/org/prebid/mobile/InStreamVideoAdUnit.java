// Stand-in for Prebid Mobile's InStreamVideoAdUnit: a video imp built from VideoParameters (see AdUnit).
package org.prebid.mobile;

import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InStreamVideoAdUnit extends AdUnit {
    private VideoParameters videoParameters;

    public InStreamVideoAdUnit(String configId, int width, int height) { super(configId, width, height); }

    public void setVideoParameters(VideoParameters parameters) { videoParameters = parameters; }

    private static JSONArray values(List<? extends Signals.SingleContainerInt> list) {
        JSONArray a = new JSONArray();
        for (Signals.SingleContainerInt s : list) a.put(s.getValue());
        return a;
    }

    @Override
    protected JSONObject impObject() throws JSONException {
        AdSize size = sizes.get(0);
        JSONObject video = new JSONObject().put("w", size.getWidth()).put("h", size.getHeight());
        VideoParameters p = videoParameters;
        if (p != null) {
            video.put("mimes", new JSONArray(p.getMimes()));
            if (p.getApi() != null) video.put("api", values(p.getApi()));
            if (p.getPlaybackMethod() != null) video.put("playbackmethod", values(p.getPlaybackMethod()));
            if (p.getProtocols() != null) video.put("protocols", values(p.getProtocols()));
            if (p.getPlacement() != null) video.put("placement", p.getPlacement().getValue());
            if (p.getPlcmt() != null) video.put("plcmt", p.getPlcmt().getValue());
            video.putOpt("maxbitrate", p.getMaxBitrate()).putOpt("minbitrate", p.getMinBitrate())
                .putOpt("maxduration", p.getMaxDuration()).putOpt("minduration", p.getMinDuration())
                .putOpt("linearity", p.getLinearity());
            if (p.isSkippable()) video.put("skip", 1);
        }
        return new JSONObject().put("video", video);
    }
}
