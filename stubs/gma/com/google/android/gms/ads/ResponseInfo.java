// Stand-in for Google Mobile Ads' ResponseInfo: the extras of a served response.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class ResponseInfo {
    private final Bundle responseExtras;

    public ResponseInfo(Bundle responseExtras) { this.responseExtras = responseExtras; }

    public Bundle getResponseExtras() { return responseExtras; }
}
