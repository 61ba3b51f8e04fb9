/*
 * Collects optional extra text for a chosen report reason and connects an activity-wide shared
 * view model with this screen's own view model. Typed text goes to the shared model, and its text
 * flow is passed on to the screen model and the character counter. The screen model's text flow
 * writes back into the field only when it differs. The shared model's selected reason is passed on
 * too, while submit state, error dialogs and brand colour come from the screen model. Arguments
 * are read in onCreate because every later setup step depends on them.
 */
package landaZo.core.presentation.flow.reportreasons.screens.additionalinformation

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreFragmentReportReasonsAdditionalInformationBinding
import landaZo.core.di.CoreComponent
import landaZo.core.presentation.flow.reportreasons.ReportReasonsActivity
import landaZo.core.presentation.flow.reportreasons.ReportReasonsSharedVM
import landaZo.core.presentation.flow.reportreasons.ReportReasonsVMContract
import landaZo.core.presentation.flow.reportreasons.ReportUIEvent
import landaZo.core.presentation.flow.reportreasons.extras.ReportReasonsArgs
import landaZo.core.presentation.flow.reportreasons.showErrorDialog
import landaZo.core.presentation.flow.reportreasons.state.ReasonsSubmitButtonState
import landaZo.core.presentation.flow.reportreasons.state.ReportScreenState
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.utils.collect
import landaZo.core.utils.gone
import landaZo.core.utils.showKeyboard
import landaZo.core.view.wrapWithBrandColor

internal class ReportReasonsAdditionalInformationFragment : BaseFragment<LandazoCoreFragmentReportReasonsAdditionalInformationBinding,
    ReportReasonsAdditionalInformationVM, ReportReasonsAdditionalInformationVMContract,
    ReportReasonsArgs>(ReportReasonsAdditionalInformationVM::class.java) {

    /**
     * Set in onCreate from the base class's getArgs; without arguments, creation fails with
     * IllegalArgumentException instead of failing later in view setup.
     */
    private lateinit var args: ReportReasonsArgs

    private lateinit var submitProgressBar: ProgressBar
    private lateinit var btnCancel: Button
    private lateinit var btnSubmit: Button
    private lateinit var editText: EditText
    private lateinit var charCount: TextView

    override fun getViewBinding(owInflater: LayoutInflater): LandazoCoreFragmentReportReasonsAdditionalInformationBinding =
        LandazoCoreFragmentReportReasonsAdditionalInformationBinding.inflate(owInflater)

    override fun inject(coreComponent: CoreComponent) {
        coreComponent.injectReportReasonsAdditionalInformationFragment(
            fragment = this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = getArgs() ?: throw IllegalArgumentException("No arguments provided")
    }

    /**
     * The order matters: the view model gets its args before setupView reads its counter outputs,
     * and setupView assigns the lateinit views before listeners and collectors touch them;
     * swapping these would throw UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupToolbar()
        setupView()
        setupOnClickListeners()
        setupFlowCollectors()
    }

    private fun initViewModel() {
        viewModel.inputs.initWithArgs(args)
    }

    private fun setupToolbar() {
        binding.landazoToolbar.landazoCoreToolbarIvClose.gone()
        binding.landazoToolbar.landazoCoreToolbarTitle.text =
            getString(args.reportScreenState.reasonsScreenToolBarRes)
    }

    private fun setupView() {
        editText = binding.editTextLayout.landazoCoreAdditionalInfoEdittext
        charCount = binding.editTextLayout.landazoCoreAdditionalInfoTvInputLength
        btnSubmit = binding.landazoCoreReportReasonsButtons.landazoCoreSubmitButtonSubmit
        submitProgressBar =
            binding.landazoCoreReportReasonsButtons.landazoCoreSubmitProgressBar
        btnCancel = binding.landazoCoreReportReasonsButtons.landazoCoreSubmitButtonCancel

        // Edits go to the activity view model, not this screen's; the screen model hears of them
        // only through the reportReasonTextStateFlow collector below.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                activityViewModel.inputs.onUIEvent(
                    ReportUIEvent.OnReasonTextChanged(
                        text.toString()
                    )
                )
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // With the counter shown, a LengthFilter caps the field at the max length, so a paste
        // longer than the limit is cut to the first max-length characters; with it hidden, only
        // the counter view is removed and no cap is set here.
        if (viewModel.outputs.shouldShowReportReasonCounter) {
            editText.filters = arrayOf(
                InputFilter.LengthFilter(
                    viewModel.outputs
                        .reportReasonCounterMaxLength
                )
            )
        } else {
            charCount.gone()
        }

        showKeyboard()
    }

    private fun setupOnClickListeners() {
        binding.landazoToolbar.landazoCoreToolbarIvBack.setOnClickListener {
            viewModel.inputs.onUIEvent(ReportAdditionalInfoUIEvent.OnBackPressed)
        }

        // Cancel goes through closeFragment rather than straight to the view model, so an empty
        // field can end the activity at once.
        btnCancel.setOnClickListener {
            closeFragment()
        }

        btnSubmit.setOnClickListener {
            viewModel.inputs.onUIEvent(ReportAdditionalInfoUIEvent.OnSubmitClicked)
        }
    }

    private fun closeFragment() {
        val text = binding.editTextLayout.landazoCoreAdditionalInfoEdittext.text
        // Only an empty field inside ReportReasonsActivity finishes the activity; if the field
        // holds text, for example "abc", or the host is another activity, the screen model decides
        // what cancel does.
        if (!text.isNullOrEmpty() || requireActivity() !is ReportReasonsActivity) {
            viewModel.inputs.onUIEvent(ReportAdditionalInfoUIEvent.OnCancelClicked)
        } else {
            requireActivity().finish()
        }
    }

    @Suppress("LongMethod")
    private fun setupFlowCollectors() {
        // A null selection is skipped, so the screen model only receives a real reason.
        collect(activityViewModel.outputs.selectedReportReasonStateFlow) { state ->
            if (state == null) return@collect

            viewModel.inputs.onUIEvent(
                ReportAdditionalInfoUIEvent.SetSelectedReportReason(
                    selectedReportReason = state
                )
            )
        }

        collect(activityViewModel.outputs.reportReasonTextStateFlow) { state ->
            viewModel.inputs.onUIEvent(ReportAdditionalInfoUIEvent.OnTextChanged(inputText = state))
            // The label takes the current length and the max length as format arguments, for
            // example 12 and 500; it is still updated when the counter view is gone.
            charCount.text = getString(
                R.string.landazo_core_report_reasons_additinal_information_characters_count,
                state.length,
                viewModel.outputs.reportReasonCounterMaxLength
            )
        }

        // The equality check keeps setText from running when the field already shows the value,
        // since setText would fire afterTextChanged again and reset the cursor; setSelection then
        // puts the cursor at the end of the new text.
        collect(viewModel.outputs.textInputStateFlow) { state ->
            if (editText.text.toString() == state) return@collect

            editText.setText(state)
            editText.setSelection(state.length)
        }

        // The button label resource comes from the screen state in args, so one flow value can
        // read differently per report type.
        collect(viewModel.outputs.submitButtonStateFlow) { state ->
            setSubmitButtonState(
                state = state,
                reportScreenState = args.reportScreenState
            )
        }

        collect(viewModel.outputs.displayErrorDialogSharedFlow) {
            showErrorDialog()
        }

        collect(viewModel.outputs.brandColorStateFlow) { brandColor ->
            btnSubmit.wrapWithBrandColor(brandColor)
            editText.wrapWithBrandColor(brandColor)
        }
    }

    /**
     * The dialog callback sets TryAgain directly on the views, outside the screen model's submit
     * flow, so a later emission from that flow overrides it.
     */
    private fun showErrorDialog() {
        requireContext().showErrorDialog(
            args
        ) {
            setSubmitButtonState(ReasonsSubmitButtonState.TryAgain, args.reportScreenState)
        }
    }

    private fun showKeyboard() {
        editText.requestFocus()
        editText.showKeyboard()
    }

    /**
     * Loading disables the button and swaps its text for the progress bar; the enabled and
     * disabled states restore the report label; TryAgain re-enables with a retry label. Any other
     * state leaves the views unchanged.
     */
    private fun setSubmitButtonState(
        state: ReasonsSubmitButtonState,
        reportScreenState: ReportScreenState
    ) = when (state) {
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
            btnSubmit.text = ""
        }
        ReasonsSubmitButtonState.TryAgain -> {
            btnSubmit.isEnabled = true
            submitProgressBar.visibility = View.GONE
            btnSubmit.text =
                getString(R.string.landazo_core_report_reasons_button_try_again)
        }
        else -> Unit
    }

    /**
     * Each access goes through ViewModelProvider scoped to the activity, so every call returns the
     * same shared instance that other screens of this activity use; it throws if the fragment is
     * detached.
     */
    private val activityViewModel: ReportReasonsVMContract
        get() = ViewModelProvider(requireActivity()).get(ReportReasonsSharedVM::class.java)
}
