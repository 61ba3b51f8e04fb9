/*
 * Shows the sample screen: it passes its view model class to the base fragment, supplies injection
 * and view binding, and sets the button listener once the view exists.
 */
package landaZo.core.sample.ui.firstscreen

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import landaZo.core.databinding.LandazoCoreFragmentSampleBinding
import landaZo.core.di.CoreComponent
import landaZo.core.sample.ui.base.BaseArgs
import landaZo.core.sample.ui.base.BaseFragment

class SampleFragment :
    BaseFragment<LandazoCoreFragmentSampleBinding, SampleViewModel, SampleViewModelContract, BaseArgs>(
        SampleViewModel::class.java
    ) {

    override fun inject(coreComponent: CoreComponent) {
        coreComponent.injectSampleFragment(this)
    }

    /**
     * Inflates with no parent view, so nothing is attached here.
     */
    override fun getViewBinding(owInflater: LayoutInflater) =
        LandazoCoreFragmentSampleBinding.inflate(owInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        observeViewModel()
    }

    private fun initListeners() {
        binding.navigateConversationFragmentButton.setOnClickListener {
            // The click only logs at error level; no navigation event is sent.
            Log.e("DEBUG", "SampleFragment, setOnClickListener: ")
        }
    }

    private fun observeViewModel() {
    }
}
