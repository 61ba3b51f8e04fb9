/*
 * Shows why a comment was rejected, blocked or is awaiting review, along with the state of an
 * appeal. onViewCreated inflates one of two status layouts into the container, chosen by the
 * argument status. It then wires the close buttons, passes the arguments to the view model and
 * collects its two state flows. The comment-status flow sets the toolbar title and a clickable
 * community-guidelines phrase. The appeal flow fills the appeal section, which only the rejected
 * layout has, and taps go back to the view model as ClarityUIEvent values.
 */
package landaZo.core.presentation.flow.clarity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import kotlinx.parcelize.Parcelize

import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreFragmentCommentClarityStatusBinding
import landaZo.core.databinding.LandazoCoreLayoutCommentClarityPendingBinding
import landaZo.core.databinding.LandazoCoreLayoutCommentClarityRejectedBinding
import landaZo.core.di.CoreComponent
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.CommentStatus.BLOCKED
import landaZo.core.domain.appenum.CommentStatus.PENDING
import landaZo.core.domain.appenum.CommentStatus.REJECT
import landaZo.core.domain.appenum.CommentStatus.REQUIRE_APPROVAL
import landaZo.core.presentation.flow.clarity.appeal.AppealStatus
import landaZo.core.presentation.flow.clarity.appeal.AppealStatus.Available
import landaZo.core.presentation.flow.clarity.appeal.AppealStatus.InternetError
import landaZo.core.presentation.flow.clarity.appeal.AppealStatus.Loading
import landaZo.core.presentation.flow.clarity.appeal.AppealStatus.None
import landaZo.core.presentation.flow.clarity.events.ClarityUIEvent
import landaZo.core.sample.ui.base.BaseArgs
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.utils.collect
import landaZo.core.utils.getThemeColor
import landaZo.core.utils.makeLinks

internal class CommentClarityFragment :
    BaseFragment<LandazoCoreFragmentCommentClarityStatusBinding, CommentClarityVM, CommentClarityVMContract, CommentClarityFragment.Arguments>(
        CommentClarityVM::class.java
    ) {

    /**
     * Holds whichever status layout initClarityMainView inflated, the rejected or the pending
     * binding; it is assigned before the view model is observed, so both collectors can read it.
     */
    private lateinit var mainViewBinding: ViewBinding
    /**
     * Captured in getViewBinding so onViewCreated can inflate the status layout with the same
     * inflater.
     */
    private lateinit var landaZoInflater: LayoutInflater

    override fun getViewBinding(owInflater: LayoutInflater): LandazoCoreFragmentCommentClarityStatusBinding =
        LandazoCoreFragmentCommentClarityStatusBinding.inflate(owInflater).apply {
            landaZoInflater = owInflater
        }

    override fun inject(coreComponent: CoreComponent) {
        coreComponent.injectCommentClarityFragment(fragment = this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is picked once from the argument status and needs non-null arguments; later
        // emitted statuses must stay in the same group (rejected/blocked or pending/requires
        // approval), because getClarityMainActionView casts this binding by status.
        initClarityMainView(landaZoInflater, getArgs()!!.commentStatus)
        setupOnClickListener()

        // Runs after inflation because both collectors read mainViewBinding, which would throw
        // while still unset.
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.inputs.init(getArgs()!!)
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel.outputs) {
            collect(appealStatusStateFlow) { appealStatus: AppealStatus ->
                initAppealStatus(appealStatus)
            }
            collect(commentStatusStateFlow) { commentStatus: CommentStatus ->
                initUI(commentStatus)
            }
        }
    }

    private fun initUI(commentStatus: CommentStatus) {
        setupToolbar(commentStatus)
        setupCommunityGuidelines(mainViewBinding, commentStatus)
    }

    private fun initAppealStatus(appealStatus: AppealStatus) {
        // The appeal section only exists in the rejected layout
        val appealStatusView = mainViewBinding as? LandazoCoreLayoutCommentClarityRejectedBinding
            ?: return

        with(appealStatusView) {
            appealLayout.isVisible = appealStatus != None
            // None hides the whole section and skips the rest.
            if (appealStatus == None) return

            // Description and icon are optional per status; each view is shown only when its value
            // is set.
            val hasDescription = appealStatus.descriptionRes != null
            val hasIcon = appealStatus.iconSettings != null

            appealDescriptionTv.isVisible = hasDescription
            appealIconIv.isVisible = hasIcon

            // Only InternetError gets the error background; every other status uses the normal
            // one.
            appealLayout.background = ContextCompat.getDrawable(
                requireContext(),
                if (appealStatus == InternetError)
                    R.drawable.landazo_core_clarity_appeal_message_error_background
                else R.drawable.landazo_core_clarity_appeal_message_background
            )

            if (hasDescription) {
                appealDescriptionTv.text = getString(appealStatus.descriptionRes!!)
                // Only the Available state turns the clickable phrase into a link that reports
                // OnAppealTextClicked.
                if (appealStatus == Available)
                    appealDescriptionTv.makeLinks(
                        links = arrayOf(
                            getString(R.string.landazo_core_clarity_appeal_description_clickable) to {
                                viewModel.inputs.onUIEvent(ClarityUIEvent.OnAppealTextClicked)
                            }
                        )
                    )

                // Text colour follows the same split as the background: one theme attribute for
                // InternetError, another for the rest.
                appealDescriptionTv.setTextColor(
                    appealDescriptionTv.context.getThemeColor(
                        attributeColor =
                        if (appealStatus == InternetError)
                            R.attr.landazo_core_color_g4_dmg4
                        else R.attr.landazo_core_color_l6_d4,
                    )
                )
            }

            if (hasIcon) {
                appealIconIv.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        appealStatus.iconSettings?.iconRes!!
                    )
                )
                (appealIconIv.layoutParams as LinearLayout.LayoutParams).apply {
                    // A status with iconSettings must also set iconGravity, or this non-null
                    // assertion throws.
                    gravity = appealStatus.iconSettings!!.iconGravity!!
                }
            }

            // The loading view is shown only while Loading.
            appealLoadingView.isVisible = appealStatus == Loading
        }
    }

    private fun initClarityMainView(
        landaZoInflater: LayoutInflater,
        commentStatus: CommentStatus
    ) {
        // Attaches the chosen layout to the status container; for example BLOCKED uses the
        // rejected layout and REQUIRE_APPROVAL the pending one, while any other status throws
        // IllegalArgumentException.
        mainViewBinding = when (commentStatus) {
            REJECT, BLOCKED -> {
                LandazoCoreLayoutCommentClarityRejectedBinding.inflate(
                    landaZoInflater,
                    binding.landazoCoreStatusContainer,
                    true
                )
            }
            PENDING, REQUIRE_APPROVAL -> {
                LandazoCoreLayoutCommentClarityPendingBinding.inflate(
                    landaZoInflater,
                    binding.landazoCoreStatusContainer,
                    true
                )
            }
            else -> {
                throw IllegalArgumentException("Status not supported")
            }
        }
    }

    /**
     * Returns the text view that carries the guidelines link, using the same status grouping as
     * initClarityMainView; the cast assumes the binding was inflated for that group.
     */
    private fun getClarityMainActionView(
        view: ViewBinding,
        commentStatus: CommentStatus
    ) = when (commentStatus) {
        REJECT, BLOCKED -> (view as LandazoCoreLayoutCommentClarityRejectedBinding).topDescriptionTv
        PENDING, REQUIRE_APPROVAL -> (view as LandazoCoreLayoutCommentClarityPendingBinding).reasonCommunityGuidelinesTv
        else -> throw IllegalArgumentException("Status not supported")
    }

    private fun setupToolbar(commentStatus: CommentStatus) {
        // Unsupported statuses get an empty title here rather than an exception.
        val title = when (commentStatus) {
            REJECT, BLOCKED -> getString(R.string.landazo_core_clarity_toolbar_comment_rejected)
            PENDING, REQUIRE_APPROVAL -> getString(R.string.landazo_core_clarity_toolbar_comment_awaiting_review)
            else -> ""
        }

        binding.landazoCoreClarityToolbar.landazoCoreToolbarTitle.text = title
        binding.landazoCoreClarityToolbar.landazoCoreToolbarTitle.text = title
    }

    /**
     * The bottom close button and the toolbar close icon send the same close event.
     */
    private fun setupOnClickListener() {
        binding.landazoCoreCloseBtn.setOnClickListener {
            viewModel.inputs.onUIEvent(ClarityUIEvent.OnCloseButtonClicked)
        }

        binding.landazoCoreClarityToolbar.landazoCoreToolbarClose.setOnClickListener {
            viewModel.inputs.onUIEvent(ClarityUIEvent.OnCloseButtonClicked)
        }
    }

    /**
     * Runs on every comment-status emission, reapplying the guidelines link to the text view
     * chosen by status.
     */
    private fun setupCommunityGuidelines(
        mainViewBinding: ViewBinding,
        commentStatus: CommentStatus
    ) {
        // The linked phrase is underlined as well as made clickable.
        getClarityMainActionView(
            mainViewBinding,
            commentStatus
        ).makeLinks(
            links = arrayOf(
                getString(R.string.landazo_core_clarity_community_guidelines) to {
                    viewModel.inputs.onUIEvent(ClarityUIEvent.OnCommunityGuideLinesClicked)
                }
            ),
            withUnderline = true
        )
    }

    @Parcelize
    data class Arguments(
        override val postId: String,
        override val conversationOptions: ConversationOptions,
        val commentId: String,
        val commentStatus: CommentStatus,
    ) : BaseArgs
}
