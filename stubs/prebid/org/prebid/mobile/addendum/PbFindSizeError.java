// Stand-in for Prebid Mobile's PbFindSizeError.
package org.prebid.mobile.addendum;

public final class PbFindSizeError {
    public static final int NO_WEB_VIEW = 2;
    public static final int NO_HTML = 4;

    private final int code;

    public PbFindSizeError(int code) {
        this.code = code;
    }

    public int getCode() { return code; }
}
