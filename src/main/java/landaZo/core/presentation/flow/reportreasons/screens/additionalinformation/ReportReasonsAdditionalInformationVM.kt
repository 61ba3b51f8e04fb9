/*
 * Runs the screen where a user adds free text to a chosen report reason and then submits either a
 * comment report or a commenter appeal. The fragment must call initWithArgs first and send
 * SetSelectedReportReason before any text or submit event, because both lateinit fields are read
 * by later handlers. UI events enter through onUIEvent and change the submit-button state and the
 * typed text, which are held in state flows the fragment observes. Submitting launches a request
 * on the IO dispatcher, and the result either opens a thank-you popup or sets TryAgain and fires a
 * one-shot error-dialog event.
 */
package landaZo.core.presentation.flow.reportreasons.screens.additionalinformation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewSourceType
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.ConfigRepository
import landaZo.core.domain.usecase.GetBrandColorUseCase
import landaZo.core.domain.usecase.ReportReasonsUseCase
import landaZo.core.domain.usecase.ViewActionCallbackUseCase
import landaZo.core.domain.usecase.appeal.PostCommentAppealUseCase
import landaZo.core.presentation.flow.commentThread.CommentThreadFragment
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment
import landaZo.core.presentation.flow.reportreasons.extras.ReportReasonsArgs
import landaZo.core.presentation.flow.reportreasons.models.ReportReason
import landaZo.core.presentation.flow.reportreasons.screens.popup.ReportReasonsPopupFragment
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState
import landaZo.core.presentation.flow.reportreasons.state.ReasonsSubmitButtonState
import landaZo.core.presentation.flow.reportreasons.state.ReportScreenState
import landaZo.core.sample.ui.base.BaseFragmentViewModel
import landaZo.core.sample.ui.base.NavigationDirection
import landaZo.core.sample.usecase.UseCaseResponse

internal class ReportReasonsAdditionalInformationVM @Inject constructor(
    private val configRepository: ConfigRepository,
    private val reportReasonsUseCase: ReportReasonsUseCase,
    private val viewActionCallbackUseCase: ViewActionCallbackUseCase,
    private val postCommentAppealUseCase: PostCommentAppealUseCase,
    getBrandColorUseCase: GetBrandColorUseCase
) : BaseFragmentViewModel(),
    ReportReasonsAdditionalInformationVMOutputsContract,
    ReportReasonsAdditionalInformationVMInputsContract,
    ReportReasonsAdditionalInformationVMContract {

    /**
     * Set by initWithArgs. Reading it before that throws, so every event except SetInputText
     * depends on that call coming first.
     */
    private lateinit var args: ReportReasonsArgs
    /**
     * Set only by the SetSelectedReportReason event. Text changes and submits read it, so that
     * event must arrive before them.
     */
    private lateinit var selectedReportReason: ReportReason

    override val inputs: ReportReasonsAdditionalInformationVMInputsContract = this
    override val outputs: ReportReasonsAdditionalInformationVMOutputsContract = this

    private val submitButtonMutableStateFlow =
        MutableStateFlow<ReasonsSubmitButtonState>(ReasonsSubmitButtonState.SubmitDisabled)
    private val textInputMutableStateFlow = MutableStateFlow("")
    /**
     * A one-shot signal with no replay. The one-slot buffer lets tryEmit succeed without
     * suspending, but an emission made while nothing collects is lost.
     */
    private val displayErrorDialogMutableSharedFlow =
        MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    private val brandColorMutableStateFlow =
        MutableStateFlow(getBrandColorUseCase.getBrandColor())

    /**
     * Exposed under the read-only StateFlow type, so only this class can change the button state.
     */
    override val submitButtonStateFlow: StateFlow<ReasonsSubmitButtonState> =
        submitButtonMutableStateFlow
    override val textInputStateFlow = textInputMutableStateFlow.asStateFlow()
    override val displayErrorDialogSharedFlow = displayErrorDialogMutableSharedFlow.asSharedFlow()
    override val brandColorStateFlow = brandColorMutableStateFlow.asStateFlow()

    /**
     * Both counter settings below are computed once, while the view model is constructed, from the
     * config already held by ConfigRepository.
     */
    private var _shouldShowReportReasonCounter: Boolean? = null
    override val shouldShowReportReasonCounter: Boolean = _shouldShowReportReasonCounter
        ?: when (val config = configRepository.getExistConfig()) {
            is LandaZoResponse.Success -> {
                // A success whose mobileSdk section is absent or has no value falls back to
                // showing the counter.
                val value = config.data.mobileSdk?.shouldShowReportReasonsCounter ?: true
                _shouldShowReportReasonCounter = value
                value
            }
            is LandaZoResponse.Error -> {
                _shouldShowReportReasonCounter = true
                true
            }
        }

    private var _reportReasonCounterMaxLength: Int? = null
    override val reportReasonCounterMaxLength: Int = _reportReasonCounterMaxLength
        ?: when (val config = configRepository.getExistConfig()) {
            is LandaZoResponse.Success -> {
                // 280 is the fallback limit when the config lacks the value or could not be
                // loaded.
                val value = config.data.mobileSdk?.reportReasonsCounterMaxLength ?: 280
                _reportReasonCounterMaxLength = value
                value
            }
            is LandaZoResponse.Error -> {
                _reportReasonCounterMaxLength = 280
                280
            }
        }

    override fun initWithArgs(args: ReportReasonsArgs) {
        this.args = args
    }

    /**
     * Dispatches each UI event to one handler. Back press leaves the screen directly and never
     * opens the cancel popup.
     */
    override fun onUIEvent(uiEvent: ReportAdditionalInfoUIEvent) {
        when (uiEvent) {
            is ReportAdditionalInfoUIEvent.SetInputText -> setInputText(uiEvent.inputText)
            is ReportAdditionalInfoUIEvent.OnTextChanged -> onTextChanged(uiEvent.inputText)
            is ReportAdditionalInfoUIEvent.SetSelectedReportReason -> setSelectedReportReason(uiEvent.selectedReportReason)
            ReportAdditionalInfoUIEvent.OnSubmitClicked -> onSubmitClicked()
            ReportAdditionalInfoUIEvent.OnCancelClicked -> onCancelClicked()
            ReportAdditionalInfoUIEvent.OnBackPressed -> navigateBack()
        }
    }

    /**
     * Replaces the text without touching the button state, unlike onTextChanged.
     */
    private fun setInputText(text: String) {
        textInputMutableStateFlow.value = text
    }

    /**
     * Only reasons of the "other" type need a minimum amount of text. For example, with
     * minimumAdditionalTextLimit 10, nine characters keep submit disabled and ten enable it. Every
     * other reason leaves submit enabled whatever the text.
     */
    private fun onTextChanged(inputText: String) {
        if (selectedReportReason.reportType.isOtherType()) {
            val meetsMinimumLength = inputText.length >= args.reportScreenState.minimumAdditionalTextLimit
            setSubmitButtonState(if (meetsMinimumLength) {
                ReasonsSubmitButtonState.SubmitEnabled
            } else {
                ReasonsSubmitButtonState.SubmitDisabled
            })
        } else {
            setSubmitButtonState(ReasonsSubmitButtonState.SubmitEnabled)
        }
        // tryEmit on a MutableStateFlow always succeeds, so this acts like assigning the value.
        textInputMutableStateFlow.tryEmit(inputText)
    }

    /**
     * Sets the starting button state before any text is typed, so an "other" reason starts
     * disabled until onTextChanged sees enough text.
     */
    private fun setSelectedReportReason(selectedReportReason: ReportReason) {
        this.selectedReportReason = selectedReportReason
        if (selectedReportReason.reportType.isOtherType()) {
            setSubmitButtonState(ReasonsSubmitButtonState.SubmitDisabled)
        } else {
            setSubmitButtonState(ReasonsSubmitButtonState.SubmitEnabled)
        }
    }

    private fun onSubmitClicked() {
        handleOnSubmitButtonClicked()
    }

    /**
     * Empty text closes the flow at once. Any typed text first asks for confirmation through the
     * CANCEL popup.
     */
    private fun onCancelClicked() {
        if (textInputStateFlow.value.isEmpty()) {
            notifyCloseReportReasons()
        } else {
            navigateToPupUpFragment(PopupViewState.CANCEL)
        }
    }

    internal fun setSubmitButtonState(state: ReasonsSubmitButtonState) {
        submitButtonMutableStateFlow.value = state
    }

    internal fun displayErrorDialog() = displayErrorDialogMutableSharedFlow.tryEmit(Unit)

    /**
     * Passes the screen's post, options, thread flag and screen state on to the popup, together
     * with which popup variant to show.
     */
    internal fun navigateToPupUpFragment(popUpViewState: PopupViewState) {
        val arguments = ReportReasonsPopupFragment.Arguments(
            postId = args.postId,
            conversationOptions = args.conversationOptions,
            popupView = popUpViewState,
            reportScreenState = args.reportScreenState,
            isThread = args.isThread
        )
        navigateTo(NavigationDirection.ReportReasonPopup(arguments))
    }

    private fun handleOnSubmitButtonClicked() {
        // Loading is set before the request is chosen, so it is also set for screen states that
        // send nothing.
        setSubmitButtonState(ReasonsSubmitButtonState.Loading)
        when (args.reportScreenState) {
            ReportScreenState.CommentReport -> sendCommentReport()
            ReportScreenState.CommenterAppeal -> sendAppeal()
            else -> {
                // No request for other screen states
            }
        }
    }

    /**
     * Reads the typed text and the selected reason when the coroutine runs, not when submit was
     * pressed.
     */
    private fun sendCommentReport() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = reportReasonsUseCase.execute(
                ReportReasonsUseCase.InParams(
                    postId = args.postId,
                    messageId = args.messageId,
                    parentId = args.parentId ?: "",
                    reportMetadata = ActionCommentRequest.ReportMetadata(
                        userDescription = textInputStateFlow.value
                    ),
                    reasons = ActionCommentRequest.Reasons(
                        main = selectedReportReason.reportType.value()
                    ),
                    isThread = args.isThread
                )
            )
            // A null response counts as failure. Anything else counts as success and leads to the
            // thank-you popup, with submit disabled so the report cannot be sent twice.
            when (response) {
                null -> {
                    displayErrorDialog()
                    setSubmitButtonState(ReasonsSubmitButtonState.TryAgain)
                }
                else -> {
                    navigateToPupUpFragment(PopupViewState.THANK_YOU)
                    setSubmitButtonState(ReasonsSubmitButtonState.SubmitDisabled)
                }
            }
        }
    }

    /**
     * The use case returns a flow. Each emitted response is handled as it arrives, and only
     * Success and Failure change the screen.
     */
    private fun sendAppeal() {
        viewModelScope.launch(Dispatchers.IO) {
            postCommentAppealUseCase
                .execute(
                    PostCommentAppealUseCase.InParams(
                        postId = args.postId,
                        message = textInputStateFlow.value,
                        messageId = args.messageId,
                        reason = selectedReportReason.reportType.value()
                    )
                )
                .collect { response ->
                    when (response) {
                        is UseCaseResponse.Success -> {
                            // Submit is disabled before the thank-you popup opens, so a second tap
                            // cannot send the appeal again.
                            setSubmitButtonState(ReasonsSubmitButtonState.SubmitDisabled)
                            navigateToPupUpFragment(PopupViewState.THANK_YOU)
                        }
                        is UseCaseResponse.Failure -> {
                            setSubmitButtonState(ReasonsSubmitButtonState.TryAgain)
                            displayErrorDialog()
                        }
                        UseCaseResponse.Loading -> {
                            // No action
                        }
                    }
                }
        }
    }

    /**
     * In independent viewable mode the host app is told through the view-action callback and does
     * the closing itself. Otherwise the back stack is popped to the comment thread or the
     * conversation, depending on isThread.
     */
    private fun notifyCloseReportReasons() {
        if (args.conversationOptions.viewableMode.isIndependent) {
            viewActionCallbackUseCase.notify(
                viewActionType = SPViewActionCallbackType.CloseReportReasons,
                source = SPViewSourceType.REPORT_REASONS
            )
        } else {
            if (args.isThread) {
                navigateBackTo(fragment = CommentThreadFragment::class.java)
            } else {
                navigateBackTo(fragment = ConversationFragment::class.java)
            }
        }
    }
}
