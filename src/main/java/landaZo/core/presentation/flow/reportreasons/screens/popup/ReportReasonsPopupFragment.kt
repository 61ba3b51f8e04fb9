/*
 * Shows the report flow's popup, which switches between a thank-you state and a
 * cancel-confirmation state. Arguments are read in onCreate and handed to the view model, then the
 * views are bound, clicks are wired and two view-model flows are collected. The view-type flow
 * picks the image, texts and visible buttons, and the brand-color flow tints the got-it button
 * while in THANK_YOU. Clicks and back presses are sent to the view model as ReportPopupUIEvent
 * values, but inside ReportReasonsActivity some clicks finish the activity instead.
 */
package landaZo.core.presentation.flow.reportreasons.screens.popup

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.ColorUtils
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.parcelize.Parcelize

import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreFragmentReportReasonsPopupBinding
import landaZo.core.di.CoreComponent
import landaZo.core.presentation.flow.reportreasons.ReportReasonsActivity
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState.CANCEL
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState.THANK_YOU
import landaZo.core.presentation.flow.reportreasons.state.ReportScreenState
import landaZo.core.sample.ui.base.BaseArgs
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.utils.collect
import landaZo.core.utils.getThemeId
import landaZo.core.utils.gone
import landaZo.core.utils.visible
import landaZo.core.view.wrapWithBrandColor

internal class ReportReasonsPopupFragment :
        BaseFragment<
                LandazoCoreFragmentReportReasonsPopupBinding,
                ReportReasonsPopupVM,
                ReportReasonsPopupVMContract,
                ReportReasonsPopupFragment.Arguments,
                >(
            ReportReasonsPopupVM::class.java,
        ) {

    private lateinit var btnCancelReport: LinearLayout
    private lateinit var btnCancelTextView: TextView
    private lateinit var btnContinueReport: Button
    private lateinit var btnGotIt: Button
    private lateinit var ivImage: ImageView
    private lateinit var ivClose: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView
    /**
     * Set in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var args: Arguments

    override fun getViewBinding(
        owInflater: LayoutInflater,
    ): LandazoCoreFragmentReportReasonsPopupBinding =
        LandazoCoreFragmentReportReasonsPopupBinding.inflate(owInflater)

    override fun inject(coreComponent: CoreComponent) {
        coreComponent.injectReportReasonsPopupFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment cannot run without Arguments, so a missing bundle fails here, before any
        // view exists.
        args = getArgs() ?: throw IllegalArgumentException("No arguments provided")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupView must run before the listeners and collectors, because they read the lateinit
        // view fields it assigns.
        initViewModel()
        setupView()
        setupOnClickListeners()
        setupFlowCollectors()
        addOnBackPressedListener()
    }

    private fun initViewModel() {
        viewModel.inputs.initWithArgs(args)
    }

    private fun setupView() {
        btnCancelReport = binding.btnCancelReport
        btnCancelTextView = binding.btnCancel
        btnContinueReport = binding.btnContinueReporting
        btnGotIt = binding.btnGotIt
        ivImage = binding.ivPopup
        ivClose = binding.ivClose
        tvTitle = binding.reportReasonsPopupScreenTvTitle
        tvDescription = binding.reportReasonsPopupScreenTvDescription
    }

    private fun setupOnClickListeners() {
        with(viewModel.inputs) {
            // Continue reporting always goes to the view model, whatever the host activity is.
            btnContinueReport.setOnClickListener {
                onUIEvent(
                    ReportPopupUIEvent.OnBtnContinueReportingClick,
                )
            }
            ivClose.setOnClickListener {
                // Close finishes ReportReasonsActivity only in THANK_YOU; in CANCEL it always
                // sends OnBtnCloseClicked.
                afterDeprecationCheck(condition = viewModel.outputs.viewTypeStateFlow.value == THANK_YOU) {
                    onUIEvent(
                        ReportPopupUIEvent.OnBtnCloseClicked)
                }
            }
            btnCancelReport.setOnClickListener {
                // The default condition is true, so inside ReportReasonsActivity cancel finishes
                // the activity and no event is sent.
                afterDeprecationCheck {
                    onUIEvent(
                        ReportPopupUIEvent.OnBtnCancelReportClick,
                    )
                }
            }
            btnGotIt.setOnClickListener {
                afterDeprecationCheck {
                    onUIEvent(
                        ReportPopupUIEvent.OnBtnGotItClick,
                    )
                }
            }
        }
    }

    // Inside the standalone report activity the popup closes the whole activity instead of running the action
    private fun afterDeprecationCheck(condition: Boolean = true, action: () -> Unit) {
        // For example, got-it tapped while hosted by ReportReasonsActivity finishes the activity,
        // while under any other activity it sends OnBtnGotItClick.
        if (condition && requireActivity() is ReportReasonsActivity) {
            requireActivity().finish()
        } else {
            action()
        }
    }

    private fun setupFlowCollectors() {
        // The view type's current value is read at each color emission, so a color emitted while
        // the type is not THANK_YOU is not applied later by this collector.
        collect(viewModel.outputs.brandColorStateFlow) { brandColor ->
            if (viewModel.outputs.viewTypeStateFlow.value == THANK_YOU) {
                btnGotIt.wrapWithBrandColor(brandColor)
                setRippleColor(btnGotIt, brandColor, getThemeId(args.conversationOptions.theme, requireContext()))
            }
        }
        // filterNotNull skips a null view type, and the else branch leaves the views untouched for
        // any other state.
        collect(viewModel.outputs.viewTypeStateFlow.filterNotNull()) { popupType ->
            val reportScreenState = args.reportScreenState
            when (popupType) {
                THANK_YOU -> {
                    ivImage.setImageResource(R.drawable.landazo_core_ic_approved)
                    tvTitle.text = getString(R.string.landazo_core_report_reasons_popup_screen_thank_you_title)
                    // Only the title is fixed; the description comes from the report-type
                    // resources in args.reportScreenState.
                    tvDescription.text = getString(reportScreenState.feedbackScreenSubTitleRes)
                    btnContinueReport.gone()
                    btnCancelReport.gone()
                    btnGotIt.visible()
                }

                CANCEL -> {
                    ivImage.setImageResource(R.drawable.landazo_core_ic_cancel)
                    tvTitle.text = getString(reportScreenState.cancelScreenTitleRes)
                    tvDescription.text = getString(reportScreenState.cancelScreenSubTitleRes)
                    btnContinueReport.text = getString(reportScreenState.cancelScreenContinueButtonRes)
                    btnCancelTextView.text = getString(reportScreenState.cancelScreenCancelButtonRes)
                    btnContinueReport.visible()
                    btnCancelReport.visible()
                    btnGotIt.gone()
                    // The pressed color is derived from the cancel label's own text color, so the
                    // ripple matches the label rather than the brand color.
                    setRippleColor(btnCancelReport, btnCancelTextView.currentTextColor , getThemeId(conversationOptions.theme, requireContext()))
                }
                else -> {
                }
            }
        }
    }

    private fun addOnBackPressedListener() {
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While the callback is enabled the back press is consumed, so in THANK_YOU
                    // back does nothing at all rather than falling through to the activity.
                    if (viewModel.outputs.viewTypeStateFlow.value == THANK_YOU) {
                        return
                    }
                    viewModel.inputs.onUIEvent(ReportPopupUIEvent.OnBackPressed)
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * The pressed color is blendARGB(color, target, 0.2), which is each channel times 0.8 plus the
     * target times 0.2. Red 0xFFFF0000 becomes 0xFFCC0000 toward black and 0xFFFF3333 toward
     * white.
     */
    private fun setRippleColor(view: View, color: Int, theme: Int) {
        val popPressColor = if(theme == R.style.LandaZo_Theme_Light_Language){
            // Blend 20% toward black on the light theme, toward white otherwise
            ColorUtils.blendARGB(color, Color.BLACK, 0.2f)
        } else{
            ColorUtils.blendARGB(color, Color.WHITE, 0.2f)
        }

        // Define ripple color
        val rippleColorList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed)),
            intArrayOf(popPressColor),
        )

        // Apply ripple effect
        if (view.background is RippleDrawable) {
            val ripple = view.background as RippleDrawable
            // setColor only swaps the ripple color on the existing drawable and keeps its content
            // layers.
            ripple.setColor(rippleColorList)
            view.background = ripple
        } else {
            // The old background becomes the ripple's content layer, so it stays visible, and the
            // null mask lets the ripple fill the view's bounds.
            view.background = RippleDrawable(rippleColorList, view.background, null)
        }
    }

    @Parcelize
    data class Arguments(
        override val postId: String,
        override val conversationOptions: ConversationOptions,
        val popupView: PopupViewState,
        val reportScreenState: ReportScreenState,
        val textInput: String? = null,
        val isThread: Boolean,
    ) : BaseArgs, Parcelable
}
