/*
 * Names each screen the SDK can navigate to, together with its arguments. Being sealed, it can be
 * matched exhaustively with when. @Parcelize generates each subclass's parcel code from its
 * constructor, so every args type must itself be Parcelable.
 */
package landaZo.core.sample.ui.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import landaZo.core.presentation.flow.clarity.CommentClarityFragment
import landaZo.core.presentation.flow.clarity.CommunityGuidelinesFragment
import landaZo.core.presentation.flow.comment.CommentCreationArguments
import landaZo.core.presentation.flow.commentThread.CommentThreadFragment
import landaZo.core.presentation.flow.reportreasons.extras.ReportReasonsArgs
import landaZo.core.presentation.flow.reportreasons.screens.popup.ReportReasonsPopupFragment
import landaZo.core.presentation.navigation.args.Arguments

/**
 * A screen the SDK's navigation can open, with the arguments it opens with.
 */
internal sealed class NavigationDirection : Parcelable {
    /**
     * Conversation and ConversationIntent both carry Arguments, so only the subclass tells the two
     * targets apart.
     */
    @Parcelize
    data class ConversationIntent(val args: Arguments) : NavigationDirection()

    @Parcelize
    data class Conversation(val args: Arguments) : NavigationDirection()

    /**
     * CommentCreation and FloatingCommentCreation likewise share CommentCreationArguments and
     * differ only by type.
     */
    @Parcelize
    data class CommentCreation(val args: CommentCreationArguments) : NavigationDirection()

    @Parcelize
    data class FloatingCommentCreation(val args: CommentCreationArguments) : NavigationDirection()

    /**
     * The two report-reason directions share ReportReasonsArgs, while the popup uses its
     * fragment's own Arguments.
     */
    @Parcelize
    data class ReportReasonSubmit(val args: ReportReasonsArgs) : NavigationDirection()

    @Parcelize
    data class ReportReasonAdditionalInfo(val args: ReportReasonsArgs) : NavigationDirection()

    @Parcelize
    data class ReportReasonPopup(val args: ReportReasonsPopupFragment.Arguments) : NavigationDirection()

    @Parcelize
    data class CommentClarity(val args: CommentClarityFragment.Arguments) : NavigationDirection()

    @Parcelize
    data class CommentThread(val args: CommentThreadFragment.Arguments) : NavigationDirection()

    @Parcelize
    data class CommunityGuidelines(val args: CommunityGuidelinesFragment.Arguments) : NavigationDirection()
}
