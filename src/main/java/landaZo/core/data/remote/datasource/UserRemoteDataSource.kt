/*
 * Fetches a user through the authorization service by the given id, maps the remote model to the
 * domain User and wraps it in a successful LandaZoResponse. Any exception thrown on the way is
 * passed to debugHandlingException, and its result is returned instead.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject

import landaZo.core.data.api.service.AuthorizationService
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.LandaZoBaseDataSource
import landaZo.core.domain.model.User

/**
 * Data source that turns the authorization service's user lookup into a LandaZoResponse.
 */
class UserRemoteDataSource @Inject internal constructor(private val authorizationService: AuthorizationService) :
        LandaZoBaseDataSource {

    suspend fun getUser(postId: String): LandaZoResponse<User?>  {
        return try {
            val userRemote = authorizationService.getUserAsync(postId)
            // A null remote user gives Success(null), not an error.
            val user = userRemote?.let { RemoteMapper.UserMapper.toDomain(it) }
            LandaZoResponse.Success(user)
        } catch (e: Exception) {
            debugHandlingException(e)
        }
    }
}
