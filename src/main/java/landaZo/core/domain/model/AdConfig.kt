package landaZo.core.domain.model

import com.google.gson.Gson

/**
 * Ad configuration of a spot; [adConfigCreationTime] is when it was fetched (ms).
 */
data class AdConfig(
    val geo: String?,
    val monetizationId: String?,
    val success: Boolean?,
    val tags: List<AdTag>?,
    val adConfigCreationTime: Long = System.currentTimeMillis()
) {
    val lastRefreshedTime: Long
        get() = adConfigCreationTime

    fun toJson(): String = Gson().toJson(this)

    companion object {
        fun fromJson(json: String?): AdConfig? =
            json?.let { runCatching { Gson().fromJson(it, AdConfig::class.java) }.getOrNull() }
    }
}
