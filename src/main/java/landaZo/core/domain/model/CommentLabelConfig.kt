/*
 * Describes one comment label read by Gson, and derives an icon image address and an Android color
 * int from the raw fields.
 */
package landaZo.core.domain.model

import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class CommentLabelConfig(
    @SerializedName("id")
    val id: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("icon_name")
    val iconName: String,
    @SerializedName("icon_type")
    val iconType: String
) {
    val imageUrlString: String
        get() = "https://images.vendor.example/image/upload/f_png/font-awesome/$iconType-$iconName.png"

    // Parses an "r, g, b" color string.
    val colorInt: Int
        get() {
            // "12, 34, 56" gives rgb 12, 34, 56; fewer than three parts, or a part that is not a
            // number, throws.
            val (r, g, b) = color.replace(" ", "").split(",").map { it.toInt() }
            return Color.rgb(r, g, b)
        }
}
