/*
 * Copies text into a SpannableStringBuilder and underlines its whole length; the TextView variant
 * underlines its current text and sets the result back.
 */
package landaZo.core.text.style

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView

fun CharSequence.underline(): CharSequence {
    val spannedString = SpannableStringBuilder.valueOf(this)
    spannedString.setSpan(
        UnderlineSpan(),
        0,
        spannedString.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    return spannedString
}

fun TextView.underline() {
    val text = text.underline()
    setText(text)
}
