/*
 * Handles sign-in for a post: starting and completing SSO, logout and token refresh go to the
 * remote data source, while login status is read, observed and written through the local data
 * source. refreshUserToken is the only method here that uses both, writing the stored status after
 * the remote result arrives.
 */
package landaZo.core.data.repository

import androidx.lifecycle.LiveData
import javax.inject.Inject
import landaZo.common.login.LoginStatus
import landaZo.core.data.cache.datasource.AuthorizationLocalDataSource
import landaZo.core.data.remote.datasource.AuthorizationRemoteDataSource
import landaZo.core.data.remote.model.requests.CompleteSSORequest
import landaZo.core.data.remote.model.requests.StartSSORequest
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.remote.model.responses.StartSSORemote
import landaZo.core.domain.model.User

class AuthorizationRepository @Inject internal constructor(
    private val authorizationRemoteDataSource: AuthorizationRemoteDataSource,
    private val authorizationLocalDataSource: AuthorizationLocalDataSource
) {
    suspend fun startSSO(
        spotId: String,
        postId: String,
        secret: String?
    ): LandaZoResponse<StartSSORemote> {
        // postId is passed outside the request body; the body carries only spotId and the optional
        // secret, which may be null.
        val request = StartSSORequest(spotId, secret)
        return authorizationRemoteDataSource.startSSO(postId, request)
    }

    suspend fun completeSSO(
        postId: String,
        codeB: String
    ): LandaZoResponse<CompleteSSORemote> {
        return authorizationRemoteDataSource.completeSSO(postId, CompleteSSORequest(codeB))
    }

    fun observeLoginStatus(): LiveData<LoginStatus> =
        authorizationLocalDataSource.observeLoginStatus()

    fun getLoginStatus(): LoginStatus = authorizationLocalDataSource.getLoginStatus()

    fun updateLoginStatus(loginStatus: LoginStatus) {
        authorizationLocalDataSource.updateLoginStatus(loginStatus)
    }

    /**
     * Only the remote call happens here; the stored login status is not changed by logout.
     */
    suspend fun logout(postId: String): LandaZoResponse<Unit> {
        return authorizationRemoteDataSource.logout(postId)
    }

    suspend fun refreshUserToken(
        postId: String
    ): LandaZoResponse<User> {
        val userResponse = authorizationRemoteDataSource.refreshUserToken(postId)
        // Only a Success whose user has registered exactly true marks the user logged in. A false
        // or null registered value, or any Error, leaves the stored status as it was, and nothing
        // in this method ever sets a logged-out status.
        if (userResponse is LandaZoResponse.Success && userResponse.data.registered == true) {
            updateLoginStatus(LoginStatus.LOGGEDIN)
        }
        return userResponse
    }
}
