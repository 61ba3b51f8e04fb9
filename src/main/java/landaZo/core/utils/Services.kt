package landaZo.core.utils

import landaZo.core.Constants
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.domain.model.OWSubscriberBadgeConfiguration
import landaZo.core.domain.model.config.Config
import landaZo.core.view.rankview.VotingData

/**
 * Finds the label a comment carries in the spot's comment-label config.
 */
class CommentLabelsService {
    /**
     * The first label of the comment's section whose id the comment has; null when the section or
     * the labels are unknown.
     */
    fun getCommentLabelConfig(config: Map<String, CommentLabelsConfig>, labels: CommentLabels): CommentLabelConfig? {
        val ids = labels.ids ?: return null
        return config[labels.section ?: return null]?.labelConfigs?.firstOrNull { it.id in ids }
    }
}

internal interface VotingServicing {
    fun parseFromConfig(config: Config): VotingData?
}

interface SubscriberBadgeServicing {
    fun badgeImageURL(configuration: OWSubscriberBadgeConfiguration): String?
}

/**
 * The badge image: its own URL, else the icon named by type and name (as comment label icons).
 */
class SubscriberBadgeService : SubscriberBadgeServicing {
    override fun badgeImageURL(configuration: OWSubscriberBadgeConfiguration): String? =
        configuration.url ?: configuration.type?.let { type ->
            configuration.name?.let { name ->
                "${Constants.BASE_CLOUDINARY_URL}${Constants.CLOUDINARY_ICON_PREFIX}${Constants.FONT_AWESOME_PATH}$type-$name.png"
            }
        }
}
