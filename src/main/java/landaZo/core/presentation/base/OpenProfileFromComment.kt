package landaZo.core.presentation.base

import android.content.Context
import landaZo.common.SPViewActionCallbackType
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.domain.model.Comment

/**
 * Opens the publisher profile when an SSO primary key is known and the publisher profile
 * should be used; otherwise opens the native profile if profiles are enabled.
 * The comment's user id and SSO key are preferred over the logged-in user's.
 */
internal suspend fun BaseConversationViewModel.openProfileFromComment(
    comment: Comment?,
    context: Context,
    isMyProfile: Boolean,
    themeParams: LandaZoThemeParams
) {
    // Falls back to the logged-in user only when the comment or its id is null.
    val userIdStr: String? = comment?.userId ?: getUserIdUseCase.execute()
    // An empty key on the comment does not fall back to the user's key, and neither does another
    // user's comment without a key.
    val ssoPrimaryKey: String? = comment?.commentUser?.ssoPrimaryKey
        ?: if (comment == null || isMyProfile) getUserSSOKeyUseCase.execute() else null

    // An empty key counts as missing, so the native profile path is tried instead.
    if (!ssoPrimaryKey.isNullOrEmpty() && profileFeatureAvailabilityUseCase.shouldUsePublisherUserProfile()) {
        viewActionCallbackUseCase.notify(
            SPViewActionCallbackType.OpenPublisherProfile(ssoPrimaryKey),
            currentViewType
        )
    } else if (profileFeatureAvailabilityUseCase.isProfileEnabled()) {
        openProfileWebModule(context, userIdStr, isMyProfile, themeParams)
    }
}
