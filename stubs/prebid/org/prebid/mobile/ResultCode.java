// Stand-in for Prebid Mobile's ResultCode.
package org.prebid.mobile;

public enum ResultCode { SUCCESS, INVALID_ACCOUNT_ID, INVALID_CONFIG_ID, INVALID_SIZE, NETWORK_ERROR, NO_BIDS, PREBID_SERVER_ERROR, TIMEOUT, INVALID_CONTEXT }
