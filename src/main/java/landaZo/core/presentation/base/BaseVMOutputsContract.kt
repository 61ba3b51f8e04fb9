package landaZo.core.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.Config
import landaZo.core.sample.ui.base.BaseViewModelContract

/**
 * Outputs every conversation screen observes: the user, the spot's config and brand, and errors.
 */
interface BaseVMOutputsContract : BaseViewModelContract {
    val userLiveData: LiveData<User>

    val brandColorLiveData: LiveData<Int>

    val configLiveData: LiveData<Config>

    val publisherNameLiveData: LiveData<String>

    /**
     * Emits when the SDK is disabled for the spot, with the message to show.
     */
    val sdkDisableErrorLiveData: LiveData<String>

    /**
     * Shows the errors of network calls while owner is alive.
     */
    fun observeErrorHandling(owner: LifecycleOwner)
}
