/*
 * Shows one comment thread as a scrollable list and passes every user gesture to CommentThreadVM
 * as a CommentThreadUIEvent. The fragment keeps almost no logic of its own. onCreate hands the
 * parcelled Arguments to the view model before building the ConversationAdapter. onViewCreated
 * then wires the list, the refresh, retry and back controls, and observers that push view-model
 * output into the adapter, the list flipper, menus, dialogs and custom tabs. The adapter is the
 * shared state: observers feed it data, and its item callbacks feed actions back into the view
 * model.
 */
package landaZo.core.presentation.flow.commentThread

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import landaZo.common.customui.CustomizableViewType
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.databinding.LandazoCoreFragmentCommentThreadBinding
import landaZo.core.di.CoreComponent
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.presentation.flow.conversation.adapters.ConversationAdapter
import landaZo.core.sample.ui.base.BaseArgs
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.utils.openChromeCustomTab
import landaZo.core.utils.showAlertDialog
import landaZo.core.utils.showCommentAction
import landaZo.core.utils.showSharedMenu

internal class CommentThreadFragment :
    BaseFragment<LandazoCoreFragmentCommentThreadBinding, CommentThreadVM, CommentThreadVMContract, CommentThreadFragment.Arguments>(
        CommentThreadVM::class.java
    ) {

    private var conversationAdapter: ConversationAdapter? = null
    override fun getViewBinding(inflater: LayoutInflater): LandazoCoreFragmentCommentThreadBinding =
        LandazoCoreFragmentCommentThreadBinding.inflate(inflater)

    override fun inject(coreComponent: CoreComponent) {
        coreComponent.injectCommentThreadFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment opened without Arguments fails at once here rather than later with a null
        // post or comment id.
        val args = getArgs() ?: throw IllegalArgumentException("No arguments provided")
        viewModel.inputs.initWithArgs(args, this)
        // The adapter is built here, before any view exists, so setupViews and the observers
        // always find it set; after initWithArgs, so it gets the caller's options.
        initAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.setupRefreshLayout()
        binding.setupViews()
        binding.setupObservers()
        setupCustomViews()
    }

    private fun setupToolbar() {
        binding.landazoToolbar.toolbarTitle.text = getString(R.string.landazo_core_replies)
    }

    private fun initAdapter() {
        val errorHandler = viewModel.outputs.errorHandler
        val conversationOptions = viewModel.outputs.conversationOptions
        // The lambdas read viewModel.outputs each time the adapter calls them, not once now, so
        // the adapter sees the view model's current labels, translation overrides, voting data and
        // online-dot flag.
        conversationAdapter = ConversationAdapter(
            { action: CommentsAction ->
                onItemActionClick(action)
            },
            conversationOptions,
            { },
            errorHandler,
            { commentLabels ->
                viewModel.outputs.getCommentLabelConfigForCommentLabels(
                    commentLabels
                )
            },
            { viewModel.outputs.translationTextOverrides },
            { null },
            { viewModel.outputs.votingData },
            { viewModel.outputs.disableOnlineDotIndicator }
        )
    }

    private fun LandazoCoreFragmentCommentThreadBinding.setupRefreshLayout() {
        // Pull-to-refresh only sends an event; the spinner is cleared by the stopRefresh observer
        // below.
        srThread.setOnRefreshListener {
            viewModel.inputs.onUIEvent(CommentThreadUIEvent.OnConversationRefresh)
        }
    }

    private fun LandazoCoreFragmentCommentThreadBinding.setupViews() {
        // Change animations are turned off after this block, so an item redrawn in place by a data
        // update does not cross-fade.
        rvThread.apply {
            setHasFixedSize(true)
            adapter = conversationAdapter
            layoutManager = LinearLayoutManager(requireContext())
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        errorView.btnRetry.setOnClickListener {
            viewModel.inputs.onUIEvent(CommentThreadUIEvent.OnConversationRetry)
        }

        landazoToolbar.ivBack.setOnClickListener {
            viewModel.inputs.onUIEvent(CommentThreadUIEvent.OnBackClicked)
        }
    }

    private fun LandazoCoreFragmentCommentThreadBinding.setupObservers() {
        viewModel.outputs.brandColorLiveData.observe(viewLifecycleOwner) {
            conversationAdapter?.setBrandColor(it)
        }
        viewModel.outputs.commentsViewModeling.observe(viewLifecycleOwner) { items ->
            conversationAdapter?.updateCommentsData(items)
            // An empty list does not switch the flipper, so an error page already shown stays
            // visible until items arrive or showError turns false.
            if (items.isNotEmpty()) {
                listFlipper.displayedChild = VIEW_LIST
            }
        }
        viewModel.outputs.indexForHighlight.observe(viewLifecycleOwner) {
            // These event observers act only when contentIfNotHandled returns non-null; otherwise
            // the handler does nothing.
            it.contentIfNotHandled?.let {
                highlightComment(it)
            }
        }
        viewModel.outputs.openUrlInCustomTab.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { url -> requireContext().openChromeCustomTab(url) }
        }
        viewModel.outputs.readOnly.observe(viewLifecycleOwner) {
            conversationAdapter?.setReadOnly(it)
        }
        viewModel.outputs.commentMenu.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { comment ->
                viewModel.outputs.getCommentMenuActions(comment, requireContext())
                    .also { actions ->
                        requireActivity().showCommentAction(
                            comment.anchor,
                            actions,
                            {
                                // Closing the popup tells the view model which comment's menu was
                                // dismissed.
                                viewModel.inputs.onUIEvent(
                                    CommentThreadUIEvent.OnCommentMenuClosed(
                                        comment.comment
                                    )
                                )
                            },
                            0
                        )
                    }
            }
        }

        viewModel.outputs.showDialog.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { dialogModel ->
                requireActivity().showAlertDialog(dialogModel)
            }
        }
        viewModel.outputs.shareLink.observe(viewLifecycleOwner) { link ->
            link.contentIfNotHandled?.let { requireActivity().showSharedMenu(it) }
        }

        // A user with a null id leaves the adapter's current user id unchanged.
        viewModel.outputs.userLiveData.observe(viewLifecycleOwner) { user ->
            user.id?.let { conversationAdapter?.setUserId(it) }
        }

        viewModel.outputs.stopRefresh.observe(viewLifecycleOwner) {
            // Any emission ends the refresh spinner, whatever value it carries.
            srThread.isRefreshing = false
        }
        viewModel.outputs.showError.observe(viewLifecycleOwner) { show ->
            listFlipper.displayedChild = if (show) VIEW_ERROR else VIEW_LIST
        }
    }

    private fun setupCustomViews() {
        customizeView(
            view = binding.landazoToolbar.toolbarTitle,
            type = CustomizableViewType.NAVIGATION_TITLE_TEXT_VIEW
        )
        customizeView(
            view = binding.landazoToolbar.ivBack,
            type = CustomizableViewType.NAVIGATION_BACK_IMAGE_VIEW
        )
        customizeView(
            view = binding.landazoToolbar.toolbar,
            type = CustomizableViewType.NAVIGATION_TOOLBAR_VIEW
        )
    }

    private fun onItemActionClick(action: CommentsAction) {
        // REPLY gets its own event with only the comment; every other action type goes through
        // HandleCommentAction along with a context and the theme.
        if (action.commentsActionType === CommentsActionType.REPLY) {
            viewModel.inputs.onUIEvent(CommentThreadUIEvent.OnReplyClicked(action.comment))
        } else {
            viewModel.inputs.onUIEvent(CommentThreadUIEvent.HandleCommentAction(requireContext(), action, viewModel.outputs.conversationOptions.theme))
        }
    }

    /**
     * Waits one second before acting, presumably so the list has laid out its items; the coroutine
     * runs on the main dispatcher, so touching views here is on the UI thread. It ends with the
     * view, so a late highlight never touches a destroyed binding.
     */
    private fun highlightComment(index: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000L)
            // A cell that is fully on screen is highlighted at once; a cell that is off screen or
            // only partly visible is scrolled to first.
            if (isCellVisible(index)) {
                conversationAdapter?.highlightCell(index)
            } else {
                binding.rvThread.smoothScrollToPosition(index)
                // Highlight once the scroll to the cell has finished
                binding.rvThread.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Highlighting waits for the idle state, not each scroll step. The
                        // listener then removes itself, so a later user scroll does not highlight
                        // the cell again.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            conversationAdapter?.highlightCell(index)
                            binding.rvThread.removeOnScrollListener(this)
                        }
                    }
                })
            }
        }
    }

    private fun isCellVisible(index: Int): Boolean {
        // The cast depends on setupViews having installed a LinearLayoutManager on rvThread.
        val linearLayoutManager = (binding.rvThread.layoutManager as LinearLayoutManager)
        val firstCompletelyVisibleItemPosition =
            linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisibleItemPosition =
            linearLayoutManager.findLastCompletelyVisibleItemPosition()
        // Both bounds are inclusive. With cells 2 to 5 fully visible, index 4 gives true and index
        // 7 gives false. With no fully visible cell both finders return RecyclerView.NO_POSITION
        // (-1), so any real index gives false and the caller scrolls.
        return firstCompletelyVisibleItemPosition <= index && index <= lastCompletelyVisibleItemPosition
    }

    private fun customizeView(view: View, type: CustomizableViewType) {
        // Each customised view is sent with the dark-mode state read from the current context, so
        // the view model can style it for the active theme.
        val isDarkMode = conversationOptions.theme.isDarkModeEnabled(requireContext())
        viewModel.inputs.onUIEvent(CommentThreadUIEvent.CustomizeView(
            view = view,
            type = type,
            isDarkMode = isDarkMode
        ))
    }

    data class Arguments(
        override val postId: String,
        override val conversationOptions: ConversationOptions,
        val commentId: String,
    ) : BaseArgs, Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes postId, conversationOptions and commentId in a fixed order that createFromParcel
         * must read back in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(postId)
                writeParcelable(conversationOptions, flags)
                writeString(commentId)
            }
        }

        companion object CREATOR : Parcelable.Creator<Arguments> {
            /**
             * The !! on each read makes a parcel with a missing field throw here instead of
             * producing Arguments with null ids.
             */
            override fun createFromParcel(parcel: Parcel) = Arguments(
                parcel.readString()!!,
                parcel.readParcelable<ConversationOptions>(
                    Arguments::class.java.classLoader,
                )!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * These are child indexes of listFlipper: 0 is the list and 1 is the error view.
         */
        private const val VIEW_LIST = 0
        private const val VIEW_ERROR = 1
    }
}
