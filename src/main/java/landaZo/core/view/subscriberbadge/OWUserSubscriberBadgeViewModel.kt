/*
 * Turns one user into the state a subscriber badge view reads: whether the user is a subscriber,
 * the badge image URL, and an icon color set from outside. The user sits in a state flow that init
 * fills once from the constructor. isSubscriber maps that user to a Boolean, and imageURL passes
 * only true values on, looks up the badge configuration and asks the badge service for its URL.
 * Each step is a small Flow class that wraps its upstream with a collector transforming every
 * value. Both derived flows are shared in viewModelScope and run their chain only while collected.
 */
package landaZo.core.view.subscriberbadge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import landaZo.core.domain.model.OWSubscriberBadgeConfiguration
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.Config
import landaZo.core.utils.SubscriberBadgeService
import landaZo.core.utils.SubscriberBadgeServicing

internal class OWUserSubscriberBadgeViewModel(
    private val initialUser: User?,
    private val subscriberBadgeConfiguration: Config?,
    private val subscriberBadgeService: SubscriberBadgeServicing = SubscriberBadgeService()
) : ViewModel(),
    OWUserSubscriberBadgeViewModeling,
    OWUserSubscriberBadgeViewModelingInputs,
    OWUserSubscriberBadgeViewModelingOutputs {

    /**
     * Starts at null, so isSubscriber first sees no user and yields false until init emits
     * initialUser.
     */
    private val _user = MutableStateFlow<User?>(null)
    private val user = _user.asStateFlow()
    /**
     * WhileSubscribed stops the upstream when nothing collects, and false holds as the value until
     * the first mapped user arrives.
     */
    override val isSubscriber: StateFlow<Boolean> =
        user.isSubscriber().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    /**
     * Only a true isSubscriber reaches the configuration step, so a false never emits anything
     * here and the URL stays null or at its last value.
     */
    override val imageURL: StateFlow<String?> = isSubscriber
        .filterNotNull()
        .trueFilter()
        .badgeConfiguration()
        .badgeImageURL()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    private val _iconColor = MutableStateFlow<Int?>(null)
    override val iconColor: StateFlow<Int?> = _iconColor.asStateFlow()

    init {
        viewModelScope.launch {
            // A null initialUser emits nothing, which leaves the user null and isSubscriber false.
            initialUser?.let { _user.emit(it) }
        }
    }

    /**
     * inputs and outputs both return this same instance.
     */
    override val inputs: OWUserSubscriberBadgeViewModel
        get() = this
    override val outputs: OWUserSubscriberBadgeViewModel
        get() = this

    /**
     * The color stays null until this is called, and a value equal to the current one causes no
     * new emission.
     */
    override suspend fun configure(iconColor: Int) {
        _iconColor.emit(iconColor)
    }

    // region extensions

    private fun Flow<User?>.isSubscriber(): Flow<Boolean> =
        UserSubscriberFlow(this)

    private class UserSubscriberFlow(
        private val upstream: Flow<User?>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(UserSubscriberFlowCollector(collector))
        }
    }

    private class UserSubscriberFlowCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            // A null user, null ssoData or null flag all count as not subscribed.
            val isSubscriber = (value?.ssoData?.isSubscriber == true)
            collector.emit(isSubscriber)
        }
    }

    private fun Flow<Boolean>.trueFilter(): Flow<Boolean> =
        TrueFilterFlow(this)

    private class TrueFilterFlow(
        private val upstream: Flow<Boolean>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(TrueFilterCollector(collector))
        }
    }

    private class TrueFilterCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                collector.emit(value)
            }
        }
    }

    private fun Flow<Boolean>.badgeConfiguration(): Flow<OWSubscriberBadgeConfiguration?> =
        BadgeConfigurationFlow(this, this@OWUserSubscriberBadgeViewModel)

    private class BadgeConfigurationFlow(
        private val upstream: Flow<Boolean>,
        private val model: OWUserSubscriberBadgeViewModel
    ) : Flow<OWSubscriberBadgeConfiguration?> {
        override suspend fun collect(collector: FlowCollector<OWSubscriberBadgeConfiguration?>) {
            upstream.collect(BadgeConfigurationCollector(collector, model))
        }
    }

    private class BadgeConfigurationCollector(
        private val collector: FlowCollector<OWSubscriberBadgeConfiguration?>,
        private val model: OWUserSubscriberBadgeViewModel
    ) : FlowCollector<Boolean> {
        /**
         * The incoming Boolean is ignored: every value that arrives emits the same configuration
         * from the constructor's Config, or null if any link on that path is null.
         */
        override suspend fun emit(value: Boolean) {
            val config = model.subscriberBadgeConfiguration?.conversationConfig?.subscriberBadge
            collector.emit(config)
        }
    }

    private fun Flow<OWSubscriberBadgeConfiguration?>.badgeImageURL(): Flow<String?> =
        BadgeImageUrlFlow(this, this@OWUserSubscriberBadgeViewModel)

    private class BadgeImageUrlFlow(
        private val upstream: Flow<OWSubscriberBadgeConfiguration?>,
        private val model: OWUserSubscriberBadgeViewModel
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            upstream.collect(BadgeImageUrlCollector(collector, model))
        }
    }

    private class BadgeImageUrlCollector(
        private val collector: FlowCollector<String?>,
        private val model: OWUserSubscriberBadgeViewModel
    ) : FlowCollector<OWSubscriberBadgeConfiguration?> {
        override suspend fun emit(value: OWSubscriberBadgeConfiguration?) {
            // With a null configuration the service is not called and null is emitted.
            val url = value?.let(model.subscriberBadgeService::badgeImageURL)
            collector.emit(url)
        }
    }

    // endregion
}
