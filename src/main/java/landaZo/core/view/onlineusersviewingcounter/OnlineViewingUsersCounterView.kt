/*
 * Shows a live viewer count that a view model supplies. The layout is inflated into this view when
 * it is built. configure must be called before anything else: it stores the view model and starts
 * a collector on the main thread that writes each formatted count into the text view. Calling
 * configure again cancels the earlier collectors first, and detaching from the window cancels all
 * of them.
 */
package landaZo.core.view.onlineusersviewingcounter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import landaZo.core.databinding.LandazoCoreOnlineViewingUsersLayoutBinding
import landaZo.core.utils.FormatHelper

internal class OnlineViewingUsersCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in configure, so setupObservers must not run before it.
     */
    private lateinit var viewModel: OnlineViewingUsersCounterViewModeling
    /**
     * Runs on the main thread so collectors can touch the binding directly. Detaching cancels its
     * children but not the scope itself, so a later configure can still launch.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val collectJobs: ArrayList<Job> = arrayListOf()

    private val formatHelper: FormatHelper = FormatHelper(context)

    private var _binding: LandazoCoreOnlineViewingUsersLayoutBinding? = null
    /**
     * Throws if _binding is null, but init sets it before any other use.
     */
    private val binding get() = _binding!!

    init {
        _binding = LandazoCoreOnlineViewingUsersLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun configure(viewModel: OnlineViewingUsersCounterViewModeling) {
        this.viewModel = viewModel
        setupObservers()
    }

    private fun setupObservers() {
        // Stops earlier collectors so only one collector writes the text after configure is called
        // again.
        collectJobs.forEach {
            it.cancel()
        }

        collectJobs.add(coroutineScope.launch {
            // A StateFlow hands over its current value first, so the text fills at once, starting
            // with 1 before any model arrives.
            viewModel.outputs.viewingCount.collectLatest {
                binding.textViewOnlineUsers.text = formatHelper.formatCount(it)
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        collectJobs.forEach {
            it.cancel()
        }
        // Cancels every job launched in the scope, so none keeps running after detach.
        coroutineScope.coroutineContext.cancelChildren()
    }
}
