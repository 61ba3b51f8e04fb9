/*
 * Serves the current user from a local store, going to the remote source only when no user is
 * stored or the caller forces a refresh. A successful remote user is saved locally before it is
 * returned. Calls to getUser run one at a time under a mutex. The other members pass straight
 * through to the local store.
 */
package landaZo.core.data.repository

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import landaZo.core.data.cache.datasource.UserLocalDataSource
import landaZo.core.data.remote.datasource.UserRemoteDataSource
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.exceptions.EmptyUserException
import landaZo.core.domain.model.User

class UserRepository @Inject internal constructor(
    private val userRemoteDataSource: UserRemoteDataSource,
    private val userLocalDataSource: UserLocalDataSource,
) {

    /**
     * Guards only getUser; fetchUserData and saveUser called directly do not take this lock.
     */
    private val mutex = Mutex()

    suspend fun getUser(
        postId: String,
        forceFetchFromRemote: Boolean
    ): LandaZoResponse<User> =
        mutex.withLock {
            // Read even when a remote fetch is forced; in that case the result is unused.
            val localUser = userLocalDataSource.getUser()
            when {
                forceFetchFromRemote -> fetchUserData(postId)
                localUser != null -> LandaZoResponse.Success(localUser)
                else -> {
                    fetchUserData(postId)
                }
            }
        }

    suspend fun fetchUserData(postId: String): LandaZoResponse<User> {
        return when (val userResponse = userRemoteDataSource.getUser(postId)) {
            is LandaZoResponse.Success -> {
                // A Success with null data becomes an EmptyUserException error, and nothing is
                // saved locally.
                userResponse.data?.let { user ->
                    userLocalDataSource.saveUser(user)
                    LandaZoResponse.Success(user)
                } ?: LandaZoResponse.Error(EmptyUserException())
            }
            is LandaZoResponse.Error -> LandaZoResponse.Error(userResponse.error)
        }
    }

    suspend fun saveUser(user: User) = userLocalDataSource.saveUser(user)

    suspend fun getUserId(): String? = userLocalDataSource.getUser()?.id

    suspend fun saveUserSSOKey(key: String) = userLocalDataSource.saveUserSSOKey(key)

    /**
     * Read from the stored User's ssoPrimaryKey.
     */
    suspend fun getUserSSOKey(): String? = userLocalDataSource.getUser()?.ssoPrimaryKey

    suspend fun isUserRegistered(): Boolean = userLocalDataSource.isUserRegistered()

    fun clearUserData() {
        userLocalDataSource.clearUser()
    }
}
