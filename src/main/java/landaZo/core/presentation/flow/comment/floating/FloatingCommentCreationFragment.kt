/*
 * Hosts a floating comment editor that reads CommentCreationArguments in onCreate, builds its
 * views in onViewCreated and sends clicks, text edits and lifecycle changes to the view model's
 * input as UI events. The view model's LiveData outputs and its mentions flow drive the post
 * button, progress, errors, avatar, length limit, initial text and mention suggestions. args must
 * be set in onCreate before onViewCreated reads it. Once a comment is created, it is handed to a
 * ConversationFragment in the same fragment manager so that fragment can scroll to it, and the
 * view model is then asked to close.
 */
package landaZo.core.presentation.flow.comment.floating

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import landaZo.common.conversation.comment.OWManipulateTextModel
import landaZo.common.customui.CustomizableViewType
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.databinding.LandazoCoreCommentCreationFloatingBinding
import landaZo.core.di.CoreComponent
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.Content
import landaZo.core.presentation.flow.LifecycleEvent
import landaZo.core.presentation.flow.comment.CommentCreationArguments
import landaZo.core.presentation.flow.comment.mentions.CustomDividerItemDecoration
import landaZo.core.presentation.flow.comment.mentions.UserMentionItem
import landaZo.core.presentation.flow.comment.mentions.UserMentionsAdapter
import landaZo.core.presentation.flow.comment.mentions.updateViewState
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment
import landaZo.core.presentation.mapper.toNewReplaceableSpanModel
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.utils.collectLatestLifecycleFlow
import landaZo.core.utils.showAvatarImage
import landaZo.core.utils.toHtmlSpan

internal class FloatingCommentCreationFragment :
    BaseFragment<
        LandazoCoreCommentCreationFloatingBinding,
        FloatingCommentCreationVM,
        FloatingCommentCreationVMContract,
        CommentCreationArguments,
        >(FloatingCommentCreationVM::class.java) {
    /**
     * Created in setupMentionsView, which runs after observeViewModel, so the mentions collector
     * uses a safe call, and a list that arrives while this is null is not submitted.
     */
    private var userMentionsAdapter: UserMentionsAdapter? = null

    /**
     * Assigned in onCreate, which throws if the arguments are missing, so every later reader sees
     * a value.
     */
    private lateinit var args: CommentCreationArguments

    /**
     * Passed to requestAccessoryView so the accessory view can rewrite the comment text while the
     * cursor keeps its distance from the end of the text.
     */
    private val externalRequestsCallback: OWCommentCreationRequestsCallback =
        object : OWCommentCreationRequestsCallback {
            override fun manipulateText(action: (OWManipulateTextModel) -> String) {
                val editText = binding.landazoCoreEtCommentText

                val text = editText.text.toString()
                val selectionEnd = editText.selectionEnd

                val manipulateText =
                    OWManipulateTextModel(
                        text = text,
                        cursorRange = IntRange(editText.selectionStart, selectionEnd),
                    )

                // Worked example: for "hello world" (11 chars) with the cursor at 5, diff is 6. If
                // action returns "hello big world" (15 chars), the cursor lands at 15 - 6 = 9. If
                // the new text is shorter than diff, the position is clamped to 0.
                val diff = text.length - selectionEnd

                val modifiedText = action(manipulateText)

                // setText fires the text watcher, so the post button state and AfterTextChanged
                // are sent again for the new text.
                editText.setText(modifiedText)
                editText.setSelection((editText.length() - diff).coerceAtLeast(minimumValue = 0))
            }
        }

    override fun getViewBinding(owInflater: LayoutInflater): LandazoCoreCommentCreationFloatingBinding =
        LandazoCoreCommentCreationFloatingBinding.inflate(owInflater)

    override fun inject(coreComponent: CoreComponent) {
        coreComponent.injectCommentCreationFloatingFragment(fragment = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args =
            getArgs() ?: throw IllegalArgumentException(
                "No arguments provided",
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Gives the view model the toolbar container and the text callback before it is
        // initialised with args. The observers are registered before the mentions adapter exists.
        viewModel.input.requestAccessoryView(
            layoutInflater,
            binding.bottomToolbarView,
            externalRequestsCallback,
        )
        viewModel.input.initWithArgs(args)
        setupOnClickListener()
        setupTextWatchers()
        observeViewModel()
        addOnBackPressedListener()
        setupMentionsView()

        // Focusing the field and showing the IME opens the keyboard as soon as the view appears. A
        // null insets controller makes the show call a no-op.
        binding.landazoCoreEtCommentText.requestFocus()

        WindowCompat
            .getInsetsController(
                requireActivity().window,
                binding.landazoCoreEtCommentText,
            )?.show(WindowInsetsCompat.Type.ime())
    }

    /**
     * onResume, onPause and onDestroyView each forward only a Lifecycle event to the view model
     * after the superclass call.
     */
    override fun onResume() {
        super.onResume()
        viewModel.input.onUIEvent(
            FloatingCommentCreationUIEvent.Lifecycle(
                event = LifecycleEvent.OnResume,
            ),
        )
    }

    override fun onPause() {
        super.onPause()
        viewModel.input.onUIEvent(
            FloatingCommentCreationUIEvent.Lifecycle(
                event = LifecycleEvent.OnPause,
            ),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.input.onUIEvent(
            FloatingCommentCreationUIEvent.Lifecycle(
                event = LifecycleEvent.OnDestroyView,
            ),
        )
    }

    private fun setupViews() {
        // Only the edit and reply actions fill the top info group and make it visible. Every other
        // action leaves that group unchanged.
        when (args.userAction) {
            UserActionEventType.EDIT_COMMENT ->
                setupUserActionInfoView(
                    editCommentInfo = args.editCommentInfo,
                )

            UserActionEventType.REPLY_COMMENT -> setupUserActionInfoView(args.replyCommentInfo)
            else -> {}
        }
    }

    /**
     * This overload is chosen by parameter type. A null reply info returns before any view is
     * touched. Otherwise the hint changes to a reply prompt, and the subheader shows the creator's
     * name, rendered from an HTML string as a span.
     */
    private fun setupUserActionInfoView(replyCommentInfo: ReplyCommentInfo?) {
        replyCommentInfo ?: return

        binding.landazoCoreEtCommentText.hint =
            getString(
                landaZo.core.R.string.landazo_core_type_your_reply,
            )
        binding.landazoCoreCommentUserActionTextPlaceholder.text =
            getString(
                landaZo.core.R.string.landazo_core_comment_creation_subheader_reply,
                replyCommentInfo.commentCreatorName,
            ).toHtmlSpan()
        binding.landazoCoreCommentUserActionIv.setImageResource(
            landaZo.core.R.drawable.landazo_core_ic_comment_reply,
        )
        binding.landazoCoreTopUserActionInfoGroup.visibility = View.VISIBLE
    }

    /**
     * Unlike the reply overload, this one keeps the existing hint and sets only the subheader, the
     * icon and the group's visibility.
     */
    private fun setupUserActionInfoView(editCommentInfo: EditCommentInfo?) {
        editCommentInfo ?: return
        binding.landazoCoreCommentUserActionTextPlaceholder.text =
            getString(
                landaZo.core.R.string.landazo_core_comment_creation_subheader_edit_comment,
            )
        binding.landazoCoreCommentUserActionIv.setImageResource(
            landaZo.core.R.drawable.landazo_core_ic_comment_edit,
        )
        binding.landazoCoreTopUserActionInfoGroup.visibility = View.VISIBLE
    }

    private fun setupOnClickListener() {
        // Hides any earlier error before the post is attempted again.
        binding.landazoCoreIvBtnPost.setOnClickListener {
            binding.errorView.hideView()
            onPostClicked()
        }
        // A tap on the root view, outside the inner controls, is treated as a close request.
        binding.root.setOnClickListener {
            viewModel.input.onUIEvent(FloatingCommentCreationUIEvent.OnCloseAction)
        }
        // Hides the info group locally and also tells the view model, so both sides drop the reply
        // or edit context.
        binding.landazoCoreCommentUserActionInfoClose.setOnClickListener {
            binding.landazoCoreTopUserActionInfoGroup.visibility = View.GONE
            viewModel.input.onUIEvent(FloatingCommentCreationUIEvent.OnCommentInfoCloseClicked)
        }
        binding.avatar.avatarImage.setOnClickListener {
            viewModel.input.onUIEvent(FloatingCommentCreationUIEvent.OnProfileClicked)
        }
        // Retry goes through the same path as the post button, with the current args.
        binding.errorView.setOnRetryListener {
            onPostClicked()
        }
    }

    private fun setupTextWatchers() {
        binding.landazoCoreEtCommentText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                // Recomputes the post button state from the full text on every change.
                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    updatePostButtonStateIfNeeded()
                }

                // A null editable is ignored. Otherwise the live Editable and the cursor end are
                // passed on, which lets the view model work on the text around the cursor.
                override fun afterTextChanged(editable: Editable?) {
                    editable ?: return
                    viewModel.input.onUIEvent(
                        FloatingCommentCreationUIEvent.AfterTextChanged(
                            editable,
                            binding.landazoCoreEtCommentText.selectionEnd,
                        ),
                    )
                }
            },
        )
    }

    private fun updatePostButtonStateIfNeeded() {
        viewModel.input.updatePostButtonStateIfNeeded(
            message = binding.landazoCoreEtCommentText.text.toString(),
        )
    }

    @Suppress("LongMethod")
    private fun observeViewModel() {
        observe(viewModel.output.brandColorLiveData) { configBrandColor ->
            setupPostButtonColor(configBrandColor)
        }

        observe(viewModel.output.userPostLiveData) { updatePostButtonStateIfNeeded() }

        // The emitted value is a string resource id, resolved here into the error message.
        observe(viewModel.output.errorRequestFailedLiveData) {
            binding.errorView.showView(
                getString(it),
            )
        }
        // Clears the field, then passes the comment to the first ConversationFragment found in the
        // parent fragment manager so it scrolls to the comment. If none is found, the scroll is
        // skipped but the close is still requested.
        observe(
            viewModel.output.commentCreatedOrReplyLiveData,
        ) { writtenComment ->
            binding.landazoCoreEtCommentText.setText("")
            parentFragmentManager.fragments
                .find { it is ConversationFragment }
                ?.also { fragment ->
                    (fragment as ConversationFragment).setPendingScrollingComment(
                        writtenComment,
                        applyScrollPosition = true,
                    )
                }

            viewModel.input.onUIEvent(FloatingCommentCreationUIEvent.OnCloseAction)
        }
        observe(
            viewModel.output.autoRejectedCommentLiveData,
        ) {
            viewModel.input.onUIEvent(FloatingCommentCreationUIEvent.OnCloseAction)
        }
        observe(viewModel.output.progressLiveData) { showProgress ->
            binding.progressBar.visibility =
                if (showProgress) View.VISIBLE else View.GONE
            binding.landazoCoreIvBtnPost.visibility =
                if (showProgress) View.GONE else View.VISIBLE
        }
        // A disabled button is drawn at half opacity and also stops taking clicks.
        observe(viewModel.output.postButtonStateEnabledLiveData) { isEnabled ->
            if (isEnabled) {
                binding.landazoCoreIvBtnPost.alpha = 1.0f
            } else {
                binding.landazoCoreIvBtnPost.alpha = 0.5f
            }
            binding.landazoCoreIvBtnPost.isEnabled = isEnabled
        }
        observe(viewModel.output.userLiveData) { user ->
            requireContext().showAvatarImage(
                imageId = user.imageId,
                imageView = binding.avatar.avatarImage,
            )
        }
        // A value of -1 leaves the existing filters unchanged. Any other value replaces the whole
        // filters array with a single LengthFilter, which removes any filters set before.
        observe(viewModel.output.configModelLiveData) { configModel ->
            binding.avatar.avatarOnlineIndicator.visibility =
                if (!configModel.disableOnlineDotIndicator) View.VISIBLE else View.GONE
            // -1 means the comment length is not limited
            if (configModel.maxCommentTextLength != -1) {
                binding.landazoCoreEtCommentText.filters =
                    arrayOf(
                        InputFilter.LengthFilter(
                            configModel.maxCommentTextLength,
                        ),
                    )
            }
        }
        // The pre-draw listener defers the scroll to the top and the size-based state update until
        // the new list has been laid out. It removes itself, so it runs once per emission.
        // Returning true lets that frame draw.
        collectLatestLifecycleFlow(viewModel.output.mentionsFlow) { mentionsList ->
            userMentionsAdapter?.submitList(mentionsList)
            val fragment = this@FloatingCommentCreationFragment

            binding.mentionsRecyclerView.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        fragment.binding.mentionsRecyclerView.scrollToPosition(0)
                        fragment.binding.mentionsRecyclerView.updateViewState(mentionsList.size)
                        binding.mentionsRecyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                },
            )
        }
        // Fills the editor from the view model's initial content items, such as the existing text
        // of an edited comment.
        observe(viewModel.output.initialTextData) {
            setupInputText(it)
        }
    }

    private fun addOnBackPressedListener() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view. Because it starts
        // enabled, back presses are consumed here and become close requests.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(
                true,
            ) {
                override fun handleOnBackPressed() {
                    viewModel.input.onUIEvent(FloatingCommentCreationUIEvent.OnCloseAction)
                }
            },
        )
    }

    /**
     * Tints the post icon with the brand colour first, then lets the view model apply any further
     * customisation for the current light or dark theme.
     */
    private fun setupPostButtonColor(configBrandColor: Int) {
        binding.landazoCoreIvBtnPost.setColorFilter(configBrandColor)
        viewModel.input.onUIEvent(
            FloatingCommentCreationUIEvent.CustomizeView(
                view = binding.landazoCoreIvBtnPost,
                type = CustomizableViewType.COMMENT_CREATION_ACTION_IMAGE_BUTTON,
                isDarkMode =
                    conversationOptions.theme.isDarkModeEnabled(
                        requireContext(),
                    ),
            ),
        )
    }

    /**
     * The activity, theme and thread flag come from the host and args, and the view model needs
     * them to submit the post.
     */
    private fun onPostClicked() {
        viewModel.input.onUIEvent(
            FloatingCommentCreationUIEvent.OnPostClicked(
                activityContext = requireActivity(),
                themeParams = args.conversationOptions.theme,
                isThread = args.isThread,
            ),
        )
    }

    private fun setupMentionsView() {
        userMentionsAdapter =
            UserMentionsAdapter { model ->
                onMentionClick(model)
            }
        binding.mentionsRecyclerView.layoutManager =
            LinearLayoutManager(
                requireContext(),
            )
        binding.mentionsRecyclerView.adapter = userMentionsAdapter
        binding.mentionsRecyclerView.addItemDecoration(
            CustomDividerItemDecoration(
                requireContext(),
                landaZo.core.R.drawable.landazo_core_divider,
            ),
        )
    }

    /**
     * Sets the spans from the content items, then sends the resulting text so the view model can
     * track the mention spans. The !! assumes the EditText's text is non-null after this.
     */
    private fun setupInputText(commentContentItems: List<Content>) {
        binding.landazoCoreEtCommentText.setInitialTextFromCommentContent(commentContentItems)
        viewModel.input.onUIEvent(
            FloatingCommentCreationUIEvent.OnTextSpanChanged(
                binding.landazoCoreEtCommentText.text!!,
            ),
        )
    }

    /**
     * If the mention cannot be inserted, addNewUserMention reports it through onFailed.
     * OnMentionClicked is sent either way, with the text as it stands after the attempt.
     */
    private fun onMentionClick(model: UserMentionItem) {
        binding.landazoCoreEtCommentText.addNewUserMention(
            model = model.toNewReplaceableSpanModel(),
            onFailed = {
                viewModel.input.onUIEvent(
                    FloatingCommentCreationUIEvent.OnAddMentionFailed,
                )
            },
        )

        viewModel.input.onUIEvent(
            FloatingCommentCreationUIEvent.OnMentionClicked(
                inputText = binding.landazoCoreEtCommentText.text!!,
            ),
        )
    }
}
