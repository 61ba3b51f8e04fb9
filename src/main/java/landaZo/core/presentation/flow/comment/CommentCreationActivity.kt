/*
 * Hosts the comment-creation screen. newInstance packs the post id, user action, optional reply or
 * edit data, thread flag and conversation options into one CommentCreationArguments extra.
 * onCreate inflates the layout, colours the status bar from the theme in those arguments, and then
 * places a CommentCreationFragment built from the same arguments in the container. The arguments
 * are read from the intent the first time they are used, so a missing extra fails inside
 * setupStatusBar.
 */
package landaZo.core.presentation.flow.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import landaZo.common.helpers.getParcelableObject
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.databinding.LandazoCoreActivityCommentCreationBinding
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.utils.setStatusBarColor
import landaZo.core.utils.showLightStatusBar

@Deprecated(message = "This class is deprecated and will be removed in future versions")
internal class CommentCreationActivity : AppCompatActivity() {

    private var _binding: LandazoCoreActivityCommentCreationBinding? = null
    /**
     * Throws NullPointerException if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Lazy, so it reads the intent only after the activity exists, and each later use gets the
     * same decoded instance.
     */
    private val args: CommentCreationArguments by lazy { getArguments() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = LandazoCoreActivityCommentCreationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBar()
        initFragment()
    }

    private fun getArguments(): CommentCreationArguments {
        // The elvis operator also covers getParcelableObject returning null, so a wrong or absent
        // extra gives the same IllegalArgumentException.
        return intent.extras?.let {
            it.getParcelableObject(ARGS, CommentCreationArguments::class.java)
        } ?: throw IllegalArgumentException("No arguments provided")
    }

    private fun setupStatusBar() {
        // In dark mode it uses the theme's own dark colour and skips showLightStatusBar. Otherwise
        // it uses the fixed light colour resource and calls showLightStatusBar.
        if (args.conversationOptions.theme.isDarkModeEnabled(this)) {
            setStatusBarColor(args.conversationOptions.theme.darkColor)
        } else {
            setStatusBarColor(ContextCompat.getColor(this, R.color.landazo_core_g1))
            showLightStatusBar()
        }
    }

    private fun initFragment() {
        val fragment = BaseFragment.newInstance(
            CommentCreationFragment::class.java,
            args
        )
        // This runs on every onCreate, recreation included, so it always replaces the container's
        // content. The fragment's class name is used as its tag.
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(binding.fragmentContainer.id, fragment, fragment::class.java.name)
            .commit()
    }

    companion object {
        private const val ARGS = "args_comment_creation"

        /**
         * @param context: Context to be used to open this activity
         * @param postId: Identifier of the post that we want to create a comment on
         * @param userAction: Type of the action the comment creation is opened for
         * @param replyCommentInfo should contain the comment data we want to reply to.
         */
        fun newInstance(
            context: Context,
            postId: String,
            userAction: UserActionEventType,
            replyCommentInfo: ReplyCommentInfo? = null,
            editCommentInfo: EditCommentInfo? = null,
            isThread: Boolean = false,
            conversationOptions: ConversationOptions
        ): Intent {
            // createCommentInfo is not passed, so intents built here always carry null for it.
            val args = CommentCreationArguments(
                postId = postId,
                conversationOptions = conversationOptions,
                userAction = userAction,
                replyCommentInfo = replyCommentInfo,
                editCommentInfo = editCommentInfo,
                isThread = isThread
            )
            // setFlags overwrites any flags set earlier, then NEW_TASK is added on top. This lets
            // the intent be started from a non-Activity context.
            return Intent(context, CommentCreationActivity::class.java)
                .putExtra(ARGS, args)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
