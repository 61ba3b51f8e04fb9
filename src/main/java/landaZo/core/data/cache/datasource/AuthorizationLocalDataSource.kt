/*
 * Holds the current login status, starting at LOGOUT, and publishes each change through LiveData
 * to observers.
 */
package landaZo.core.data.cache.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import landaZo.common.login.LoginStatus

internal class AuthorizationLocalDataSource {
    fun getLoginStatus() = _loginStatus

    fun observeLoginStatus(): LiveData<LoginStatus> = _loginStatusLiveData

    private val _loginStatusLiveData = MutableLiveData<LoginStatus>()

    private var _loginStatus: LoginStatus

    init {
        _loginStatus = LoginStatus.LOGOUT
        // postValue delivers the value on the main thread later, so getLoginStatus shows an update
        // at once while observers see it afterward.
        _loginStatusLiveData.postValue(_loginStatus)
    }

    fun updateLoginStatus(loginStatus: LoginStatus) {
        _loginStatus = loginStatus
        _loginStatusLiveData.postValue(loginStatus)
    }
}
