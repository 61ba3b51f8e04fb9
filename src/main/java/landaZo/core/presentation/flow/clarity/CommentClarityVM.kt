/*
 * Backs the screen that explains a comment's moderation status and may offer an appeal. init
 * stores the arguments, publishes the status, and starts two IO coroutines: one reads the
 * community guidelines link from the cached config, the other works out the appeal status. The
 * appeal check chains flows. Login status gates a local read of the comment, and a rejected
 * comment that has not been appealed leads to the combined eligibility and appeal-options
 * responses. Each outcome is written into the appeal status flow. UI events then navigate using
 * the fields that init and these loads filled in.
 */
package landaZo.core.presentation.flow.clarity

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import landaZo.common.login.LoginStatus
import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.getCommunityGuidelinesHtmlString
import landaZo.core.domain.usecase.GetCommentLocallyUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.appeal.GetAppealOptionsUseCase
import landaZo.core.domain.usecase.appeal.IsEligibleToAppealUseCase
import landaZo.core.presentation.flow.clarity.appeal.AppealStatus
import landaZo.core.presentation.flow.clarity.events.ClarityUIEvent
import landaZo.core.presentation.flow.reportreasons.extras.ReportReasonsArgs
import landaZo.core.presentation.flow.reportreasons.models.ReportReason
import landaZo.core.presentation.flow.reportreasons.state.ReportScreenState
import landaZo.core.sample.ui.base.BaseFragmentViewModel
import landaZo.core.sample.ui.base.NavigationDirection
import landaZo.core.sample.usecase.UseCaseResponse
import landaZo.core.utils.extractHtml
import landaZo.core.utils.logger.OWLogger
import javax.inject.Inject

internal class CommentClarityVM @Inject constructor(
    private val authorizationRepository: AuthorizationRepository,
    private val getConfigUseCase: GetConfigUseCase,
    private val isEligibleToAppealUseCase: IsEligibleToAppealUseCase,
    private val getCommentLocallyUseCase: GetCommentLocallyUseCase,
    private val getAppealOptionsUseCase: GetAppealOptionsUseCase,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
): BaseFragmentViewModel(),
    CommentClarityVMOutputsContract,
    CommentClarityVMInputsContract,
    CommentClarityVMContract {

    /**
     * Both contracts point at this same instance, so callers reach inputs and outputs through one
     * object.
     */
    override var inputs: CommentClarityVMInputsContract = this
    override var outputs: CommentClarityVMOutputsContract = this

    /**
     * Stays UNKNOWN until init copies the status from the arguments.
     */
    private val _commentStatusFlow = MutableStateFlow(CommentStatus.UNKNOWN)
    /**
     * Starts as None and only changes once loadAppealStatus runs.
     */
    private val _appealStatusFlow: MutableStateFlow<AppealStatus>
            = MutableStateFlow(AppealStatus.None)

    override val commentStatusStateFlow: StateFlow<CommentStatus> = _commentStatusFlow.asStateFlow()
    override val appealStatusStateFlow: StateFlow<AppealStatus> = _appealStatusFlow.asStateFlow()

    /**
     * Remains empty unless the cached config has a guidelines title that yields HTML; the
     * guidelines click checks this.
     */
    private var communityGuidelinesUrl: String = ""
    private lateinit var commentId: String
    private lateinit var postId: String
    private lateinit var conversationOptions: ConversationOptions
    private lateinit var commentStatus: CommentStatus
    /**
     * Assigned only when the appeal flow delivers a Success, which is also the only path to
     * Available; the appeal event reads it and needs that assignment to have happened.
     */
    private lateinit var appealReasons: List<ReportReason>

    /**
     * Closing and finishing the appeal both just navigate back; the other two events read fields
     * that init sets.
     */
    override fun onUIEvent(uiEvent: ClarityUIEvent) {
        when (uiEvent) {
            ClarityUIEvent.OnCloseButtonClicked -> {
                navigateBack()
            }

            ClarityUIEvent.OnCommunityGuideLinesClicked -> {
                handleOnCommunityGuideLinesClicked()
            }

            ClarityUIEvent.OnAppealTextClicked -> {
                navigateToAppealScreen()
            }

            ClarityUIEvent.OnAppealProcessFinish -> {
                navigateBack()
            }
        }
    }

    override fun init(args: CommentClarityFragment.Arguments) {
        commentStatus = args.commentStatus
        conversationOptions = args.conversationOptions
        commentId = args.commentId
        postId = args.postId

        _commentStatusFlow.value = commentStatus

        // The fields are assigned first because the launched coroutines read postId and commentId
        // from them, not only from the parameters.
        loadCommunityGuidelinesUrl(getConfigUseCase)
        loadAppealStatus(postId, commentId)
    }

    private fun loadAppealStatus(postId: String, commentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is shown at once, since the config request below suspends before any other
            // status is known.
            setAppealStatus(AppealStatus.Loading)

            // A failed config response or a disabled or absent appeal flag ends the check with
            // None, and nothing else is observed.
            if (!isAllowedToAppealInConfig()) {
                setAppealStatus(AppealStatus.None)
                return@launch
            }

            val loginStatusflow = authorizationRepository.observeLoginStatus().asFlow()
            val commentLocallyFlow = getGetCommentLocallyFlow(postId, commentId)
            val pairFlow = isEligibleToAppealWithAppealOptionsAvailableFlow()

            // Logged-out users cannot appeal, so the comment is only observed while logged in
            val commentFlow = flow {
                // Each login emission is handled in turn, and emitAll suspends this collector
                // until the comment flow completes, so a later logout is not seen while that flow
                // is still active.
                loginStatusflow.collect { loginStatus ->
                    if (loginStatus == LoginStatus.LOGOUT) {
                        setAppealStatus(AppealStatus.None)
                    } else {
                        emitAll(commentLocallyFlow)
                    }
                }
            }

            // Turns comment responses into appeal-option responses. For example, status REJECT
            // with hasAppealed false leads to the eligibility and options requests.
            val appealFlow = flow {
                commentFlow.collect { commentRes ->
                    when (commentRes) {
                        is UseCaseResponse.Success -> {
                            val comment = commentRes.result
                            // Only a rejected comment can be appealed, and only once; the
                            // server's eligibility decides the rest.
                            if (comment.status != CommentStatus.REJECT) {
                                setAppealStatus(AppealStatus.None)
                            } else if (comment.hasAppealed) {
                                setAppealStatus(AppealStatus.AlreadyAppealed)
                            } else {
                                emitAll(pairFlow)
                            }
                        }
                        is UseCaseResponse.Loading -> {
                            setAppealStatus(AppealStatus.Loading)
                        }
                        is UseCaseResponse.Failure -> {
                            // A failed local read does not stop the check; the server's
                            // eligibility and options still decide.
                            emitAll(pairFlow)
                        }
                    }
                }
            }
            // Traced: eligible true with two options gives Success of that list, then Available.
            // Eligible false gives Success(null), then an empty list, then None. Any failure in
            // either request gives InternetError.
            appealFlow.collect { appealRes ->
                when (appealRes) {
                    is UseCaseResponse.Success -> {
                        appealReasons = appealRes.result ?: emptyList()
                        if (appealReasons.isNotEmpty()) {
                            setAppealStatus(AppealStatus.Available)
                        } else {
                            setAppealStatus(AppealStatus.None)
                        }
                    }
                    is UseCaseResponse.Loading -> {
                        setAppealStatus(AppealStatus.Loading)
                    }
                    is UseCaseResponse.Failure -> {
                        setAppealStatus(AppealStatus.InternetError)
                    }
                }
            }
        }
    }

    /**
     * Returns true only on a Success whose isAppealEnabled is exactly true; a null
     * conversationConfig or null flag counts as false.
     */
    private suspend fun isAllowedToAppealInConfig(): Boolean {
        val spotId = sharedPreferencesProvider.getSpotId()
        val params = GetConfigUseCase.InParams(spotId, postId)
        val configRes = getConfigUseCase.getConfig(params)
        when (configRes) {
            is LandaZoResponse.Success -> {
                if (configRes.data.conversationConfig?.isAppealEnabled != true) {
                    return false
                }
            }
            else -> { return false }
        }
        return true
    }

    // Emits the appeal options only when the user is eligible to appeal, otherwise a null result
    private suspend fun isEligibleToAppealWithAppealOptionsAvailableFlow() = combine(
            getIsEligibleToAppealFlow(postId, commentId),
            getAppealOptionsUseCase.execute(GetAppealOptionsUseCase.InParams(postId))) { isEligibleRes, appealOptionsRes ->
                if (isEligibleRes is UseCaseResponse.Success && appealOptionsRes is UseCaseResponse.Success) {
                    // combine re-runs this block with the latest value of both sources whenever
                    // either emits, so a late options response can replace an earlier Loading.
                    if (isEligibleRes.result) {
                        UseCaseResponse.Success(appealOptionsRes.result)
                    } else {
                        UseCaseResponse.Success(null)
                    }
                } else if (isEligibleRes is UseCaseResponse.Loading || appealOptionsRes is UseCaseResponse.Loading) {
                    UseCaseResponse.Loading
                } else if (isEligibleRes is UseCaseResponse.Failure || appealOptionsRes is UseCaseResponse.Failure) {
                    UseCaseResponse.Failure()
                } else {
                    // Reached only when the responses are of some kind other than the three
                    // checked.
                    UseCaseResponse.Failure()
                }
    }

    /**
     * Returns the use case's flow without collecting it; collection happens inside the combine
     * above.
     */
    private suspend fun getIsEligibleToAppealFlow(postId: String, commentId: String): Flow<UseCaseResponse<Boolean>> {
        val params = IsEligibleToAppealUseCase.InParams(postId, commentId)
        return isEligibleToAppealUseCase.execute(params)
    }

    /**
     * Like the eligibility flow, this is only built here and collected through commentFlow.
     */
    private suspend fun getGetCommentLocallyFlow(postId: String, commentId: String): Flow<UseCaseResponse<Comment>> {
        val params = GetCommentLocallyUseCase.InParams(postId, commentId)
        return getCommentLocallyUseCase.execute(params)
    }

    /**
     * Called from IO coroutines. StateFlow conflates values, so setting the same status twice in a
     * row does not emit again.
     */
    fun setAppealStatus(appealStatus: AppealStatus) {
        _appealStatusFlow.value = appealStatus
    }

    /**
     * Reads the already existing config rather than requesting one with spot and post ids.
     */
    private fun loadCommunityGuidelinesUrl(configUseCase: GetConfigUseCase) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = configUseCase.getExistConfig()) {
                is LandaZoResponse.Success -> {
                    // Without a title the url keeps its previous value; if extractHtml yields
                    // null, the url becomes empty.
                    response.data.conversationConfig?.communityGuidelinesTitle?.let { title ->
                        communityGuidelinesUrl = getCommunityGuidelinesHtmlString(title).extractHtml() ?: ""
                    }
                }
                is LandaZoResponse.Error -> {
                    // An error is only logged, so the guidelines click stays ignored.
                    OWLogger.i("Community guidelines url not found")
                }
            }
        }
    }

    private fun navigateToAppealScreen() {
        // Arguments are positional; the appeal screen opens in the commenter-appeal state and
        // receives the reasons loaded by the appeal flow.
        val args = ReportReasonsArgs(
            postId,
            conversationOptions,
            ReportScreenState.CommenterAppeal,
            commentId,
            null,
            false,
            appealReasons
        )
        navigateTo(NavigationDirection.ReportReasonSubmit(args))
    }

    private fun handleOnCommunityGuideLinesClicked() {
        // Empty when the config has no guidelines title or it yields no HTML; the click is then ignored.
        if (communityGuidelinesUrl.isEmpty()) return
        // Uses the post id and options stored by init together with the url that was loaded.
        val args = CommunityGuidelinesFragment.Arguments(
            postId = postId,
            conversationOptions = conversationOptions,
            url = communityGuidelinesUrl
        )
        navigateTo(NavigationDirection.CommunityGuidelines(args))
    }
}
