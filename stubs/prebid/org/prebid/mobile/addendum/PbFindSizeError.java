// Stand-in for Prebid Mobile's PbFindSizeError.
package org.prebid.mobile.addendum;

public final class PbFindSizeError {
    public static final int NO_WEB_VIEW = 2;
    public static final int NO_HTML = 4;
    public static final int NO_SIZE_OBJECT = 5;

    private final int code;
    private final String description;

    public PbFindSizeError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() { return code; }

    public String getDescription() { return description; }
}
