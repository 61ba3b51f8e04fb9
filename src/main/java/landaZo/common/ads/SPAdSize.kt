package landaZo.common.ads

/**
 * Banner size in dp.
 */
data class SPAdSize(val width: Int, val height: Int)
