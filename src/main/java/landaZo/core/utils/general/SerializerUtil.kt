/*
 * Converts objects to and from JSON with Gson. Null input gives null, and a failed parse is logged
 * as a warning and gives null.
 */
package landaZo.core.utils.general

import com.google.gson.Gson
import landaZo.core.utils.logger.OWLogger

fun <T> serialize(data: T): String? = data?.let { Gson().toJson(it) }

fun <T> deserialize(json: String?, type: Class<T>): T? =
    try {
        json?.let { Gson().fromJson(it, type) }
    } catch (ex: Exception) {
        OWLogger.w("Failed to deserialize:$json", ex)
        null
    }
