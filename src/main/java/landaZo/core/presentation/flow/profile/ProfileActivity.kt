package landaZo.core.presentation.flow.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.LandaZoSdkManager
import landaZo.core.R
import landaZo.core.domain.appenum.ToolbarType
import landaZo.core.presentation.base.BaseMvvmActivity

/**
 * The native profile of a user: name, the user's posts and replies page by page (a loader row while a page
 * loads), and logging out through the popup of the menu button.
 */
internal class ProfileActivity : BaseMvvmActivity<ProfileViewModel>() {

    override val toolbarType = ToolbarType.NONE

    override val viewModel: ProfileViewModel
        get() = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]

    private lateinit var postsAdapter: PostsAdapter
    internal lateinit var logoutPopup: LogoutPopup
    private var lastPageEmpty = false

    override fun onCreate(savedInstanceState: Bundle?) {
        LandaZoSdkManager.instance.coreComponent?.injectProfileActivity(activity = this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.landazo_core_profile_activity)
        postsAdapter = PostsAdapter(viewModel)
        val list = findViewById<RecyclerView>(R.id.landazo_core_recycler_posts)!!
        val layoutManager = LinearLayoutManager(this)
        list.layoutManager = layoutManager
        list.adapter = postsAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!lastPageEmpty && layoutManager.findLastVisibleItemPosition() == postsAdapter.itemCount - 1) {
                    viewModel.loadNextPosts()
                }
            }
        })
        val menu = findViewById<View>(R.id.menuLogout)!!
        logoutPopup = LogoutPopup(this, menu, themeParams)
        logoutPopup.onClickListener { viewModel.onLogoutClicked() }
        menu.setOnClickListener { logoutPopup.show() }
        observeViewModel()
        viewModel.loadInitialState(
            intent.getStringExtra(EXTRA_POST_ID).orEmpty(),
            intent.getStringExtra(EXTRA_USER_ID).orEmpty()
        )
    }

    private fun observeViewModel() {
        observe(viewModel.profileLiveData) { profile ->
            findViewById<TextView>(R.id.landazo_core_name)!!.text = profile.name
            postsAdapter.setUserName(profile.name)
            postsAdapter.setUserImageId(profile.imageId)
            postsAdapter.notifyDataSetChanged()
        }
        observe(viewModel.loadingPostsLiveData) { loading ->
            if (loading) postsAdapter.showLoadingBar() else postsAdapter.hideLoadingBar()
        }
        observe(viewModel.postsLiveData) { posts ->
            lastPageEmpty = posts.isEmpty()
            postsAdapter.hideLoadingBar()
            postsAdapter.addPosts(posts)
        }
        observe(viewModel.errorLiveData) { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
        observe(viewModel.loggedOutLiveData) { finish() }
    }

    companion object {
        const val EXTRA_POST_ID = "post_id"
        const val EXTRA_USER_ID = "user_id"

        fun newIntent(context: Context, postId: String, userId: String, themeParams: LandaZoThemeParams): Intent =
            Intent(context, ProfileActivity::class.java).apply {
                putExtra(EXTRA_POST_ID, postId)
                putExtra(EXTRA_USER_ID, userId)
                putExtra("extra_theme_params", themeParams)
            }
    }
}
