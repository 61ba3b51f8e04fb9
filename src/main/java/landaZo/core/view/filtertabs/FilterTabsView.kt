/*
 * Shows a horizontal row of filter chips built from a view model's tab list, selected tab and
 * brand colour. initViewModel starts two collectors on the main thread, and each one is stored in
 * jobs. The first collector rebuilds every chip whenever the tab list or the selected tab changes,
 * then scrolls to the checked chip. The second collector only re-tints the chips already shown.
 * initViewModel must run before initArgs, and the rebuild reads args, so args have to be set
 * before the first tab pair is collected.
 */
package landaZo.core.view.filtertabs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.InputFilter
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.HorizontalScrollView

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import landaZo.common.lang.addTo
import landaZo.common.lang.cancel
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreItemFilterTabBinding
import landaZo.core.databinding.LandazoCoreItemFilterTabPlaceholderBinding
import landaZo.core.domain.appenum.Tab
import landaZo.core.sample.ui.base.BaseArgs
import landaZo.core.utils.getThemeColor
import landaZo.core.utils.gone
import landaZo.core.utils.toDp
import landaZo.core.utils.visible

class FilterTabsView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Set once in init; the binding getter throws if it is read while this is null.
   */
  private var _binding: LandazoCoreItemFilterTabBinding? = null
  internal val binding get() = _binding!!
  internal lateinit var viewModel: FilterTabsVMContract
  private val coroutineScope = CoroutineScope(Dispatchers.Main)
  /**
   * Holds every collector job so that onDetachedFromWindow can cancel them together.
   */
  private val jobs = mutableListOf<Job>()
  internal lateinit var args: Arguments

  init {
    _binding = LandazoCoreItemFilterTabBinding.inflate(LayoutInflater.from(context), this, true)
  }

  @VisibleForTesting
  internal fun initViewModel(viewModel: FilterTabsVMContract) {
    this.viewModel = viewModel
    observeViewModel()
  }

  /**
   * Passes the arguments to viewModel, which must already be set by initViewModel or this throws.
   */
  fun initArgs(args: Arguments) {
    this.args = args
    viewModel.inputs.initWithArgs(args)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    jobs.cancel()
  }

  private fun observeViewModel() {
    coroutineScope
      .launch {
        // combine emits again when either flow changes, and collectLatest drops an unfinished
        // rebuild when a newer pair arrives.
        combine(
          viewModel.outputs.filterTabsListState,
          viewModel.outputs.selectedFilterTabState,
          { tabs, selectedTab -> tabs to selectedTab }
        ).collectLatest { (tabs, selectedTab) ->
          if (tabs.isEmpty()) binding.chipGroupFilterTabs.gone() else {
            binding.chipGroupFilterTabs.visible()
            setupFilterTabs(tabs, selectedTab, args.selectTabOnClick)
            ensureChipInVisibleArea(binding.chipGroupFilterTabs)
          }
        }
      }
      .addTo(jobs)
    coroutineScope
      .launch {
        // Looks up chips by position, which works because setupFilterTabs adds exactly one child
        // per tab, in the same order as the list.
        viewModel.outputs.brandColorState.collectLatest { brandColor ->
          viewModel.outputs.filterTabsListState.value.forEachIndexed { index, tab ->
            if (tab is Tab.Loading) return@forEachIndexed
            if (tab !is Tab.ConversationFilter) return@forEachIndexed
            // Skips tabs that have no chip yet, for example when the list has grown but the chips
            // have not been rebuilt.
            if (binding.chipGroupFilterTabs.childCount <= index) return@forEachIndexed
            (binding.chipGroupFilterTabs[index] as Chip).setChipBackgroundColor(brandColor)
          }
        }
      }
      .addTo(jobs)
  }

  @VisibleForTesting
  internal fun ensureChipInVisibleArea(chipGroup: ChipGroup) {
    if (chipGroup.childCount == 0) return
    // With no checked chip, findViewById gets no view, so indexOfChild gives -1 and the chip
    // lookup below returns null.
    val indexOfChip = chipGroup.indexOfChild(chipGroup.findViewById(chipGroup.checkedChipId))
    // Throws if the chip group is not placed directly inside a HorizontalScrollView.
    val scrollView = chipGroup.parent as HorizontalScrollView
    // Example: with chip.left 500, chip width 100 and scroll width 400, the target x is 500 - (400
    // - 100) / 2 = 350. post waits until the view has been laid out before scrolling.
    val chip = chipGroup.getChildAt(indexOfChip) as? Chip ?: return
    // Scroll so that the checked chip ends up centred in the scroll view
    scrollView.post { scrollView.smoothScrollTo(chip.left - (scrollView.width - chip.width) / 2, 0) }
  }

  @VisibleForTesting
  internal fun setupFilterTabs(
    tabs: List<Tab>,
    selectedTab: Tab.ConversationFilter?,
    selectTabOnClick: Boolean
  ) {
    // Every emission discards all old chips and builds new ones from the tab list.
    binding.chipGroupFilterTabs.removeAllViews()
    tabs.forEach { tab ->
      when (tab) {
        is Tab.Loading -> binding.chipGroupFilterTabs.addView(createLoadingTabView())
        is Tab.ConversationFilter -> binding.chipGroupFilterTabs.addView(
          createConversationFilterTabView(
            tab = tab,
            isSelected = tab.id == selectedTab?.id,
            selectTabOnClick = selectTabOnClick
          )
        )
      }
    }
  }

  private fun createLoadingTabView(): ShimmerFrameLayout =
    LandazoCoreItemFilterTabPlaceholderBinding.inflate(LayoutInflater.from(context), null, false).apply {
      placeHolderChip.minimumWidth = CHIP_MIN_WIDTH.toDp(context)
    }.root

  private fun createConversationFilterTabView(
    tab: Tab.ConversationFilter,
    isSelected: Boolean,
    selectTabOnClick: Boolean
  ) = Chip(ContextThemeWrapper(context, R.style.LandaZo_Theme_ChipMaterial)).apply {
    // The chip id comes from the tab id, so the group's checkedChipId points back to a tab.
    id = tab.id.hashCode()
    // Limits the label to CHIP_MAX_LENGTH characters.
    filters = arrayOf(InputFilter.LengthFilter(CHIP_MAX_LENGTH))
    text = tab.label
    typeface =
      Typeface.create(typeface, Typeface.BOLD)
    // When selectTabOnClick is false, only the selected chip can be checked, but every click is
    // still sent to the view model.
    isCheckable = selectTabOnClick || isSelected
    isClickable = true
    isFocusable = true

    // Stops Material from adding touch-target padding, so the chip keeps the CHIP_HEIGHT set
    // below.
    setEnsureMinTouchTargetSize(false)

    setOnClickListener {
      viewModel.inputs.onUIEvent(FilterTabsUIEvent.OnConversationFilterTabClicked(tab))
    }
    isChecked = isSelected
    // Removes the default press and elevation animation.
    stateListAnimator = null
    layoutParams = ConstraintLayout.LayoutParams(
      ConstraintLayout.LayoutParams.WRAP_CONTENT, CHIP_HEIGHT.toDp(context)
    )
    // Sets the tint from the current brand colour; later colour changes are applied by the second
    // collector in observeViewModel.
    setChipBackgroundColor(viewModel.outputs.brandColorState.value)
  }

  @VisibleForTesting
  internal fun Chip.setChipBackgroundColor(brandColor: Int?) {
    background.setTintList(ColorStateList(
      arrayOf(
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected)
      ), intArrayOf(
        brandColor ?: ContextCompat.getColor(this@FilterTabsView.context, R.color.landazo_core_brand_color),
        this@FilterTabsView.context.getThemeColor(R.attr.landazo_core_color_l2_d1)
      )
    ))
  }

  @Parcelize
  data class Arguments(
    override val postId: String,
    override val conversationOptions: ConversationOptions,
    val filterTabs: List<Tab>? = null,
    val selectedTab: Tab.ConversationFilter? = null,
    val selectTabOnClick: Boolean
  ) : BaseArgs

  companion object {
    /**
     * Width and height are passed through toDp, while CHIP_MAX_LENGTH counts characters.
     */
    const val CHIP_MIN_WIDTH = 120
    const val CHIP_HEIGHT = 34
    const val CHIP_MAX_LENGTH = 50
  }
}
