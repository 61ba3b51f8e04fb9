/*
 * Login states of the current user, as held in UserStatusResponse.
 */
package landaZo.common.login

enum class LoginStatus {
    LOGOUT, LOGGEDIN, PENDING_LOGIN
}
