package landaZo.core.view

import android.content.Context
import android.util.AttributeSet
import landaZo.core.presentation.flow.comment.mentions.SpannableEditText

/**
 * The text field of the floating comment creation bar: a mention-aware field.
 */
internal class FloatingInputEditText : SpannableEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
}
