/*
 * Generic base fragment that sets up dependency injection, view model lookup, themed view binding
 * and navigation forwarding for screens typed by a ViewBinding, view model and Parcelable
 * arguments. In onAttach it initializes the SDK's Dagger graph and injects the subclass. In
 * onCreate it reads conversation options from the arguments bundle, resolves the view model
 * through the injected factory and collects its event flow, passing navigation events to an
 * activity-scoped navigation view model. onCreateView inflates with a locale- and theme-adjusted
 * inflater built from those options, so it relies on onCreate having run first. The binding exists
 * only between onCreateView and onDestroyView.
 */
package landaZo.core.sample.ui.base

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import landaZo.common.helpers.getParcelableObject
import landaZo.common.options.ConversationOptions
import landaZo.core.LandaZoSdkManager
import landaZo.core.di.CoreComponent
import landaZo.core.presentation.navigation.NavigationViewModel
import landaZo.core.utils.LocaleManager
import landaZo.core.utils.getThemeId
import landaZo.core.utils.getTypeClass

abstract class BaseFragment<B : ViewBinding, VM : BaseFragmentViewModel, VMC : BaseViewModelContract, ARGS : BaseArgs>
constructor(private val viewModelClass: Class<VM>) : Fragment() {

    companion object {
        const val EXTRA_ARGS = "extra_args"

        /**
         * Needs a public no-arg constructor on the fragment type, and args must be Parcelable at
         * runtime or the cast throws ClassCastException.
         */
        fun <F : BaseFragment<*, *, *, ARGS>, ARGS : BaseArgs> newInstance(fragmentType: Class<F>, args: ARGS? = null): F {
            val fragment = fragmentType.getDeclaredConstructor().newInstance()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_ARGS, args as Parcelable?)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Sets no arguments bundle, so the fragment's onCreate fails when it reads its arguments.
         */
        inline fun <reified T : BaseFragment<*, *, *, *>> newInstance(): T {
            return T::class.java.getDeclaredConstructor().newInstance()
        }
    }

    lateinit var conversationOptions: ConversationOptions

    protected var mBinding: B? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val navigationViewModel: NavigationViewModel by activityViewModels()
    /**
     * Lazy, so viewModelFactory must already be injected; onAttach injects before onCreate first
     * reads this.
     */
    private val baseViewModel: VM by lazy {
        ViewModelProvider(this, viewModelFactory).get(viewModelClass)
    }
    lateinit var viewModel: VMC
        protected set

    /**
     * Throws NullPointerException if read outside the onCreateView to onDestroyView window.
     */
    val binding: B
        get() = mBinding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val landaZoSdkManager = LandaZoSdkManager.instance
        landaZoSdkManager.initDagger(requireContext())
        // Throws if initDagger left coreComponent null.
        inject(landaZoSdkManager.coreComponent!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        conversationOptions = initConversationOptions()
        // Assumes the view model built for viewModelClass also implements VMC.
        viewModel = baseViewModel as VMC
        lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches CREATED again and is cancelled
            // when it drops below it.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeViewModel()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = getViewBinding()
        return mBinding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    fun getArgs(): ARGS? {
        val bundle = requireArguments()
        // 3 is the index of the ARGS type parameter
        return bundle.getParcelableObject(EXTRA_ARGS, getTypeClass(3))
    }

    private suspend fun observeViewModel() {
        baseViewModel.internalVmEventFlowEvent
            .collect { event ->
                when (event) {
                    is BaseVMEvent.OnNavigationEvent -> {
                        navigationViewModel.navigate(event.navigation)
                    }
                }
            }
    }

    internal abstract fun inject(coreComponent: CoreComponent)

    abstract fun getViewBinding(owInflater: LayoutInflater): B

    private fun getViewBinding(): B {
        return getViewBinding(getOWInflater())
    }

    private fun initConversationOptions(): ConversationOptions {
        // Throws if the bundle holds no ARGS under EXTRA_ARGS.
        return getArgs()!!.conversationOptions
    }

    private fun getOWInflater(): LayoutInflater {
        // Applies the configured locale to the activity, resolves a theme id from the options,
        // forces that style onto the fragment context's theme, and clones the inflater over a
        // context wrapped with that theme.
        return LocaleManager.setScreenLocaleFromConfig(requireActivity()).run {
            val themeId = getThemeId(conversationOptions.theme, this)
            val contextThemeWrapper = ContextThemeWrapper(this, themeId)
            requireContext().theme.applyStyle(themeId, true)
            layoutInflater.cloneInContext(contextThemeWrapper)
        }
    }

    fun <Y> LiveData<Y>.observe(observer: (Y) -> Unit) {
        // Owner is the fragment rather than its view lifecycle, so observers stay active until the
        // fragment is destroyed; null values never reach the observer.
        this.observe(this@BaseFragment, Observer { if (it != null) observer(it) })
    }

    /**
     * Observes liveData with the fragment as owner; null values are skipped.
     */
    @JvmName("observeLiveData")
    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(observer)
    }
}
