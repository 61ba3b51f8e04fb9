/*
 * Gson reads each dotted override key into its constant through SerializedName.
 */
package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Texts a spot may override per language (config conversation.translation_text_overrides).
 */
enum class TranslationTextOverrides {
    /**
     * Gson yields null for a key outside these four names.
     */
    @SerializedName("user_badges.admin") USER_BADGES_ADMIN,
    @SerializedName("user_badges.journalist") USER_BADGES_JOURNALIST,
    @SerializedName("user_badges.moderator") USER_BADGES_MODERATOR,
    @SerializedName("user_badges.community_moderator") USER_BADGES_COMMUNITY_MODERATOR
}
