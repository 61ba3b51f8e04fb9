/*
 * Forwards each new live indicator type into a MediatorLiveData through postValue, so callers may
 * emit from any thread.
 */
package landaZo.core.presentation.base

import androidx.lifecycle.MediatorLiveData
import landaZo.core.view.typingview.OWLiveIndicatorType

internal class PostIdSetupObserver(private val liveData: MediatorLiveData<OWLiveIndicatorType>) :
    (OWLiveIndicatorType) -> Unit {
    override fun invoke(newType: OWLiveIndicatorType) = liveData.postValue(newType)
}
