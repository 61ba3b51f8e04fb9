/*
 * Shows comment text cut to a set number of lines with a bold clickable label appended, and
 * expands or re-collapses it when that label is tapped. Each public setter stores the text and
 * line limit. modifyText then lays out the full linkified text and trims it to make room for the
 * label and an optional trailing edited label, and setClickableParts attaches the spans. A tap on
 * the label flips the collapsed state, changes maxLines and runs modifyText again, while a flag
 * keeps that tap from also triggering the view's own click.
 */
package landaZo.core.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.concurrent.atomic.AtomicBoolean
import landaZo.core.R
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.utils.configureUrlClicks
import landaZo.core.utils.getThemeColor

internal class ResizableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val MAX_LINES_FOR_CONVERSATION = 4
        const val MAX_LINES_FOR_PRE_CONVERSATION = 4
    }

    private var sourceText: String = ""
    /**
     * Line limit used for collapsing; each public setResizableText call resets it, and it is
     * reused when the text collapses again after an expand.
     */
    private var availableLines = MAX_LINES_FOR_CONVERSATION

    private var isViewCollapsed: Boolean = true
    var landaZoErrorHandler: LandaZoErrorHandler? = null

    private val collapsedLabel = context.getString(R.string.landazo_core_read_more_b)
    private val editedLabel = context.getString(R.string.landazo_core_edited)
    /**
     * Extra characters dropped when the label does not fit on the last line: the label length plus
     * one for the separating space.
     */
    private val charsToReplace = collapsedLabel.length + 1
    private var isTextEdited = false
    // Used to differentiate on touch event between click on read more text or
    // click on the rest of the comment text.
    private var isResizeButtonClicked = AtomicBoolean(false)
    private var isViewCollapsedChangedListener: ((isCollapsed: Boolean) -> Unit)? = null
    private var afterTextModifyAction: ((SpannableString) -> Unit)? = null

    init {
        // LinkMovementMethod routes taps to the ClickableSpan on the label and to the linkified
        // URLs.
        movementMethod = LinkMovementMethod.getInstance()
        setMaxLines(availableLines)
    }

    /**
     *  Set a [isViewCollapsedChangedListener] listener and notify about a text expansion in comment body.
     */
    fun setIsViewCollapsedChangedListener(listener: (isCollapsed: Boolean) -> Unit) {
        isViewCollapsedChangedListener = listener
    }

    private fun toggleIsViewCollapsed() {
        isViewCollapsed = !isViewCollapsed
        isViewCollapsedChangedListener?.invoke(isViewCollapsed)
    }

    /**
     * getAndSet consumes the flag, so only the one click that follows a label tap is swallowed;
     * later clicks reach super.
     */
    override fun performClick(): Boolean {
        // Differentiate between clicking on read more to clicking other
        // part of the comment text.
        return if (!isResizeButtonClicked.getAndSet(false)) {
            super.performClick()
        } else {
            true
        }
    }

    fun setResizableText(inputText: String,
                         isTextFromPreConv: Boolean,
                         isCommentEdited: Boolean,
                         onClickOnUrl: ((String) -> Unit)? = null) {
        // Always uses the conversation line limit and records whether the edited label must be
        // appended.
        availableLines = MAX_LINES_FOR_CONVERSATION
        maxLines = MAX_LINES_FOR_CONVERSATION
        isTextEdited = isCommentEdited
        setResizableText(inputText, onClickOnUrl)
    }

    fun setResizableText(inputText: String, textMaxLines: Int, onClickOnUrl: ((String) -> Unit)? = null) {
        availableLines = textMaxLines
        maxLines = textMaxLines
        setResizableText(inputText, onClickOnUrl)
    }

    fun setAfterTextModifyAction(action: (SpannableString) -> Unit) {
        afterTextModifyAction = action
    }

    /**
     * Resets to the collapsed state and clears any pending label tap before rebuilding, so new
     * text always starts collapsed.
     */
    private fun setResizableText(inputText: String, onClickOnUrl: ((String) -> Unit)?) {
        isResizeButtonClicked.set(false)
        sourceText = inputText
        isViewCollapsed = true
        modifyText(true, availableLines, onClickOnUrl)
    }

    private fun modifyText(isCollapsed: Boolean, lines: Int, onClickOnUrl: ((String) -> Unit)?) {
        val resizingButtonText = getResizeButtonLabel()
        var modifiedText = sourceText
        val content = SpannableString(sourceText)
        // The full text is set first so the layout measures it; the line widths and line ends read
        // below come from that layout.
        Linkify.addLinks(content, Linkify.WEB_URLS)
        setText(content, BufferType.SPANNABLE)

        // lineCount will be 0 if the layout isn't rendered yet.
        if (lineCount >= availableLines && isCollapsed) {
            // The label fits if the last visible line's width plus the measured label width is
            // within the view width; otherwise room is made by trimming the label length plus
            // charsToReplace.
            val lastVisibleLineIndex = lines - 1
            val charsToTrimForLabel = if (layout.getLineWidth(lastVisibleLineIndex) + paint.measureText(resizingButtonText) <= width) {
                // The label fits on the last visible line
                0
            } else {
                resizingButtonText.length + charsToReplace
            }
            // Example: with a 9-character label that does not fit, 9 + 10 = 19 characters are
            // trimmed, plus the edited label's length when the comment is edited; a last visible
            // line ending at index 120 then keeps characters 0 to 100 before the ellipsis and the
            // label.
            val amountOfCharsToTrimFromTheString = if (isTextEdited) {
                // Accommodate for adding the "Edited" label
                charsToTrimForLabel + editedLabel.length
            } else {
                charsToTrimForLabel
            }
            val lineEndIndex: Int = layout.getLineEnd(lastVisibleLineIndex)
            val endIndexWithWriteMoreButtonIncluded = lineEndIndex - amountOfCharsToTrimFromTheString

            // If the trim is larger than the line end, the end index is negative and subSequence
            // throws; the error is reported and the untrimmed text gets the label appended
            // instead.
            try {
                modifiedText = "${modifiedText.subSequence(0, endIndexWithWriteMoreButtonIncluded)}... $resizingButtonText"
            } catch (ex: Exception) {
                landaZoErrorHandler?.handleError(ex,
                    "Caught exception when collapsing comment text. Full text is: $sourceText")
                modifiedText = "$modifiedText $resizingButtonText"
            }
        }
        // The edited label is always appended last, which styleEditedLabel relies on when it
        // styles the final characters.
        setClickableParts(if (isTextEdited) {
            "$modifiedText ${editedLabel}"
        } else {
            modifiedText
        }, resizingButtonText, isCollapsed, onClickOnUrl)
    }

    private fun setClickableParts(textToPlaceInComment: String, btnText: String,
                                  isCollapsed: Boolean, onClickOnUrl: ((String) -> Unit)?): SpannableString {
        // Links are added again because this is a new spannable built from the trimmed string.
        val textSpannable = SpannableString(textToPlaceInComment)
        Linkify.addLinks(textSpannable, Linkify.WEB_URLS)
        if (textToPlaceInComment.contains(btnText)) {
            // lastIndexOf targets the appended label rather than an earlier occurrence of the same
            // word in the comment.
            val startIndex: Int = textToPlaceInComment.lastIndexOf(btnText)
            textSpannable.run {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The flag is set before the view's own click runs, so performClick can
                        // ignore that click.
                        isResizeButtonClicked.set(true)
                        toggleIsViewCollapsed()
                        // isCollapsed is the state when these spans were built: a tap while
                        // collapsed lifts the line cap and rebuilds the text untrimmed, because
                        // the label is now empty; otherwise the cap returns and the text is
                        // trimmed again.
                        if (isCollapsed) {
                            maxLines = Integer.MAX_VALUE
                            modifyText(isViewCollapsed, availableLines, onClickOnUrl)
                        } else {
                            maxLines = availableLines
                            modifyText(isViewCollapsed, availableLines, onClickOnUrl)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Empty method to remove the weird underline and pressed state style.
                    }
                }, startIndex, startIndex + btnText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + btnText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (isTextEdited) styleEditedLabel(context, textSpannable)
        text = textSpannable
        // afterTextModifyAction receives the final spannable with all spans already applied.
        afterTextModifyAction?.invoke(textSpannable)
        configureUrlClicksInNeeded(onClickOnUrl)
        return textSpannable
    }

    private fun configureUrlClicksInNeeded(onClickOnUrl: ((String) -> Unit)?) {
        // URL click handling is configured only when a callback was passed.
        onClickOnUrl?.run {
            configureUrlClicks { url -> onClickOnUrl(url) }
        }
    }

    /**
     * Empty while expanded, so expanded text gets no label appended and no trimming.
     */
    private fun getResizeButtonLabel(): String = if (isViewCollapsed) {
        collapsedLabel
    } else {
        ""
    }

    private fun styleEditedLabel(context: Context, commentText: SpannableString) {
        // Both spans cover the last editedLabel.length characters, making them italic and giving
        // them a theme color.
        commentText.setSpan(StyleSpan(Typeface.ITALIC), commentText.length - editedLabel.length, commentText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        commentText.setSpan(ForegroundColorSpan(context.getThemeColor(R.attr.landazo_core_color_l5_d3)), commentText.length - editedLabel.length, commentText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
}
