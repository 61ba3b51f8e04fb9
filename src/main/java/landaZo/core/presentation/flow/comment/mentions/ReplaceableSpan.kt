package landaZo.core.presentation.flow.comment.mentions

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * A mention in the comment text, drawn in the given colour and kept whole by SpannableEditText.
 */
internal class ReplaceableSpan(val model: ReplaceableSpanModel, @ColorInt color: Int) : ForegroundColorSpan(color)
