/*
 * Hosts the report-reason submit flow. Callers get a launch Intent from the companion factory,
 * which packs every input into one ReportReasonsArgs extra. In onCreate the activity reads those
 * args to color the status bar and to place a NavigationFragment aimed at the ReportReasonSubmit
 * direction. The args are parsed only on first access, so an Intent without the extra fails with
 * IllegalArgumentException during onCreate.
 */
package landaZo.core.presentation.flow.reportreasons

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import landaZo.common.helpers.getParcelableObject
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreActivityReportReasonsBinding
import landaZo.core.presentation.flow.reportreasons.extras.ReportReasonsArgs
import landaZo.core.presentation.flow.reportreasons.models.ReportReason
import landaZo.core.presentation.flow.reportreasons.state.ReportScreenState
import landaZo.core.presentation.navigation.NavigationFragment
import landaZo.core.presentation.navigation.args.NavigationArguments
import landaZo.core.sample.ui.base.NavigationDirection
import landaZo.core.utils.setStatusBarColor
import landaZo.core.utils.showLightStatusBar

@Deprecated(message = "This class is deprecated and will be removed in future versions")
internal class ReportReasonsActivity : AppCompatActivity() {

    /**
     * Assigned only in onCreate; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: LandazoCoreActivityReportReasonsBinding
    private val binding: LandazoCoreActivityReportReasonsBinding get() = _binding
    /**
     * Parsed once per activity instance; its first use is in setupStatusBar.
     */
    private val args: ReportReasonsArgs by lazy { getArguments() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view must be inflated and set before initFragment, which needs the fragment
        // container's id from this binding.
        _binding = LandazoCoreActivityReportReasonsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBar()
        // Runs after setContentView so the container view exists when the transaction targets it.
        initFragment()
    }

    private fun getArguments(): ReportReasonsArgs {
        // If the intent has no extras bundle, or the helper returns null, no args object can be
        // built and the screen cannot start.
        return intent.extras?.getParcelableObject(ARGS, ReportReasonsArgs::class.java)
            ?: throw IllegalArgumentException("No arguments provided")
    }

    private fun setupStatusBar() {
        // In dark mode the status bar takes the theme's dark color. Otherwise it uses
        // landazo_core_g1 with a light status bar.
        if (args.conversationOptions.theme.isDarkModeEnabled(this)) setStatusBarColor(
            args.conversationOptions.theme.darkColor
        )
        else {
            setStatusBarColor(ContextCompat.getColor(this, R.color.landazo_core_g1))
            showLightStatusBar()
        }
    }

    private fun initFragment() {
        val fragment = NavigationFragment.newInstance(
            NavigationArguments.Independent(
                NavigationDirection.ReportReasonSubmit(
                    args = args
                )
            )
        )
        supportFragmentManager.commit {
            // Lets the fragment manager optimize the operations in this transaction.
            setReorderingAllowed(true)
            // replace removes any fragment already in the container, and the new one is tagged
            // with its class name so it can be looked up by tag.
            replace(binding.fragmentContainer.id, fragment, fragment.javaClass.name)
        }
    }

    companion object {
        private const val ARGS = "REPORT_REASONS_ARGS"

        /**
         * appealReasons is stored under reportReasons in the args, and isThread defaults to false,
         * so a plain call yields a non-thread report with no preset reasons.
         */
        fun newInstance(
            context: Context,
            reportScreenState: ReportScreenState,
            postId: String,
            messageId: String,
            parentId: String?,
            conversationOptions: ConversationOptions,
            isThread: Boolean = false,
            appealReasons: List<ReportReason>? = null
        ): Intent {
            val intent = Intent(context, ReportReasonsActivity::class.java)
            intent.putExtra(
                ARGS,
                ReportReasonsArgs(
                    postId = postId,
                    conversationOptions = conversationOptions,
                    reportScreenState = reportScreenState,
                    messageId = messageId,
                    parentId = parentId,
                    isThread = isThread,
                    reportReasons = appealReasons,
                )
            )
            return intent
        }
    }
}
