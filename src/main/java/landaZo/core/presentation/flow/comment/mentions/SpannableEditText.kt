/*
 * An EditText that keeps user mentions as ReplaceableSpan ranges and treats each one as a single
 * unit. Mentions are inserted by replacing the "@" before the cursor with formatted text, or
 * restored from the index pairs in comment content. Selection changes push a cursor or selection
 * edge out of any mention interior. A text watcher installed by setTextChangeCallbacks snapshots
 * the text before each change, so that a deletion landing inside a mention collapses the whole
 * mention back to "@"; without that call no deletion handling happens.
 */
package landaZo.core.presentation.flow.comment.mentions

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import landaZo.core.R
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Content
import landaZo.core.presentation.mapper.toReplaceableModel
import landaZo.core.utils.logger.OWLogger

internal open class SpannableEditText : AppCompatEditText {

    /**
     * Whole text captured in beforeTextChanged; afterTextChanged compares its length with the new
     * text to detect a deletion.
     */
    private var beforeTextChangeText = ""

    /**
     * Marker that addNewUserMention searches for before the cursor and that a deleted mention
     * collapses back to.
     */
    private val placeHolder: String
        get() = "@"

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        when {
            // A bare cursor strictly inside a mention is moved to its end by onCursorChanged; that
            // new selection comes back through this method at the span end, which is not inside,
            // so it reaches super then.
            selStart == selEnd -> {
                if (!onCursorChanged(selStart)) {
                    super.onSelectionChanged(selStart, selEnd)
                }
            }
            else -> {
                // Range selections are widened to whole mentions first, while the original range
                // is still reported to super.
                updateSelectionIfRequired(selStart, selEnd)
                super.onSelectionChanged(selStart, selEnd)
            }
        }
    }

    fun setTextChangeCallbacks(
        onTextChanged: () -> Unit,
        afterTextChanged: (Editable) -> Unit,
    ) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                beforeTextChangeText = text.toString()
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChanged.invoke()
            }

            override fun afterTextChanged(s: Editable) {
                // The deletion check runs before the caller's callback, so the callback sees the
                // already collapsed text.
                checkForDeletion(beforeTextChangeText, s)
                afterTextChanged.invoke(s)
            }
        })
    }

    fun setInitialTextFromCommentContent(commentContentItems: List<Content>) {
        val text = commentContentItems.firstOrNull { it.type == ContentType.TEXT }?.text
        // Only an empty TEXT item stops here; a list without any TEXT item still goes on to set
        // text and apply mention spans.
        if (text?.isEmpty() == true) {
            return
        }
        setText(text, BufferType.SPANNABLE)
        setSelection(text?.length ?: 0)
        // Spans are added after setText so they attach to the new buffer.
        setReplaceableFromContent(commentContentItems)
    }

    fun addNewUserMention(model: ReplaceableSpanModel, onFailed: () -> Unit) {
        val editable: Editable = text ?: return
        val startIndex = selectionEnd
        // Searches backward from the cursor for the nearest "@"; the range from it to the cursor
        // is the partial name being replaced. E.g. "hi @jo" with the cursor at 6 gives index 3.
        val indexOfUserToReplace = editable.lastIndexOf(placeHolder, startIndex)

        //this case shouldn't happen
        if (indexOfUserToReplace == -1) {
            onFailed()
            return
        }

        val mentionText = context.getString(
            R.string.landazo_core_mention_username_placeholder,
            model.displayText
        )
        val newText = mentionText + " "
        // Cursor lands after the trailing space: with "@" at 3 and a 5-character mentionText,
        // newText is 6 long and the cursor goes to 9.
        val nextIndexStart = newText.length + indexOfUserToReplace

        editable.replace(indexOfUserToReplace, startIndex, newText)
        setText(editable, BufferType.SPANNABLE)
        setSelection(nextIndexStart)
        // The span covers the mention text but not the trailing space, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside it.
        setupSpan(
            model = model,
            start = indexOfUserToReplace,
            end = mentionText.length + indexOfUserToReplace,
        )
    }

    // region private
    private fun setReplaceableFromContent(commentContentItems: List<Content>) {
        commentContentItems.forEach { content ->
            if (content.type == ContentType.USER_MENTION) {
                setupUserMentions(content)
            }
        }
    }

    private fun setupUserMentions(content: Content) {
        // Each (first, second) index pair gets its own span built from the same content.
        content.indexes?.forEach { index ->
            setupSpan(
                model = content.toReplaceableModel(),
                start = index.first,
                end = index.second
            )
        }
    }

    private fun setupSpan(model: ReplaceableSpanModel, start: Int, end: Int) {
        // setSpan throws on a range outside the text, such as indexes that no longer match it; the
        // failure is only logged and that span is skipped.
        try {
            text?.setSpan(
                ReplaceableSpan(model, ContextCompat.getColor(context, R.color.landazo_core_brand_color)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        } catch (ex: Exception) {
            OWLogger.d("SpannableEditText: setupSpan failed ${ex.message}")
        }
    }

    private fun onCursorChanged(index: Int): Boolean {
        val spannable = text ?: return false
        // Only the first span found at the cursor is checked.
        val span = spannable.getSpans(index, index, ReplaceableSpan::class.java).firstOrNull()

        if (span != null) {
            val spanStart = spannable.getSpanStart(span)
            val spanEnd = spannable.getSpanEnd(span)
            // Strict comparisons leave a cursor at either edge alone: for a span at 4..10, index 7
            // jumps to 10 while 4 and 10 stay.
            val shouldUpdateSelection = index > spanStart && index < spanEnd
            if (shouldUpdateSelection) {
                super.setSelection(spanEnd)
                return true
            }
        }
        return false
    }

    private fun updateSelectionIfRequired(selStart: Int, selEnd: Int) {
        val spannable = text ?: return
        // Either lookup may find no span; an edge is moved only when it lies strictly inside a
        // span.
        val spanStart = spannable.getSpans(selStart, selStart, ReplaceableSpan::class.java).firstOrNull()
        val spanEnd = spannable.getSpans(selEnd, selEnd, ReplaceableSpan::class.java).firstOrNull()
        var updateRequired = false
        var selectionStart = selStart
        var selectionEnd = selEnd
        // E.g. a span at 4..10 with selection 6..12 widens the selection to 4..12.
        if (spannable.getSpanStart(spanStart) < selStart && selStart < spannable.getSpanEnd(spanStart)) {
            selectionStart = spannable.getSpanStart(spanStart)
            updateRequired = true
        }
        if (spannable.getSpanStart(spanEnd) < selEnd && selEnd < spannable.getSpanEnd(spanEnd)) {
            selectionEnd = spannable.getSpanEnd(spanEnd)
            updateRequired = true
        }
        if (updateRequired) {
            // The widened range re-enters onSelectionChanged with its edges on span bounds, so it
            // passes unchanged.
            setSelection(selectionStart, selectionEnd)
        }
    }

    private fun checkForDeletion(previousText: CharSequence, editable: Editable?) {
        if (editable == null) {
            return
        }
        val selectionStart = Selection.getSelectionStart(editable)
        val selectionEnd = Selection.getSelectionEnd(editable)

        // Only a shorter text counts as a deletion; edits of equal or greater length are ignored.
        if (previousText.length > editable.length) {
            // Spans touching the cursor after the deletion are candidates; only the first one is
            // acted on.
            val spans = editable.getSpans(selectionStart, selectionEnd, ReplaceableSpan::class.java)
            if (spans.isNotEmpty()) {
                // Only USER_MENTION spans are collapsed; other span types are left as they are.
                when (spans.firstOrNull()?.model?.type) {
                    ContentType.USER_MENTION -> deleteUserMentionSpan(
                        editable,
                        selectionStart,
                        spans.first()
                    )
                    else -> {
                    }
                }
            }
        }
    }

    private fun deleteUserMentionSpan(
        editable: Editable,
        currentIndex: Int,
        span: ReplaceableSpan,
    ): Boolean {
        val spanStart = editable.getSpanStart(span)
        // A cursor at the span start means the deleted character was before the mention, so the
        // mention stays intact.
        if (currentIndex == spanStart) {
            return false
        }

        val spanEnd = editable.getSpanEnd(span)
        // The span is removed before replacing, so the watcher call this replace triggers finds no
        // mention to delete again.
        editable.removeSpan(span)
        editable.replace(spanStart, spanEnd, placeHolder)
        // Cursor goes right after the single "@" that now stands for the mention.
        setSelection(spanStart + 1)
        return true
    }
    // endregion private
}
