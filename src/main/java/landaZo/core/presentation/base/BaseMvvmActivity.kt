package landaZo.core.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import landaZo.core.presentation.flow.ads.AdvertisementManager

/**
 * An SDK activity with a view model from the injected factory. The subclass injects itself
 * (CoreComponent) before super.onCreate and sets its own content view.
 */
internal abstract class BaseMvvmActivity<VM : BaseViewModel> : BaseActivity(0) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var advertisementManager: AdvertisementManager

    abstract val viewModel: VM

    /**
     * Observes liveData while the activity is alive; null values are skipped.
     */
    protected fun <T> observe(liveData: LiveData<T>, block: (T) -> Unit) {
        liveData.observe(this, Observer { if (it != null) block(it) })
    }
}
