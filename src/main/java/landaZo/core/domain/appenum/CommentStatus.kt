/*
 * Lists moderation states of a comment; Gson maps JSON strings to them through @SerializedName,
 * and getCommentStatus parses looser strings.
 */
package landaZo.core.domain.appenum

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class CommentStatus : Serializable {
    @SerializedName("blocked")
    BLOCKED,

    @SerializedName("pending")
    PENDING,

    @SerializedName("require_approval")
    REQUIRE_APPROVAL,

    @SerializedName("reject")
    REJECT,

    @SerializedName("deleted")
    DELETED,

    @SerializedName("processing")
    PROCESSING,

    @SerializedName("unknown")
    UNKNOWN;

    companion object {
        fun getCommentStatus(from: String?): CommentStatus {
            // Any text containing "block", such as "soft_blocked", becomes BLOCKED before the
            // exact matches are tried; null and unmatched strings fall through to UNKNOWN.
            return if (from?.contains("block") == true) {
                BLOCKED
            } else {
                when (from) {
                    "require_approval" -> REQUIRE_APPROVAL
                    "reject" -> REJECT
                    "pending" -> PENDING
                    "blocked" -> BLOCKED
                    "processing" -> PROCESSING
                    "deleted" -> DELETED
                    else -> UNKNOWN
                }
            }
        }
    }
}
