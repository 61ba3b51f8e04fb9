/*
 * Shows a community guidelines link in a WebView, styled by the conversation theme. newInstance
 * stores the link and options in the arguments. onCreate reads them back, falling back to default
 * options, and adds a theme parameter chosen by dark mode. onCreateView inflates the layout
 * through a context carrying the screen locale and theme, and onViewCreated wires the close button
 * and loads the page. The binding exists only between onCreateView and onDestroyView.
 */
package landaZo.core.presentation.flow.clarity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import landaZo.common.helpers.getParcelableObject
import landaZo.common.options.ConversationOptions
import landaZo.core.databinding.LandazoCoreFragmentCommunityGuidelinesBinding
import landaZo.core.sample.ui.base.BaseArgs
import landaZo.core.utils.LocaleManager
import landaZo.core.utils.appendUrlParams
import landaZo.core.utils.getThemeId

internal class CommunityGuidelinesFragment : Fragment() {

    private var _binding: LandazoCoreFragmentCommunityGuidelinesBinding? = null
    /**
     * Non-null view access, valid only while the view exists; reading it after onDestroyView
     * throws.
     */
    private val binding: LandazoCoreFragmentCommunityGuidelinesBinding get() = _binding!!

    /**
     * Both are set in initWithArguments; when the fragment has no arguments they stay unset, so
     * arguments from newInstance are required.
     */
    private lateinit var url: String
    private lateinit var conversationOptions: ConversationOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView, which reads conversationOptions for the theme.
        initWithArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Applies the configured screen locale first, then wraps that context with the theme
        // resource picked for it.
        val themedContext = LocaleManager.setScreenLocaleFromConfig(requireActivity()).let { context ->
            ContextThemeWrapper(context, conversationOptions.theme.getThemeId(context))
        }
        val themedInflater = inflater.cloneInContext(themedContext)
        _binding = LandazoCoreFragmentCommunityGuidelinesBinding.inflate(themedInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setUpWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        binding.landazoCoreWebView.settings.javaScriptEnabled = true
        // Transparent, so the themed layout behind shows through.
        binding.landazoCoreWebView.setBackgroundColor(0)
        // A plain WebViewClient keeps followed links inside this WebView.
        binding.landazoCoreWebView.webViewClient = WebViewClient()
        binding.landazoCoreWebView.loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep them past its view's lifetime.
        _binding = null
    }

    private fun initWithArguments(arguments: Bundle?) {
        arguments ?: return
        conversationOptions = arguments.getParcelableObject(EXTRA_CONVERSATION_OPTIONS, ConversationOptions::class.java)
            ?: ConversationOptions.default()
        // For example, in dark mode the pair theme to dark is appended; a missing link becomes an
        // empty string first.
        url = applyThemeToUrl(
            url = arguments.getString(EXTRA_COMMUNITY_GUIDELINE_LINK, ""),
            isDarkMode = conversationOptions.theme.isDarkModeEnabled(requireContext())
        )
    }

    private fun applyThemeToUrl(url: String, isDarkMode: Boolean): String =
        url.appendUrlParams(listOf("theme" to if (isDarkMode) DARK_THEME_VALUE else LIGHT_THEME_VALUE))

    private fun setupToolbar() {
        binding.landazoCoreClose.setOnClickListener { parentFragmentManager.popBackStack() }
    }

    @Parcelize
    data class Arguments(
        override val postId: String,
        override val conversationOptions: ConversationOptions,
        val url: String,
    ) : BaseArgs, Parcelable

    companion object {
        /** Extra that will hold string with the url */
        private const val EXTRA_COMMUNITY_GUIDELINE_LINK = "extra_guidelines_url"
        private const val EXTRA_CONVERSATION_OPTIONS = "conversation_options"
        private const val DARK_THEME_VALUE = "dark"
        private const val LIGHT_THEME_VALUE = "light"

        fun newInstance(
            url: String,
            conversationOptions: ConversationOptions,
        ): CommunityGuidelinesFragment {
            val fragment = CommunityGuidelinesFragment()
            val bundle = Bundle()
            // Keys must match those read back in initWithArguments.
            bundle.putString(EXTRA_COMMUNITY_GUIDELINE_LINK, url)
            bundle.putParcelable(EXTRA_CONVERSATION_OPTIONS, conversationOptions)
            fragment.arguments = bundle
            return fragment
        }
    }
}
