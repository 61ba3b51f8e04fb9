/*
 * Starts a login UI chosen from the existing config. If the config load failed, execute returns
 * that error. Otherwise it tries SSO first through the SDK manager's login delegate, then social
 * login through LoginActivity, and returns NoSuchLoginFlowException if neither is enabled. Success
 * only means a flow was started, not that the user has logged in.
 */
package landaZo.core.domain.usecase

import android.content.Context

import javax.inject.Inject

import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.exceptions.GuestUserCannotPostCommentException
import landaZo.core.domain.exceptions.NoSuchLoginFlowException
import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.flow.login.LoginActivity

internal class StartLoginUIFlowUseCase @Inject constructor(
    private val configUseCase: GetConfigUseCase,
    private val sdkManager: LandaZoSdkManager
) {

    fun execute(
        activityContext: Context,
        postId: String,
        themeParams: LandaZoThemeParams
    ): LandaZoResponse<Unit> {
        return when (val existConfig = configUseCase.getExistConfig()) {
            is LandaZoResponse.Error -> {
                // Passes the config load's error on in a new Error of the Unit result type.
                LandaZoResponse.Error(existConfig.error)
            }

            is LandaZoResponse.Success -> {
                val config = existConfig.data

                // Branch order matters: when both SSO and social login are enabled, SSO is used.
                when {
                    isSsoEnabled(config) -> {
                        try {
                            callLoginDelegate(activityContext)
                            LandaZoResponse.Success(Unit)
                        } catch (e: GuestUserCannotPostCommentException) {
                            LandaZoResponse.Error(e)
                        }

                    }

                    isSocialLoginEnabled(config) -> {
                        startSocialLogin(activityContext, postId, themeParams)
                        LandaZoResponse.Success(Unit)
                    }

                    else -> LandaZoResponse.Error(NoSuchLoginFlowException())
                }
            }
        }
    }

    private fun callLoginDelegate(activityContext: Context) {
        sdkManager.startLoginUIFlow(activityContext)
    }

    private fun startSocialLogin(
        activityContext: Context,
        postId: String,
        themeParams: LandaZoThemeParams
    ) {
        LoginActivity.start(
            activityContext,
            postId,
            themeParams
        )
    }

    private fun isSsoEnabled(config: Config): Boolean {
        return config.init?.ssoEnabled == true
    }

    private fun isSocialLoginEnabled(config: Config): Boolean {
        // A missing mobileSdk or a null flag counts as disabled.
        return if (config.mobileSdk?.isSocialLoginEnabled != true) {
            false
        } else true
    }
}
