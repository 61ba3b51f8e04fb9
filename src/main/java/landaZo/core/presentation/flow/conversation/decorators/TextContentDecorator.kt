/*
 * Binds the text part of a comment into a resizable text view and turns the view's interactions
 * into CommentsAction events sent to onItemActionListener. On bind, click handling is set at once,
 * while text binding is posted to the view's message queue. Text binding registers collapse and
 * after-modify callbacks and then calls setResizableText. The after-modify callback colours each
 * user mention, makes it clickable and writes the spanned text back. Taps, read more or less,
 * mention clicks, URL clicks and long presses each map to their own action type.
 */
package landaZo.core.presentation.flow.conversation.decorators

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import landaZo.core.R
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Content
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.presentation.flow.conversation.viewholders.BaseViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.TextContentHolder

internal class TextContentDecorator(
    delegate: BaseViewHolder,
    private val errorHandler: LandaZoErrorHandler
) : ViewHolderDecorator(delegate), TextContentHolder {

    /**
     * Unlike the other decorators, this one casts directly, so the delegate must be a
     * TextContentHolder or construction throws ClassCastException.
     */
    override val textContentLayout = (delegate as TextContentHolder).textContentLayout

    private val textContentView = textContentLayout.root

    override fun bind(args: BindArguments) {
        super.bind(args)
        // Posting means the text is bound after the current main thread work finishes, whereas
        // bindClickListener below runs at once within this call.
        textContentView.post {
            bindTextContent(args.commentVM.outputs.comment, args.isPreConversation)
        }
        bindClickListener(args.commentVM.outputs.comment, args.isPreConversation)
    }

    private fun bindTextContent(comment: Comment, isPreConversation: Boolean) {

        val textContent = comment.content.firstOrNull { it.type == ContentType.TEXT }

        // Missing or empty TEXT content hides the view and skips all of the callback setup below.
        if (textContent == null || textContent.text.isNullOrEmpty()) {
            textContentView.visibility = View.GONE
            return
        }

        textContentView.visibility = View.VISIBLE
        textContentView.landaZoErrorHandler = errorHandler

        // Both callbacks are registered before setResizableText is called, so they are already in
        // place for the text it then sets.
        textContentView.setIsViewCollapsedChangedListener { isCollapsed ->
            val commentsActionType =
                if (isCollapsed) CommentsActionType.READ_LESS else CommentsActionType.READ_MORE
            onItemActionListener.invoke(
                CommentsAction(
                    commentsActionType,
                    comment
                )
            )
        }
        textContentView.setAfterTextModifyAction { spannableString ->
            styleTextByContents(spannableString, comment) { content ->
                onItemActionListener.invoke(
                    CommentsAction(
                        CommentsActionType.TEXT_CONTENT_CLICK,
                        comment,
                        content
                    )
                )
            }
        }

        textContentView.setResizableText(
            textContent.text,
            isPreConversation,
            comment.edited
        ) { data ->
            onItemActionListener.invoke(
                CommentsAction(
                    CommentsActionType.CLICK_ON_URL,
                    comment,
                    data
                )
            )
        }
    }

    private fun bindClickListener(comment: Comment, isPreConversation: Boolean) {
        // Only pre-conversation items get a tap listener that navigates to the comment; the long
        // press copy listener is set in both modes.
        if (isPreConversation) {
            textContentView.setOnClickListener {
                onItemActionListener.invoke(
                    CommentsAction(
                        CommentsActionType.NAVIGATE_TO_COMMENT,
                        comment
                    )
                )
            }
        }
        textContentView.setOnLongClickListener {
            onItemActionListener.invoke(
                CommentsAction(
                    CommentsActionType.COPY_MESSAGE_TEXT,
                    comment
                )
            )
            // True consumes the long press, so no tap action follows the copy action.
            true
        }
    }

    private fun styleTextByContents(
        spannableString: SpannableString,
        comment: Comment,
        onTextItemClick: (content: Content) -> Unit
    ) {
        comment.content.forEach { content ->
            when (content.type) {
                ContentType.USER_MENTION -> {
                    setupUserMentions(content, spannableString, onTextItemClick)
                }
                else -> {
                    // do nothing
                }
            }
        }
        // Spans are applied to the passed string in place, one USER_MENTION content at a time,
        // before it becomes the resizable view's text.
        textContentLayout.resizableTextView.text = spannableString
    }

    private fun setupUserMentions(
        content: Content,
        spannableString: SpannableString,
        onTextItemClick: (content: Content) -> Unit
    ) {
        // The return leaves setupUserMentions, not just this pair, because forEach is inline. With
        // a 20 character string and pairs (0, 5), (18, 25), (10, 12), only 0 to 5 is styled and
        // the third pair is never reached.
        content.indexes?.forEach { (first, second) ->
            if (first < 0 || second > spannableString.length) return
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.landazo_core_brand_color
                    )
                ),
                first,
                second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The click span reports the whole mention content, not the tapped range, so every
            // range of one mention triggers the same action.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onTextItemClick.invoke(content)
                }

                // Keeps the default link drawing from super but turns off the underline that
                // ClickableSpan draws by default.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, first, second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
