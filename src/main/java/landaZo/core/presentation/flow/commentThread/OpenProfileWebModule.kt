/*
 * Opens the profile web module; for the user's own profile it first requests a single-use token
 * built from the current post id and two stored tokens, and attaches it to the params.
 */
package landaZo.core.presentation.flow.commentThread

import android.content.Context

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.usecase.SingleUseTokenUseCase
import landaZo.core.utils.WebSDKProvider

internal suspend fun CommentThreadVM.openProfileWebModule(
    context: Context,
    params: WebSDKProvider.Params,
    isMyProfile: Boolean
) {
    if (!isMyProfile) {
        webSDKProvider.openWebModule(context, params)
        return
    }

    // Own profile: attach a single-use token before opening
    val inParams = SingleUseTokenUseCase.InParams(
        currentPostId,
        sharedPreferencesProvider.getAuthToken(),
        sharedPreferencesProvider.getOpenwebToken()
    )
    // A non-Success response leaves the params unchanged, and the module still opens.
    singleUseTokenUseCase.execute(inParams).also {
        if (it is LandaZoResponse.Success) {
            params.userSingleUseToken = it.data
        }
    }
    webSDKProvider.openWebModule(context, params)
}
