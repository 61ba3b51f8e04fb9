/*
 * Runs the report-reasons submit screen: a list of reasons, an optional additional-info box,
 * submit and cancel buttons, and a description that can carry a community-guidelines link.
 * Arguments are read in onCreate and handed to the screen view model in onViewCreated. User
 * actions flow into that view model, or into the activity-scoped shared view model, as UI events.
 * Its outputs are collected back into the views, so setupView must run before setupFlowCollectors,
 * because the collectors use the lateinit view fields. The shared view model supplies the entered
 * text and the selected reason, and it is told of each reason the user picks.
 */
package landaZo.core.presentation.flow.reportreasons.screens.submit

import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.filter
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreFragmentReportReasonsSubmitBinding
import landaZo.core.di.CoreComponent
import landaZo.core.presentation.flow.LifecycleEvent
import landaZo.core.presentation.flow.reportreasons.ReportReasonsActivity
import landaZo.core.presentation.flow.reportreasons.ReportReasonsSharedVM
import landaZo.core.presentation.flow.reportreasons.ReportReasonsVMContract
import landaZo.core.presentation.flow.reportreasons.ReportUIEvent
import landaZo.core.presentation.flow.reportreasons.extras.ReportReasonsArgs
import landaZo.core.presentation.flow.reportreasons.models.ReportReason
import landaZo.core.presentation.flow.reportreasons.showErrorDialog
import landaZo.core.presentation.flow.reportreasons.state.ReasonsSubmitButtonState
import landaZo.core.presentation.flow.reportreasons.state.ReportScreenState
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.utils.collect
import landaZo.core.utils.collectLatestLifecycleFlow
import landaZo.core.utils.gone
import landaZo.core.utils.openChromeCustomTab
import landaZo.core.utils.visible
import landaZo.core.view.wrapWithBrandColor

internal class ReportReasonsSubmitFragment :
    BaseFragment<LandazoCoreFragmentReportReasonsSubmitBinding, ReportReasonsSubmitVM, ReportReasonsSubmitVMContract, ReportReasonsArgs>(
        ReportReasonsSubmitVM::class.java
    ) {

    /**
     * Set in onCreate, before any view setup reads it.
     */
    private lateinit var args: ReportReasonsArgs

    /**
     * Looked up on every access; ViewModelProvider scoped to the activity hands back the same
     * instance each time, so each access reaches the same shared state.
     */
    private val activityViewModel: ReportReasonsVMContract
        get() = ViewModelProvider(requireActivity())[ReportReasonsSharedVM::class.java]

    /**
     * Built only once a non-null screen state arrives from screenStateWithBrandColorStateFlow, so
     * the reasons list collector must check that it is initialized.
     */
    private lateinit var reasonsAdapter: ReasonsAdapter

    private lateinit var editTextLayout: View
    private lateinit var editText: EditText
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnSubmit: Button
    private lateinit var submitProgressBar: ProgressBar
    private lateinit var btnCancel: Button
    private lateinit var tvTitle: TextView

    override fun getViewBinding(owInflater: LayoutInflater) =
        LandazoCoreFragmentReportReasonsSubmitBinding.inflate(owInflater)

    override fun inject(coreComponent: CoreComponent) {
        coreComponent.injectReportReasonsSubmitFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle fails fast here, since the toolbar, the description text and
        // the view model all need args.
        args = getArgs() ?: throw IllegalArgumentException("No arguments provided")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupView()
        setupOnClickListeners()
        addBackPressListener()
        setupFlowCollectors()
        setupToolbar()
        setupTextView(args)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Informs the shared activity view model that this screen is going away.
        activityViewModel.inputs.onUIEvent(ReportUIEvent.Lifecycle(LifecycleEvent.OnDestroyView))
    }

    private fun initViewModel() {
        viewModel.inputs.initWithArgs(args)
    }

    private fun setupView() {
        val editBox = binding.landazoCoreItemReportReasonsSubmitEditText
        editTextLayout = editBox.root
        editText = editBox.landazoCoreAdditionalInfoEdittext
        recyclerView = binding.landazoCoreReportReasonsRv
        val button = binding.landazoCoreReportReasonsButtons
        btnSubmit = button.landazoCoreSubmitButtonSubmit
        submitProgressBar = button.landazoCoreSubmitProgressBar
        btnCancel = button.landazoCoreSubmitButtonCancel
        tvTitle = binding.landazoCoreReportReasonsTvTitle
        // Returning true consumes every touch, so the EditText's own touch handling never runs;
        // only ACTION_DOWN is forwarded to the view model, which decides what to do with a tap on
        // the box.
        editText.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                viewModel.inputs.onUIEvent(ReportSubmitUIEvent.OnEditTextClick)
            }
            true
        }
    }

    private fun setupOnClickListeners() {
        btnSubmit.setOnClickListener {
            viewModel.inputs.onUIEvent(ReportSubmitUIEvent.OnSubmitBtnClicked)
        }
        btnCancel.setOnClickListener {
            closeFragment()
        }
        binding.landazoToolbar.landazoCoreToolbarIvClose.setOnClickListener {
            closeFragment()
        }
    }

    private fun closeFragment() {
        // Routes through the view model when text has been typed, or when hosted outside
        // ReportReasonsActivity. Example: empty box inside ReportReasonsActivity finishes the
        // activity at once, while any typed text or a different host sends OnCancelBtnClicked
        // instead.
        if (!binding.landazoCoreItemReportReasonsSubmitEditText.landazoCoreAdditionalInfoEdittext.text.isNullOrEmpty() || requireActivity() !is ReportReasonsActivity) {
            viewModel.inputs.onUIEvent(ReportSubmitUIEvent.OnCancelBtnClicked)
        } else {
            requireActivity().finish()
        }
    }

    private fun addBackPressListener() {
        // Enabled from the start and tied to viewLifecycleOwner, so it is removed with the view
        // and back presses go to the view model only while this view exists.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.inputs.onUIEvent(ReportSubmitUIEvent.OnBackPressed)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    private fun setupFlowCollectors() {
        collect(activityViewModel.outputs.reportReasonTextStateFlow) {
            // The screen view model is updated before the box, so both hold the text from the
            // shared view model.
            viewModel.inputs.onUIEvent(ReportSubmitUIEvent.OnInputTextChanged(it))
            editText.setText(it)
        }

        collect(activityViewModel.outputs.selectedReportReasonStateFlow) {
            // A null selection, such as before any choice, is ignored rather than sent on.
            if (it == null) return@collect
            viewModel.inputs.onUIEvent(ReportSubmitUIEvent.InitSelectedReportReason(it))
        }

        // Empty lists are dropped, so an empty emission never clears rows already shown. A list that
        // arrives before the adapter exists is filled in by setupRecyclerView.
        collect(viewModel.outputs.reasonsListStateFlow.filter { it.isNotEmpty() }) {
            if (::reasonsAdapter.isInitialized) reasonsAdapter.setList(it)
        }

        collectLatestLifecycleFlow(viewModel.outputs.showEditTextStateFlow) {
            if (it) {
                editTextLayout.visible()
                // The scroll target is the row after the selected reason, so the revealed text box
                // comes into view. Example: a selected reason at 2 scrolls to position 3; without
                // a layout manager, the scroll is skipped.
                val positionOfSelectedReason = viewModel.outputs.positionOfSelectedReason()
                if (recyclerView.layoutManager != null) {
                    recyclerView.smoothScrollToPosition(positionOfSelectedReason + 1)
                }
            } else {
                editTextLayout.gone()
            }
        }

        collectLatestLifecycleFlow(viewModel.outputs.submitButtonStateFlow) {
            // A null pair or a null screen state leaves the buttons as they are, because the
            // button label needs the screen state's string resource.
            it?.first?.let { reportScreenState ->
                setSubmitButtonState(
                    reportScreenState = reportScreenState,
                    state = it.second
                )
            }
        }

        collectLatestLifecycleFlow(viewModel.outputs.displayErrorDialogSharedFlow) {
            showErrorDialog()
        }

        collectLatestLifecycleFlow(viewModel.outputs.screenStateWithBrandColorStateFlow) {
            // Nothing is styled until the screen state is known.
            val reportScreenState = it.first ?: return@collectLatestLifecycleFlow
            val brandColor = it.second

            btnSubmit.wrapWithBrandColor(brandColor)
            editText.wrapWithBrandColor(brandColor)
            // Each emission builds a fresh adapter with the current brand color and replaces the
            // old one.
            setupRecyclerView(reportScreenState, brandColor)
        }
    }

    private fun setupToolbar() {
        binding.landazoToolbar.landazoCoreToolbarIvBack.gone()
        binding.landazoToolbar.landazoCoreToolbarTitle.text =
            getString(args.reportScreenState.reasonsScreenToolBarRes)
    }

    private fun setupTextView(args: ReportReasonsArgs) {
        // When the screen state turns the explanation off, the title is hidden and no text is
        // built.
        if (!args.reportScreenState.reasonsScreenExplanationTextVisibility) {
            tvTitle.gone()
        } else {
            val mainText = getString(R.string.landazo_core_report_reasons_description)
            val guidelines = viewModel.outputs.getCommunityGuidelinesHtml()

            // Adds a theme query parameter matching the current dark-mode setting. Example: a
            // guidelines URL with no query ends up with "?theme=dark" or "?theme=light" appended.
            fun addThemeParam(urlString: String): String {
                val uriBuilder = Uri.parse(urlString).buildUpon()
                val theme = args.conversationOptions.theme

                uriBuilder.appendQueryParameter(
                    "theme",
                    if (theme.isDarkModeEnabled(requireContext())) "dark" else "light"
                )

                return uriBuilder.build().toString()
            }

            // The link text is appended only when the feature is on and the guidelines value is
            // not null or blank; otherwise plain description text is shown.
            if (viewModel.outputs.isCommunityGuidelinesEnabled() && !guidelines.isNullOrBlank()) {
                val aFewWordsRes = "(${getString(R.string.landazo_core_report_reasons_learn_more)}):"
                val fullText = "$mainText $aFewWordsRes"
                val ss = SpannableString(fullText)
                val startIndexOfLink = fullText.indexOf(aFewWordsRes)
                // The minus one leaves the trailing colon outside the spans. Example: a
                // 10-character link text starting at index 20 gives end 29, so with an exclusive
                // end, indices 20 to 28 are styled and the colon at 29 is not.
                val endIndexOfLink = startIndexOfLink + aFewWordsRes.length - 1

                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // The theme parameter is computed at click time, so it follows the
                        // dark-mode setting at that moment.
                        requireContext().openChromeCustomTab(addThemeParam(guidelines))
                    }
                }
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.holo_blue_dark
                        )
                    ), startIndexOfLink, endIndexOfLink, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    UnderlineSpan(),
                    startIndexOfLink,
                    endIndexOfLink,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    clickableSpan,
                    startIndexOfLink,
                    endIndexOfLink,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tvTitle.text = ss
                // Without LinkMovementMethod, the ClickableSpan would be drawn but would not
                // receive taps.
                tvTitle.movementMethod = LinkMovementMethod.getInstance()
            } else {
                tvTitle.text = mainText
            }
        }
    }

    private fun setSubmitButtonState(
        reportScreenState: ReportScreenState,
        state: ReasonsSubmitButtonState
    ) {
        // The progress bar and the button label take turns: loading hides the label and shows the
        // bar, and every other handled state does the reverse.
        when (state) {
            ReasonsSubmitButtonState.SubmitEnabled -> {
                submitProgressBar.visibility = View.GONE
                btnSubmit.text = getString(reportScreenState.reasonsScreenReportButtonRes)
                btnSubmit.isEnabled = true
            }

            ReasonsSubmitButtonState.SubmitDisabled -> {
                submitProgressBar.visibility = View.GONE
                btnSubmit.text = getString(reportScreenState.reasonsScreenReportButtonRes)
                btnSubmit.isEnabled = false
            }

            ReasonsSubmitButtonState.Loading -> {
                btnSubmit.isEnabled = false
                submitProgressBar.visibility = View.VISIBLE
                // The label is blanked so the progress bar can be seen on the disabled button.
                btnSubmit.text = ""
            }

            // Retry keeps the button enabled but swaps in the try-again label instead of the
            // screen's report label.
            ReasonsSubmitButtonState.TryAgain -> {
                btnSubmit.isEnabled = true
                submitProgressBar.visibility = View.GONE
                btnSubmit.text = getString(R.string.landazo_core_report_reasons_button_try_again)
            }

            else -> {}
        }
    }

    private fun setupRecyclerView(reportScreenState: ReportScreenState, brandColor: Int) {
        // A checked reason goes to both view models: this screen tracks the check, and the shared
        // one records the selection.
        reasonsAdapter = ReasonsAdapter(reportScreenState, brandColor) { reason ->
            viewModel.inputs.onUIEvent(ReportSubmitUIEvent.OnReasonChecked(reason))
            activityViewModel.inputs.onUIEvent(ReportUIEvent.OnReportReasonSelected(reason))
        }
        recyclerView.adapter = reasonsAdapter
        // Populate the new adapter with any reasons that are already loaded
        val list = viewModel.outputs.reasonsListStateFlow.value
        if (list.isNotEmpty()) {
            reasonsAdapter.setList(list)
        }
    }

    private fun showErrorDialog() {
        // Only the positive button is wired to a view-model event here.
        requireContext().showErrorDialog(args) {
            viewModel.inputs.onUIEvent(ReportSubmitUIEvent.OnErrorDialogPositiveButtonClicked)
        }
    }
}
