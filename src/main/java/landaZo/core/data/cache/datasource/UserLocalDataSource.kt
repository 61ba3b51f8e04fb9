/*
 * Holds the current user in memory only, while mirroring the user's id and registration flag to
 * preferences.
 */
package landaZo.core.data.cache.datasource

import javax.inject.Inject
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.User

internal class UserLocalDataSource
    @Inject
    constructor(
        private val sharedPreferencesProvider: SharedPreferencesProvider,
    ) {
        private var user: User? = null

        // Hands out a copy, so callers who change its fields do not alter the cached user.
        suspend fun getUser(): User? = user?.copy()

        suspend fun saveUser(user: User) {
            this.user = user
            user.id?.let { id -> sharedPreferencesProvider.saveUserId(id) }
            // A null registered value is stored as not registered.
            sharedPreferencesProvider.saveIsUserRegistered(user.registered == true)
        }

        suspend fun saveUserSSOKey(key: String) {
            // This has no effect when no user is cached, and the key is never written to
            // preferences.
            user?.apply { ssoPrimaryKey = key }
        }

        suspend fun isUserRegistered(): Boolean = user?.registered ?: false

        fun clearUser() {
            user = null
            sharedPreferencesProvider.saveIsUserRegistered(false)
            // Stores an empty id rather than removing the key.
            sharedPreferencesProvider.saveUserId("")
        }
    }
