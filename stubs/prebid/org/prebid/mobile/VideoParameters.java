// Stand-in for Prebid Mobile's VideoParameters: the ORTB video object of an instream request.
package org.prebid.mobile;

import java.util.List;

public class VideoParameters {
    private final List<String> mimes;
    private List<Signals.Api> api;
    private Integer maxBitrate, minBitrate, maxDuration, minDuration, linearity;
    private List<Signals.PlaybackMethod> playbackMethod;
    private List<Signals.Protocols> protocols;
    private Signals.Placement placement;
    private Signals.Plcmt plcmt;
    private boolean skippable;

    public VideoParameters(List<String> mimes) { this.mimes = mimes; }

    public List<String> getMimes() { return mimes; }
    public void setApi(List<Signals.Api> api) { this.api = api; }
    public List<Signals.Api> getApi() { return api; }
    public void setMaxBitrate(Integer v) { maxBitrate = v; }
    public Integer getMaxBitrate() { return maxBitrate; }
    public void setMinBitrate(Integer v) { minBitrate = v; }
    public Integer getMinBitrate() { return minBitrate; }
    public void setMaxDuration(Integer v) { maxDuration = v; }
    public Integer getMaxDuration() { return maxDuration; }
    public void setMinDuration(Integer v) { minDuration = v; }
    public Integer getMinDuration() { return minDuration; }
    public void setLinearity(Integer v) { linearity = v; }
    public Integer getLinearity() { return linearity; }
    public void setPlaybackMethod(List<Signals.PlaybackMethod> v) { playbackMethod = v; }
    public List<Signals.PlaybackMethod> getPlaybackMethod() { return playbackMethod; }
    public void setProtocols(List<Signals.Protocols> v) { protocols = v; }
    public List<Signals.Protocols> getProtocols() { return protocols; }
    public void setPlacement(Signals.Placement v) { placement = v; }
    public Signals.Placement getPlacement() { return placement; }
    public void setPlcmt(Signals.Plcmt v) { plcmt = v; }
    public Signals.Plcmt getPlcmt() { return plcmt; }
    public void setSkippable(boolean v) { skippable = v; }
    public boolean isSkippable() { return skippable; }
    /**
     * The size is ignored in this stub, unlike Prebid Mobile, which keeps it; the stub's video imp
     * takes its width and height from the ad unit's first size instead.
     */
    public void setAdSize(AdSize v) {}
}
