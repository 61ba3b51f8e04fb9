/*
 * Hosts a child-fragment navigation stack inside a parent screen. The fragment is built from
 * parcelable arguments, which are read in onCreate. On first creation they seed the container
 * through NavigationManager. While the view exists, navigation events from the activity-scoped
 * view model are passed to the manager. The manager must be initialised with the child fragment
 * manager before the container is seeded or any event is handled, and it is torn down in
 * onDestroyView.
 */
package landaZo.core.presentation.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import landaZo.common.helpers.getParcelableObject
import landaZo.core.databinding.LandazoCoreFragmentNavigationBinding
import landaZo.core.presentation.navigation.args.NavigationArguments

@Suppress("TooManyFunctions")
internal class NavigationFragment : Fragment() {
    private var _binding: LandazoCoreFragmentNavigationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: LandazoCoreFragmentNavigationBinding get() = _binding!!
    private lateinit var args: NavigationArguments

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Scoped to the activity, so any component using the same activity instance emits into the
     * same event stream.
     */
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    private val navigationManager = NavigationManager()

    companion object {
        fun newInstance(args: NavigationArguments): NavigationFragment {
            return NavigationFragment().also {
                it.arguments =
                    Bundle().apply {
                        // This key must match the one read back in args().
                        putParcelable("extra_args", args)
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast with IllegalArgumentException if the fragment was created without
        // newInstance.
        args = args()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = LandazoCoreFragmentNavigationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        navigationManager.init(childFragmentManager, binding.root, requireActivity())
        // Skipped on restore, because the child fragment manager brings back its saved fragments
        // itself.
        if (savedInstanceState == null) {
            navigationManager.initContainer(args)
        }
        observeViewModel()
        addOnBackPressedCallback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        navigationManager.onDestroy()
        onBackPressedCallback.remove()
    }

    private fun args(): NavigationArguments =
        requireArguments().getParcelableObject("extra_args", NavigationArguments::class.java)
            ?: throw IllegalArgumentException("No arguments provided")

    private fun observeViewModel() {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            navigationViewModel.navigationEvents.collect { event ->
                navigationManager.handleNavigation(event)
            }
        }
    }

    private fun addOnBackPressedCallback() {
        onBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With 3 entries, one pop leaves 2; with 1 entry, the press goes to the
                    // activity instead of emptying the container.
                    if (childFragmentManager.backStackEntryCount > 1) {
                        childFragmentManager.popBackStack()
                    } else {
                        // Disabled first so the activity's forwarded back press does not come back
                        // into this callback.
                        this.isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback,
        )
    }
}
