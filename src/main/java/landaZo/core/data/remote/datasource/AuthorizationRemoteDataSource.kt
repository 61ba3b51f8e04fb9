/*
 * Wraps the single-sign-on start and complete calls, logout and user token refresh for a post in
 * LandaZoResponse. Each call to AuthorizationService that returns without throwing yields Success.
 * Start and complete pass the remote model through unchanged, logout discards any result, and
 * refresh maps the returned user data to the domain User through RemoteMapper. Any exception is
 * turned into the response by debugHandlingException from LandaZoBaseDataSource.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject

import landaZo.core.data.api.service.AuthorizationService
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.requests.CompleteSSORequest
import landaZo.core.data.remote.model.requests.StartSSORequest
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.remote.model.responses.StartSSORemote
import landaZo.core.data.source.LandaZoBaseDataSource
import landaZo.core.domain.model.User

internal class AuthorizationRemoteDataSource @Inject constructor(
    private val authorizationService: AuthorizationService,
) : LandaZoBaseDataSource {

    suspend fun startSSO(postId: String, startSSORequest: StartSSORequest): LandaZoResponse<StartSSORemote> = try {
        LandaZoResponse.Success(authorizationService.startSSOAsync(postId, startSSORequest))
    } catch (t: Exception) {
        debugHandlingException(t)
    }

    suspend fun completeSSO(postId: String, completeSSORequest: CompleteSSORequest): LandaZoResponse<CompleteSSORemote> = try {
        LandaZoResponse.Success(authorizationService.completeSSOAsync(postId, completeSSORequest))
    } catch (t: Exception) {
        debugHandlingException(t)
    }

    suspend fun logout(postId: String): LandaZoResponse<Unit> = try {
        // The service result is ignored; reaching the next line without an exception is what
        // counts as success.
        authorizationService.logoutAsync(postId)
        LandaZoResponse.Success(Unit)
    } catch (t: Exception) {
        debugHandlingException(t)
    }

    suspend fun refreshUserToken(postId: String): LandaZoResponse<User> = try {
        val userData = authorizationService.refreshUserTokenAsync(postId)
        LandaZoResponse.Success(RemoteMapper.UserMapper.toDomain(userData))
    } catch (t: Exception) {
        debugHandlingException(t)
    }
}
