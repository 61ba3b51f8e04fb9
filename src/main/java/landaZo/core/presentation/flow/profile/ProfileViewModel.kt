package landaZo.core.presentation.flow.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.Profile
import landaZo.core.domain.usecase.FollowUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetPostsUseCase
import landaZo.core.domain.usecase.GetProfileUseCase
import landaZo.core.domain.usecase.GetUserUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.domain.usecase.UnFollowUseCase
import landaZo.core.presentation.base.BaseViewModel
import landaZo.core.utils.FormatHelper
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider

/**
 * The native profile of a user: the profile, the user's posts and replies page by page, follow and
 * unfollow, and logging out.
 */
internal class ProfileViewModel @Inject constructor(
    sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    getConfigUseCase: GetConfigUseCase,
    private val eventUseCase: SendEventUseCase,
    resourceProvider: ResourceProvider,
    private val getProfileUseCase: GetProfileUseCase,
    val formatHelper: FormatHelper,
    private val followUseCase: FollowUseCase,
    private val unFollowUseCase: UnFollowUseCase,
    private val getPostsUseCase: GetPostsUseCase,
    private val getUserUseCase: GetUserUseCase
) : BaseViewModel(sharedPreferencesProvider, authorizationRepository, dispatchers, getConfigUseCase, resourceProvider) {

    private var userId: String = ""

    private val _profileLiveData = MutableLiveData<Profile>()
    val profileLiveData: LiveData<Profile> = _profileLiveData

    private val _postsLiveData = MutableLiveData<List<Post>>()
    val postsLiveData: LiveData<List<Post>> = _postsLiveData

    private val _loadingPostsLiveData = MutableLiveData<Boolean>()
    val loadingPostsLiveData: LiveData<Boolean> = _loadingPostsLiveData

    private val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: LiveData<String> = _errorLiveData

    private val _loggedOutLiveData = MutableLiveData<Unit>()
    val loggedOutLiveData: LiveData<Unit> = _loggedOutLiveData

    fun loadInitialState(postId: String, userId: String) {
        setupPostId(postId)
        this.userId = userId
        execute {
            when (val profile = getProfileUseCase.execute(GetProfileUseCase.InParams(postId, userId))) {
                is LandaZoResponse.Success -> _profileLiveData.postValue(profile.data)
                is LandaZoResponse.Error -> _errorLiveData.postValue(profile.error.message.orEmpty())
            }
        }
        loadNextPosts()
    }

    /**
     * The next page of the user's posts; each page is handed on by itself.
     */
    fun loadNextPosts() {
        if (_loadingPostsLiveData.value == true) return
        _loadingPostsLiveData.value = true
        execute {
            when (val posts = getPostsUseCase.getPosts(GetPostsUseCase.InParams(currentPostId, userId))) {
                is LandaZoResponse.Success -> _postsLiveData.postValue(posts.data)
                is LandaZoResponse.Error -> _errorLiveData.postValue(posts.error.message.orEmpty())
            }
            _loadingPostsLiveData.postValue(false)
        }
    }

    fun onFollowClicked(follow: Boolean) = execute {
        val response = if (follow) {
            followUseCase.execute(FollowUseCase.InParams(currentPostId, userId))
        } else {
            unFollowUseCase.execute(UnFollowUseCase.InParams(currentPostId, userId))
        }
        if (response is LandaZoResponse.Error) _errorLiveData.postValue(response.error.message.orEmpty())
    }

    fun onLogoutClicked() = execute {
        when (val response = logoutUseCase.execute(currentPostId)) {
            is LandaZoResponse.Success -> _loggedOutLiveData.postValue(Unit)
            is LandaZoResponse.Error -> _errorLiveData.postValue(response.error.message.orEmpty())
        }
    }
}
