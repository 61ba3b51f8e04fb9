/*
 * Holds the same three paging fields as CursorRemote, read from the same JSON keys.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CursoreRemote(
  @SerializedName("offset")
  val offset: Int,
  @SerializedName("count")
  val count: Int,
  @SerializedName("has_next")
  val hasNext: Boolean
)
