package landaZo.common.ads

/**
 * Host-supplied ad provider; the SDK only keeps it.
 */
interface SPGoogleAdsProvider
