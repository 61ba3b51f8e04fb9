/*
 * Handles the report-reasons popup. initWithArgs stores the fragment's Arguments and publishes the
 * popup kind, then onUIEvent turns each button or back press into navigation. Each event either
 * steps back one screen or closes the whole report flow. args is lateinit, so initWithArgs must
 * run before any event that closes the flow.
 */
package landaZo.core.presentation.flow.reportreasons.screens.popup

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewSourceType
import landaZo.core.domain.usecase.GetBrandColorUseCase
import landaZo.core.domain.usecase.ViewActionCallbackUseCase
import landaZo.core.presentation.flow.commentThread.CommentThreadFragment
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState
import landaZo.core.sample.ui.base.BaseFragmentViewModel

internal class ReportReasonsPopupVM @Inject constructor(
    private val viewActionCallbackUseCase: ViewActionCallbackUseCase,
    getBrandColorUseCase: GetBrandColorUseCase
) : BaseFragmentViewModel(), ReportReasonsPopupVMOutputsContract,
    ReportReasonsPopupVMInputsContract, ReportReasonsPopupVMContract {

    override val inputs: ReportReasonsPopupVMInputsContract = this
    override val outputs: ReportReasonsPopupVMOutputsContract = this
    /**
     * The brand color is read once, when the view model is built, and is not refreshed afterwards.
     */
    private val brandColorMutableStateFlow: MutableStateFlow<Int> =
        MutableStateFlow(getBrandColorUseCase.getBrandColor())
    override val brandColorStateFlow: StateFlow<Int> = brandColorMutableStateFlow.asStateFlow()

    /**
     * Stays null until initWithArgs runs, and while it is null the close button does nothing.
     */
    private val viewTypeMutableStateFlow: MutableStateFlow<PopupViewState?> =
        MutableStateFlow(null)
    override val viewTypeStateFlow: StateFlow<PopupViewState?> =
        viewTypeMutableStateFlow.asStateFlow()

    lateinit var args: ReportReasonsPopupFragment.Arguments

    override fun initWithArgs(args: ReportReasonsPopupFragment.Arguments) {
        this.args = args
        // tryEmit on a MutableStateFlow always succeeds, so the popup kind is set at once.
        viewTypeMutableStateFlow.tryEmit(args.popupView)
    }

    override fun onUIEvent(uiEvent: ReportPopupUIEvent) {
        when (uiEvent) {
            ReportPopupUIEvent.OnBtnCloseClicked -> onBtnCloseClicked()
            ReportPopupUIEvent.OnBtnGotItClick -> notifyCloseReportReasons()
            ReportPopupUIEvent.OnBtnContinueReportingClick -> navigateBack()
            ReportPopupUIEvent.OnBtnCancelReportClick -> notifyCloseReportReasons()
            ReportPopupUIEvent.OnBackPressed -> navigateBack()
        }
    }

    /**
     * Close acts like "Got it" on the thank-you popup and like "Continue reporting" on the cancel
     * popup, and any other state is ignored.
     */
    private fun onBtnCloseClicked() {
        when (viewTypeStateFlow.value) {
            PopupViewState.THANK_YOU -> notifyCloseReportReasons()
            PopupViewState.CANCEL -> navigateBack()
            else -> {}
        }
    }

    /**
     * In independent mode the host is told through the callback use case; otherwise the back stack
     * is unwound.
     */
    private fun notifyCloseReportReasons() {
        if (args.conversationOptions.viewableMode.isIndependent) {
            viewActionCallbackUseCase.notify(
                SPViewActionCallbackType.CloseReportReasons,
                SPViewSourceType.REPORT_REASONS
            )
        } else {
            // A report started from a thread returns to the thread screen, and any other report
            // returns to the conversation screen.
            if (args.isThread) {
                navigateBackTo(CommentThreadFragment::class.java)
            } else {
                navigateBackTo(ConversationFragment::class.java)
            }
        }
    }
}
