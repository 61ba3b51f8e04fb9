/*
 * Binds the comment creation screen to CommentCreationVM. It reads its arguments in onCreate,
 * hands them to the view model once the view exists, and then wires listeners and observers. Input
 * flows one way, as CommentCreationUIEvent values or direct input calls. Outputs flow back as
 * LiveData and a mentions flow that set text, visibility, enabled state and dialogs. The post
 * button's state is recomputed from the current text, nickname and label count whenever any of
 * these changes, and also on user post data, image loading or media removal. Camera capture uses
 * the deprecated permission and activity-result callbacks, and a created or auto-rejected comment
 * closes the screen.
 */
package landaZo.core.presentation.flow.comment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import landaZo.common.customui.CustomizableViewType
import landaZo.core.LandaZoPermissionsManager
import landaZo.core.databinding.LandazoCoreFragmentCommentCreationBinding
import landaZo.core.di.CoreComponent
import landaZo.core.presentation.flow.LifecycleEvent
import landaZo.core.presentation.flow.comment.mentions.UserMentionItem
import landaZo.core.presentation.flow.comment.mentions.UserMentionsAdapter
import landaZo.core.presentation.mapper.toNewReplaceableSpanModel
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.utils.collectLatestLifecycleFlow
import landaZo.core.utils.hideKeyboard
import landaZo.core.utils.showAlertDialog
import landaZo.core.utils.showAnimationContent
import landaZo.core.utils.showArticleImage
import landaZo.core.utils.showAvatarImage
import landaZo.core.view.CommentLabel

/**
 * The regular and light comment creation screen: text with mentions, nickname for guests, labels,
 * GIF and camera image, and the post button. The state lives in [CommentCreationVM].
 */
internal class CommentCreationFragment :
    BaseFragment<
        LandazoCoreFragmentCommentCreationBinding,
        CommentCreationVM,
        CommentCreationVMContract,
        CommentCreationArguments,
        >(CommentCreationVM::class.java) {

    /**
     * Set in onCreate, before onViewCreated reads it. Missing arguments throw there, so view setup
     * never runs without them.
     */
    private lateinit var args: CommentCreationArguments
    /**
     * Created in setupMentionsView, which runs before observeViewModel, so it already exists when
     * the mentions flow starts collecting.
     */
    private var userMentionsAdapter: UserMentionsAdapter? = null

    override fun getViewBinding(owInflater: LayoutInflater): LandazoCoreFragmentCommentCreationBinding =
        LandazoCoreFragmentCommentCreationBinding.inflate(owInflater)

    override fun inject(coreComponent: CoreComponent) {
        coreComponent.injectCommentCreationFragment(fragment = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getArgs returning null makes fragment creation fail with IllegalArgumentException.
        args = getArgs() ?: throw IllegalArgumentException("No arguments provided")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last argument marks a large screen, meaning smallestScreenWidthDp is 600 or more. A
        // 600dp tablet passes; a 411dp phone does not.
        viewModel.inputs.initWithArgs(
            args,
            args.createCommentInfo,
            resources.configuration.smallestScreenWidthDp >= LARGE_SCREEN_WIDTH_DP
        )
        // The order matters: the adapter must exist before observeViewModel starts collecting
        // mentions.
        setupMentionsView()
        setupListeners()
        observeViewModel()
        // Bound to viewLifecycleOwner, so the callback is removed with the view. Because it is
        // created enabled, every system back press becomes an OnBackPressed event carrying the
        // current text, and the view model decides whether to leave.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.inputs.onUIEvent(
                        CommentCreationUIEvent.OnBackPressed(binding.commentInput.commentText.text.toString())
                    )
                }
            }
        )
        // Focus goes to the comment text as soon as the view is set up.
        binding.commentInput.commentText.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // Forwarded after super, so the base fragment's own handling runs first.
        viewModel.inputs.onUIEvent(CommentCreationUIEvent.Lifecycle(LifecycleEvent.OnResume))
    }

    override fun onPause() {
        super.onPause()
        viewModel.inputs.onUIEvent(CommentCreationUIEvent.Lifecycle(LifecycleEvent.OnPause))
    }

    /**
     * Recomputes the post button from the current text, nickname and number of chosen labels.
     */
    fun updatePostButtonStateIfNeeded() {
        // A field with no Editable passes null for its text.
        viewModel.inputs.updatePostButtonStateIfNeeded(
            binding.commentInput.commentText.text?.toString(),
            binding.nicknameInput.etNickname.text?.toString(),
            binding.landazoCoreCommentLabels.selectedLabelsCount
        )
    }

    private fun setupListeners() {
        // On every text change, the button state is recomputed and a typing signal is sent through
        // the concrete CommentCreationVM type. After the change, the Editable and the cursor end
        // go to the view model as AfterTextChanged.
        binding.commentInput.commentText.setTextChangeCallbacks(
            onTextChanged = {
                updatePostButtonStateIfNeeded()
                (viewModel as CommentCreationVM).startUserTyping()
            },
            afterTextChanged = { editable ->
                viewModel.inputs.onUIEvent(
                    CommentCreationUIEvent.AfterTextChanged(editable, binding.commentInput.commentText.selectionEnd)
                )
            }
        )
        binding.nicknameInput.etNickname.doAfterTextChanged { updatePostButtonStateIfNeeded() }
        // A label change sends the full set of selected ids and then recomputes the button,
        // because the label count is one of its inputs.
        binding.landazoCoreCommentLabels.setSelectedLabelsCountChangedListener {
            viewModel.inputs.onUIEvent(
                CommentCreationUIEvent.OnSelectedLabelsChanged(binding.landazoCoreCommentLabels.getSelectedLabelIds())
            )
            updatePostButtonStateIfNeeded()
        }
        // The post event carries everything the view model needs to post: the nickname, the
        // activity, the theme and whether this is a thread.
        binding.landazoCoreBtnPost.setOnClickListener {
            viewModel.inputs.onUIEvent(
                CommentCreationUIEvent.OnPostClicked(
                    nickname = binding.nicknameInput.etNickname.text?.toString(),
                    activityContext = requireActivity(),
                    themeParams = args.conversationOptions.theme,
                    isThread = args.isThread
                )
            )
        }
        binding.nicknameInput.btnLogin.setOnClickListener {
            viewModel.inputs.onUIEvent(
                CommentCreationUIEvent.OnLoginClicked(requireActivity(), args.conversationOptions.theme)
            )
        }
        // The close button sends the same event as system back, so both leave the screen the same
        // way.
        binding.btnClose.setOnClickListener {
            viewModel.inputs.onUIEvent(
                CommentCreationUIEvent.OnBackPressed(binding.commentInput.commentText.text.toString())
            )
        }
        binding.articlePreview.root.setOnClickListener {
            viewModel.inputs.onUIEvent(CommentCreationUIEvent.OnArticleHeaderClicked)
        }
        binding.btnGif.setOnClickListener { viewModel.inputs.onUIEvent(CommentCreationUIEvent.OpenGifClicked) }
        binding.btnCamera.setOnClickListener { onCameraClicked() }
        // Removing media notifies the view model, hides the preview and its remove button, and
        // recomputes the button, since media can affect whether posting is allowed.
        binding.landazoCoreIvRemoveMediaContent.setOnClickListener {
            viewModel.inputs.onUIEvent(CommentCreationUIEvent.OnGifOrImageRemoved)
            showMedia(false)
            updatePostButtonStateIfNeeded()
        }
    }

    @Suppress("LongMethod")
    private fun observeViewModel() {
        val outputs = viewModel.outputs
        // The brand color is applied first. The button is then passed back in a CustomizeView
        // event, together with the theme's dark-mode flag.
        observe(outputs.brandColorLiveData) { color ->
            binding.landazoCoreBtnPost.setBackgroundColor(color)
            viewModel.inputs.onUIEvent(
                CommentCreationUIEvent.CustomizeView(
                    binding.landazoCoreBtnPost,
                    CustomizableViewType.COMMENT_CREATION_ACTION_BUTTON,
                    args.conversationOptions.theme.isDarkModeEnabled(requireContext())
                )
            )
        }
        observe(outputs.configLiveData) { viewModel.inputs.setupConfiguration(it) }
        observe(outputs.userLiveData) { user ->
            requireContext().showAvatarImage(user.imageId, binding.commentInput.avatar.avatarImage)
        }
        // Only the arrival of new user post data matters here; its value is unused, and the button
        // is recomputed from the current fields.
        observe(outputs.userPostLiveData) { updatePostButtonStateIfNeeded() }
        // After the initial text is placed, the resulting Editable is reported so the view model
        // works from the same spans the field shows.
        observe(outputs.initialTextData) { contents ->
            binding.commentInput.commentText.setInitialTextFromCommentContent(contents)
            binding.commentInput.commentText.text?.let {
                viewModel.inputs.onUIEvent(CommentCreationUIEvent.OnTextSpanChanged(it))
            }
        }
        observe(outputs.commentHintLiveData) { binding.commentInput.commentText.hint = it }
        observe(outputs.descriptionLiveData) { binding.subheader.tvLabel.text = it }
        observe(outputs.subheaderVisibilityLiveData) { binding.subheader.root.visibility = visibleIf(it) }
        observe(outputs.articleHeaderData) { info ->
            binding.articlePreview.tvArticle.text = info?.articleTitle
            requireContext().showArticleImage(info?.articleImageUrl, binding.articlePreview.ivArticle)
        }
        observe(outputs.articleHeaderVisibility) { binding.articlePreview.root.visibility = visibleIf(it) }
        // With a null message, the reply preview is hidden and its text cleared.
        observe(outputs.articleReplyMessageLiveData) { message ->
            binding.replyPreview.text = message
            binding.replyPreview.visibility = visibleIf(message != null)
        }
        observe(outputs.updatePostButtonTextLiveData) { binding.landazoCoreBtnPost.text = it }
        // A disabled button is drawn at half opacity (DISABLED_ALPHA 0.5).
        observe(outputs.postButtonStateEnabledLiveData) { isEnabled ->
            binding.landazoCoreBtnPost.isEnabled = isEnabled
            binding.landazoCoreBtnPost.alpha = if (isEnabled) 1.0f else DISABLED_ALPHA
        }
        observe(outputs.progressLiveData) { binding.landazoCoreFlProgress.visibility = visibleIf(it) }
        observe(outputs.showNicknameLiveData) { binding.nicknameInput.root.visibility = visibleIf(it) }
        observe(outputs.showLoginButtonLiveData) { binding.nicknameInput.btnLogin.visibility = visibleIf(it) }
        observe(outputs.shouldDisplayCounterTextLiveData) { binding.landazoCoreCounter.visibility = visibleIf(it) }
        observe(outputs.counterTextLiveData) { binding.landazoCoreCounter.text = it }
        // Replaces all input filters with a single length filter. For example, 1000 caps both
        // typing and pasting at 1000 characters, and any other filter that was on the field is
        // dropped.
        observe(outputs.maxCommentTextLengthLiveData) { maxLength ->
            binding.commentInput.commentText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        observe(outputs.gifButtonVisibility) { binding.btnGif.visibility = visibleIf(it) }
        // These flags are inverted: true hides the camera button and the online dot.
        observe(outputs.disableImageButtonLiveData) { binding.btnCamera.visibility = visibleIf(!it) }
        observe(outputs.disableOnlineDotIndicatorLiveData) {
            binding.commentInput.avatar.avatarOnlineIndicator.visibility = visibleIf(!it)
        }
        // A null rating shows nothing. The dialog opens only if giphyProviderLiveData already
        // holds a provider at this moment.
        observe(outputs.showGiphyFragmentLiveData) { rating ->
            rating ?: return@observe
            outputs.giphyProviderLiveData.value?.showGiphyDialog(
                childFragmentManager,
                rating,
                CommentCreationGifSelectionListener(this)
            )
        }
        // The chosen media's original URL is shown, and the media preview is revealed.
        observe(outputs.giphyMediaLiveData) { media ->
            media ?: return@observe
            requireContext().showAnimationContent(media.original.url, binding.landazoCoreIvContentImage.imageView)
            showMedia(true)
        }
        // Both the spinner and the button state follow the image upload state.
        observe(outputs.imageLoadingLiveData) { isLoading ->
            binding.landazoCoreImageProgressBar.visibility = visibleIf(isLoading)
            updatePostButtonStateIfNeeded()
        }
        // When editing, the comment's existing labels are preselected.
        observe(outputs.editCommentLiveData) { info ->
            binding.landazoCoreCommentLabels.setSelectedLabels(info.labels?.ids)
        }
        // Visibility is set before the null return, so a null config hides a label view that was
        // shown earlier.
        observe(outputs.commentLabelsConfigLiveData) { config ->
            binding.landazoCoreCommentLabels.visibility = visibleIf(config != null)
            config ?: return@observe
            binding.landazoCoreCommentLabels.configureLabelViews(
                config.labelConfigs.map { CommentLabel.Params(it.id, it.text, it.colorInt, it.imageUrlString) },
                config.guidelineText,
                config.minSelected,
                config.maxSelected,
                args.conversationOptions.theme
            )
        }
        // Shows a plain dialog with the string resource the view model supplies and an OK button.
        observe(outputs.errorRequestFailedLiveData) { messageId ->
            requireContext().showAlertDialog(
                landaZo.core.domain.model.ConversationDialogData(
                    message = getString(messageId),
                    positiveButtonText = getString(android.R.string.ok)
                )
            )
        }
        observe(outputs.showDialogLiveData) { event ->
            event.contentIfNotHandled?.let { requireContext().showAlertDialog(it) }
        }
        observe(outputs.hideKeyboardLiveData) { event ->
            event.contentIfNotHandled?.let { binding.commentInput.commentText.hideKeyboard() }
        }
        // Both a created comment and an auto-rejected comment close the screen.
        observe(outputs.commentCreatedOrReplyLiveData) { close() }
        observe(outputs.autoRejectedCommentLiveData) { close() }
        collectLatestLifecycleFlow(outputs.mentionsFlow) { mentions ->
            userMentionsAdapter?.submitList(mentions)
            // Waits for the list's next layout after submitList. The listener removes itself at
            // once, so it runs a single time per emission, then runs
            // CommentCreationPreDrawRunnable with this emission's mentions. Returning true lets
            // that frame draw.
            binding.mentionsRecyclerView.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        binding.mentionsRecyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                        CommentCreationPreDrawRunnable(binding.mentionsRecyclerView, this@CommentCreationFragment, mentions).run()
                        return true
                    }
                }
            )
        }
    }

    private fun setupMentionsView() {
        userMentionsAdapter = UserMentionsAdapter { onMentionClick(it) }
        binding.mentionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.mentionsRecyclerView.adapter = userMentionsAdapter
    }

    private fun onMentionClick(item: UserMentionItem) {
        val editText = binding.commentInput.commentText
        // If the mention cannot be inserted, only OnAddMentionFailed is sent.
        editText.addNewUserMention(item.toNewReplaceableSpanModel()) {
            viewModel.inputs.onUIEvent(CommentCreationUIEvent.OnAddMentionFailed)
        }
        // The field's text, including the mention just added, is then reported.
        editText.text?.let { viewModel.inputs.onUIEvent(CommentCreationUIEvent.OnMentionClicked(it)) }
    }

    private fun onCameraClicked() {
        val activity = requireActivity()
        // With permission, this starts the capture; without it, it asks for the
        // CREATE_COMMENT_CAMERA permissions under REQUEST_CAMERA_PERMISSION.
        if (viewModel.outputs.isCameraPermissionGranted(activity)) {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE)
        } else {
            @Suppress("DEPRECATION")
            requestPermissions(
                arrayOf(*LandaZoPermissionsManager.PermissionsRequestType.CREATE_COMMENT_CAMERA.neededPermissions),
                REQUEST_CAMERA_PERMISSION
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are ignored here.
        if (requestCode != REQUEST_CAMERA_PERMISSION) return
        // Permission is checked again instead of reading grantResults. A grant re-enters
        // onCameraClicked, which now starts the capture; a denial asks the view model to show its
        // camera alert.
        if (viewModel.outputs.isCameraPermissionGranted(requireActivity())) {
            onCameraClicked()
        } else {
            viewModel.inputs.onUIEvent(CommentCreationUIEvent.ShowCameraNonNativeAlert(requireActivity()))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // ACTION_IMAGE_CAPTURE without an output URI returns a small bitmap in the "data" extra.
        // Any other result, or a missing bitmap, leaves the screen unchanged.
        val bitmap = data?.extras?.get("data") as? Bitmap
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK && bitmap != null) {
            binding.landazoCoreIvContentImage.imageView.setImageBitmap(bitmap)
            showMedia(true)
            viewModel.inputs.onUIEvent(CommentCreationUIEvent.OnImageSelected(bitmap))
        }
    }

    /**
     * The preview and its remove button are always shown or hidden together.
     */
    private fun showMedia(isShown: Boolean) {
        binding.landazoCoreIvContentImage.root.visibility = visibleIf(isShown)
        binding.landazoCoreIvRemoveMediaContent.visibility = visibleIf(isShown)
    }

    /**
     * Leaves the screen through the view model; the deprecated stand-alone activity is finished as well.
     */
    private fun close() {
        // The view model is told first, then the hosting activity is finished if it is
        // CommentCreationActivity; any other host is left open.
        viewModel.inputs.onUIEvent(CommentCreationUIEvent.OnCloseAction)
        (activity as? CommentCreationActivity)?.finish()
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no space in the layout.
     */
    private fun visibleIf(isVisible: Boolean): Int = if (isVisible) View.VISIBLE else View.GONE

    companion object {
        private const val LARGE_SCREEN_WIDTH_DP = 600
        private const val DISABLED_ALPHA = 0.5f
        /**
         * Request codes: REQUEST_IMAGE_CAPTURE is matched in onActivityResult, and
         * REQUEST_CAMERA_PERMISSION in onRequestPermissionsResult.
         */
        private const val REQUEST_IMAGE_CAPTURE = 2
        private const val REQUEST_CAMERA_PERMISSION = 1
    }
}
