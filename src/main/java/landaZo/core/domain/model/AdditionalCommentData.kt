/*
 * Wraps optional comment labels that Gson reads from the key labels.
 */
package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName

data class AdditionalCommentData(
    @SerializedName("labels")
    val labels: CommentLabels?
)
