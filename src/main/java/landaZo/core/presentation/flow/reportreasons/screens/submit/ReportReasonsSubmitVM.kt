/*
 * View model for a report-reasons submit screen: it loads a list of report reasons, tracks which
 * reason the user picked and any extra text they typed, and then sends either a comment report or
 * a commenter appeal. initWithArgs must run before anything else, because the lateinit args are
 * read by nearly every other path. UI events enter through onUIEvent, which updates the selection,
 * the text and the submit button state, or opens the additional-info screen, the popup screen or
 * goes back. Results are published through StateFlows, and a buffered SharedFlow carries one-shot
 * error-dialog events.
 */
package landaZo.core.presentation.flow.reportreasons.screens.submit

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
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

internal class ReportReasonsSubmitVM @Inject constructor(
    private val reportReasonsUseCase: ReportReasonsUseCase,
    private val viewActionCallbackUseCase: ViewActionCallbackUseCase,
    private val configRepository: ConfigRepository,
    private val postCommentAppealUseCase: PostCommentAppealUseCase,
    getBrandColorUseCase: GetBrandColorUseCase,
) : BaseFragmentViewModel(), ReportReasonsSubmitVMOutputsContract, ReportReasonsSubmitVMInputsContract,
    ReportReasonsSubmitVMContract {

    /**
     * Both contracts point to this same instance, so callers see either the event-taking side or
     * the state-reading side of one object.
     */
    override val inputs: ReportReasonsSubmitVMInputsContract = this
    override val outputs: ReportReasonsSubmitVMOutputsContract = this

    private val showEditTextMutableStateFlow = MutableStateFlow(false)
    override val showEditTextStateFlow: StateFlow<Boolean>
        get() = showEditTextMutableStateFlow.asStateFlow()

    /**
     * Each value pairs the button state with the report screen state read when it was set, and it
     * stays null until initWithArgs first sets the button.
     */
    private val submitButtonMutableStateFlow =
        MutableStateFlow<Pair<ReportScreenState, ReasonsSubmitButtonState>?>(null)
    override val submitButtonStateFlow: StateFlow<Pair<ReportScreenState, ReasonsSubmitButtonState>?>
        get() = submitButtonMutableStateFlow.asStateFlow()

    private val reasonsMutableStateFlow = MutableStateFlow<List<ReportReason>>(emptyList())
    override val reasonsListStateFlow: StateFlow<List<ReportReason>>
        get() = reasonsMutableStateFlow.asStateFlow()

    /**
     * The one-slot buffer lets tryEmit in displayErrorDialog succeed without suspending while a
     * collector is busy; with no collector the event is dropped, since there is no replay.
     */
    private val displayErrorDialogMutableSharedFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override val displayErrorDialogSharedFlow: SharedFlow<Unit>
        get() = displayErrorDialogMutableSharedFlow.asSharedFlow()

    /**
     * Null means nothing has been typed, and every length check here counts null as 0.
     */
    private val textInputMutableStateFlow = MutableStateFlow<String?>(null)
    override val textInputStateFlow: StateFlow<String?>
        get() = textInputMutableStateFlow.asStateFlow()

    /**
     * The brand color is read once at construction, and the screen state half stays null until
     * loadArgs replaces it.
     */
    private val screenStateWithBrandColorMutableStateFlow =
        MutableStateFlow(Pair<ReportScreenState?, Int>(null, getBrandColorUseCase.getBrandColor()))
    override val screenStateWithBrandColorStateFlow: StateFlow<Pair<ReportScreenState?, Int>>
        get() = screenStateWithBrandColorMutableStateFlow.asStateFlow()

    /**
     * Any event or call that reads args before initWithArgs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: ReportReasonsArgs

    /**
     * Set only by updateSelectedReasonInsideList, to the copied entry placed in the current list,
     * so positionOfSelectedReason can find it by equality.
     */
    override var selectedReason: ReportReason? = null

    /**
     * loadArgs must come first, because initReasonsList and setSubmitButtonState both read args.
     */
    override fun initWithArgs(args: ReportReasonsArgs) {
        loadArgs(args)
        initReasonsList()
        setSubmitButtonState(ReasonsSubmitButtonState.SubmitDisabled)
    }

    override fun onUIEvent(uiEvent: ReportSubmitUIEvent) {
        when (uiEvent) {
            is ReportSubmitUIEvent.InitSelectedReportReason -> initSelectedReportReason(uiEvent.reason)
            is ReportSubmitUIEvent.OnInputTextChanged -> onInputTextChanged(uiEvent.text)
            is ReportSubmitUIEvent.OnReasonChecked -> onReasonChecked(uiEvent.reason)
            ReportSubmitUIEvent.OnSubmitBtnClicked -> onSubmitBtnClicked()
            ReportSubmitUIEvent.OnCancelBtnClicked -> onCancelBtnClicked()
            ReportSubmitUIEvent.OnEditTextClick -> onEditTextClick()
            ReportSubmitUIEvent.OnErrorDialogPositiveButtonClicked -> onErrorDialogPositiveButtonClicked()
            ReportSubmitUIEvent.OnBackPressed -> onBackPressed()
        }
    }

    /**
     * For a reason that needs extra info with a minimumAdditionalTextLimit of 10, a typed length
     * of 4 disables submit and a length of 12 enables it; reasons that need no extra info always
     * enable it.
     */
    private fun initSelectedReportReason(reason: ReportReason) {
        updateSelectedReasonInsideList(reason)
        showEditText()
        (textInputStateFlow.value?.length ?: 0).let {
            when (reason.requiredAdditionalInfo) {
                true -> when {
                    it < args.reportScreenState.minimumAdditionalTextLimit -> {
                        setSubmitButtonState(
                            ReasonsSubmitButtonState.SubmitDisabled
                        )
                    }
                    else -> setSubmitButtonState(ReasonsSubmitButtonState.SubmitEnabled)
                }
                false -> setSubmitButtonState(ReasonsSubmitButtonState.SubmitEnabled)
            }
        }
    }

    /**
     * Returns -1 when no reason is selected or when the selected object is no longer equal to any
     * entry, for example after the list has been replaced.
     */
    override fun positionOfSelectedReason() = reasonsListStateFlow.value.indexOfFirst { reason ->
        reason == selectedReason
    }

    /**
     * A failed config, a missing conversationConfig or a missing flag all give false.
     */
    override fun isCommunityGuidelinesEnabled(): Boolean =
        when (val config = configRepository.getExistConfig()) {
            is LandaZoResponse.Success -> config.data.conversationConfig?.communityGuidelinesEnabled ?: false
            is LandaZoResponse.Error -> false
        }

    override fun getCommunityGuidelinesHtml(): String? =
        when (val config = configRepository.getExistConfig()) {
            is LandaZoResponse.Success -> config.data.conversationConfig?.communityGuidelinesTitle?.html?.extractHref()
            is LandaZoResponse.Error -> null
        }

    // Returns the href target of the first anchor tag, if any.
    private fun String.extractHref(): String? {
        // The lazy group stops at the first closing quote, so <a href="x">y</a> gives x; an href
        // in single quotes, or one that is not the first attribute, does not match and gives null.
        val regex = """<a\s+href="(.*?)"""".toRegex()
        return regex.find(this)?.groupValues?.getOrNull(1)
    }

    private fun onInputTextChanged(text: String?) {
        textInputMutableStateFlow.update { text }
    }

    /**
     * initSelectedReportReason has already updated the selection and the button, so this only
     * opens the additional-info screen when the reason needs extra text and too little has been
     * typed.
     */
    private fun onReasonChecked(reason: ReportReason) {
        initSelectedReportReason(reason)
        when (reason.requiredAdditionalInfo) {
            true -> when {
                (textInputStateFlow.value?.length
                    ?: 0) < args.reportScreenState.minimumAdditionalTextLimit ->
                    navigateToAdditionalInfoFragment()
                else -> {/*NOP*/
                }
            }
            false -> {/*NOP*/
            }
        }
    }

    private fun onSubmitBtnClicked() {
        handleOnSubmitButtonClicked()
    }

    /**
     * With null or empty text the flow closes at once; otherwise the CANCEL popup is shown first.
     */
    private fun onCancelBtnClicked() {
        when (textInputStateFlow.value.isNullOrEmpty()) {
            true -> notifyCloseReportReasons()
            false -> navigateToPupUpFragment(PopupViewState.CANCEL)
        }
    }

    private fun onEditTextClick() {
        navigateToAdditionalInfoFragment()
    }

    /**
     * After the error dialog is dismissed, the button changes to TryAgain so the user can submit
     * again.
     */
    private fun onErrorDialogPositiveButtonClicked() {
        setSubmitButtonState(ReasonsSubmitButtonState.TryAgain)
    }

    /**
     * Back is treated exactly like Cancel, including the confirmation popup when text exists.
     */
    private fun onBackPressed() {
        onCancelBtnClicked()
    }

    /**
     * Loading is set before the request is started on its own coroutine, so the button reflects
     * the in-flight state right away.
     */
    private fun handleOnSubmitButtonClicked() {
        setSubmitButtonState(ReasonsSubmitButtonState.Loading)
        when (args.reportScreenState) {
            ReportScreenState.CommentReport -> {
                with(args) { sendCommentReport(this) }
            }
            ReportScreenState.CommenterAppeal -> sendAppeal()
            else -> { /*NOP*/ }
        }
    }

    /**
     * Runs on the IO dispatcher and collects the use case's flow. Success disables submit and
     * shows the THANK_YOU popup, failure sets TryAgain and emits the error event, and any other
     * response is ignored. A missing text or reason is sent as an empty string.
     */
    private fun sendAppeal() {
        viewModelScope.launch(Dispatchers.IO) {
            with(args) {
                postCommentAppealUseCase.execute(
                    PostCommentAppealUseCase.InParams(
                        postId,
                        textInputStateFlow.value ?: "",
                        messageId,
                        selectedReason?.reportType?.value() ?: ""
                    )
                ).collect { response ->
                    when (response) {
                        is UseCaseResponse.Success -> {
                            setSubmitButtonState(ReasonsSubmitButtonState.SubmitDisabled)
                            navigateToPupUpFragment(PopupViewState.THANK_YOU)
                        }
                        is UseCaseResponse.Failure -> {
                            setSubmitButtonState(ReasonsSubmitButtonState.TryAgain)
                            displayErrorDialog()
                        }
                        else -> { /*NOP*/
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first half of the pair is replaced, so the brand color read at construction is
     * kept.
     */
    private fun loadArgs(args: ReportReasonsArgs) {
        this.args = args
        this.screenStateWithBrandColorMutableStateFlow.update {
            args.reportScreenState to it.second
        }
    }

    /**
     * Each entry is copied before checked is set, so objects already emitted in the earlier list
     * are never mutated in place. Entries are matched by reportType value; if several match, the
     * last one becomes selectedReason.
     */
    private fun updateSelectedReasonInsideList(reason: ReportReason) {
        val reasons = mutableListOf<ReportReason>().apply {
            addAll(reasonsListStateFlow.value.map { it.copy() })
        }
        reasons.forEach { r ->
            if (r.reportType.value() == reason.reportType.value()) {
                r.checked = true
                selectedReason = r
            } else {
                r.checked = false
            }
        }
        reasonsMutableStateFlow.update { reasons }
    }

    /**
     * tryEmit on a MutableStateFlow always succeeds, and setting true again emits nothing new.
     */
    private fun showEditText() = showEditTextMutableStateFlow.tryEmit(true)

    /**
     * Pairs the state with the current report screen state, so observers can tell which flow the
     * button belongs to.
     */
    internal fun setSubmitButtonState(state: ReasonsSubmitButtonState) {
        submitButtonMutableStateFlow.update { args.reportScreenState to state }
    }

    internal fun displayErrorDialog() = displayErrorDialogMutableSharedFlow.tryEmit(Unit)

    /**
     * Runs on the IO dispatcher. Comment reports rebuild fresh ReportReason objects from the
     * config's reasons, appeals use the reasons passed in args or an empty list, and other screen
     * states keep the empty list.
     */
    private fun initReasonsList() {
        viewModelScope.launch(Dispatchers.IO) {
            when (args.reportScreenState) {
                ReportScreenState.CommentReport -> reasonsMutableStateFlow.update {
                    getCommentReportReasons().map {
                        ReportReason(it.reportType, it.requiredAdditionalInfo)
                    }
                }
                ReportScreenState.CommenterAppeal -> reasonsMutableStateFlow.update {
                    args.reportReasons ?: listOf()
                }
                else -> { /*NOP*/
                }
            }
        }
    }

    /**
     * with returns execute's result, and a non-null result counts as success: the THANK_YOU popup
     * and a disabled button. A null result emits the error event and sets TryAgain. A missing
     * parentId, text or reason is sent as an empty string.
     */
    private fun sendCommentReport(params: ReportReasonsArgs) {
        viewModelScope.launch(Dispatchers.IO) {
            with(params) {
                reportReasonsUseCase.execute(
                    ReportReasonsUseCase.InParams(
                        postId,
                        messageId,
                        parentId ?: "",
                        ActionCommentRequest.ReportMetadata(textInputStateFlow.value ?: ""),
                        ActionCommentRequest.Reasons(
                            "",
                            selectedReason?.reportType?.value() ?: ""
                        ),
                        isThread
                    )
                )
            }?.apply {
                navigateToPupUpFragment(PopupViewState.THANK_YOU)
                setSubmitButtonState(ReasonsSubmitButtonState.SubmitDisabled)
            } ?: kotlin.run {
                displayErrorDialog()
                setSubmitButtonState(ReasonsSubmitButtonState.TryAgain)
            }
        }
    }

    /**
     * Builds the popup's arguments from the stored args plus the requested popup state, so the
     * popup knows which post, thread mode and screen state it belongs to.
     */
    internal fun navigateToPupUpFragment(popUpViewState: PopupViewState) {
        navigateTo(
            direction = NavigationDirection.ReportReasonPopup(
                ReportReasonsPopupFragment.Arguments(
                    args.postId,
                    args.conversationOptions,
                    popUpViewState,
                    args.reportScreenState,
                    isThread = args.isThread
                )
            )
        )
    }

    /**
     * The whole args object is handed on unchanged to the additional-info screen.
     */
    private fun navigateToAdditionalInfoFragment() {
        navigateTo(direction = NavigationDirection.ReportReasonAdditionalInfo(args))
    }

    /**
     * A failed config or any missing level in the chain gives an empty list, so the comment-report
     * screen then shows no reasons.
     */
    private fun getCommentReportReasons() =
        (configRepository.getExistConfig() as? LandaZoResponse.Success)?.data?.shared?.reportReasonsOptions?.reasons
            ?: listOf()

    /**
     * In independent viewable mode the host is notified through the view-action callback.
     * Otherwise navigation pops back to the thread or the conversation screen, depending on
     * isThread.
     */
    private fun notifyCloseReportReasons() {
        when (args.conversationOptions.viewableMode.isIndependent) {
            true -> viewActionCallbackUseCase.notify(
                SPViewActionCallbackType.CloseReportReasons, SPViewSourceType.REPORT_REASONS
            )
            else -> {
                if (args.isThread) {
                    navigateBackTo(CommentThreadFragment::class.java)
                } else {
                    navigateBackTo(ConversationFragment::class.java)
                }
            }
        }
    }
}
