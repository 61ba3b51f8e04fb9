/*
 * A FrameLayout inflates the subscriber badge layout and shows a badge image that Glide loads from
 * the view model's URL stream, tinted by the view model's color stream. configure must run before
 * the view is attached, because attaching starts the collectors and they read the lateinit
 * viewModel. All coroutines run on the main dispatcher, and each Job goes into one list that is
 * cancelled on detach.
 */
package landaZo.core.view.subscriberbadge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import landaZo.common.lang.addTo
import landaZo.common.lang.cancel
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreUserSubscriberBadgeLayoutBinding

class OWUserSubscriberBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set only by configure; attaching the view before configure makes setupObservers throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: OWUserSubscriberBadgeViewModeling

    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val jobs = mutableListOf<Job>()

    private var _binding: LandazoCoreUserSubscriberBadgeLayoutBinding? = null
    /**
     * Non-null after init, because the constructor inflates the binding.
     */
    private val binding get() = _binding!!

    init {
        // Passing true makes the inflated layout a child of this FrameLayout.
        _binding = LandazoCoreUserSubscriberBadgeLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupObservers()
    }

    internal fun configure(viewModel: OWUserSubscriberBadgeViewModeling, iconColor: Int) {
        this.viewModel = viewModel
        coroutineScope.launch {
            viewModel.inputs.configure(iconColor)
        }.addTo(jobs)
    }

    private fun setupObservers() {
        coroutineScope.launch {
            // Null URLs are skipped, and a newer URL cancels the block still handling the previous
            // one; a failed load shows the subscribed icon.
            viewModel.outputs.imageURL
                .filterNotNull()
                .collectLatest { url ->
                    Glide.with(context)
                            .load(url)
                            .error(R.drawable.landazo_core_ic_subscribed)
                            .fallback(R.drawable.landazo_core_ic_subscribed)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.imageViewSubscriberBadge)
                }
        }.addTo(jobs)

        coroutineScope.launch {
            // The tint applies to whatever drawable the image view holds, including the error
            // icon.
            viewModel.outputs.iconColor
                .filterNotNull()
                .collectLatest { color ->
                    binding.imageViewSubscriberBadge.setColorFilter(color)
                }
        }.addTo(jobs)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the collectors started on attach and any pending configure call.
        jobs.cancel()
    }
}
