package landaZo.core.presentation.flow.commentThread

import android.content.Context

import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewSourceType
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.domain.model.Comment

/**
 * Does nothing when the publisher profile is not used and the built-in profile is disabled.
 */
internal suspend fun CommentThreadVM.openProfilePage(
    comment: Comment?,
    context: Context,
    isMyProfile: Boolean,
    themeParams: LandaZoThemeParams
) {
    // Without a comment, this falls back to the current user's id.
    val userId =
        comment?.userId ?: getUserIdUseCase.execute()
    // The key comes from the comment's author, or from the current user when there is no comment
    // or the comment is the user's own.
    val ssoUserKey = comment?.commentUser?.ssoPrimaryKey
        ?: if (comment == null || isMyProfile) getUserSSOKeyUseCase.execute() else null
    // The publisher profile takes precedence over the built-in one when a non-empty SSO key
    // exists.
    if (
        !ssoUserKey.isNullOrEmpty() &&
        profileFeatureAvailabilityUseCase.shouldUsePublisherUserProfile()
    ) {
        //Let the host app open the publisher profile
        viewActionCallbackUseCase.notify(
            SPViewActionCallbackType.OpenPublisherProfile(ssoUserKey),
            SPViewSourceType.COMMENT_THREAD
        )
    } else if (profileFeatureAvailabilityUseCase.isProfileEnabled()) {
        //Open the built-in profile web module
        openProfileWebModule(context, userId, isMyProfile, themeParams)
    }
}
