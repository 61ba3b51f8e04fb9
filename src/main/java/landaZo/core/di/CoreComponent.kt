/*
 * Defines the Dagger component that joins the listed modules into one singleton-scoped object
 * graph and pushes dependencies into objects Android creates itself. Callers build it through the
 * nested Builder, handing in six module instances, then call the matching inject method on the SDK
 * manager, a fragment or an activity before that object reads its injected fields. The other
 * modules in the list are not set through the Builder, so Dagger supplies them on its own.
 */
package landaZo.core.di

import javax.inject.Singleton
import landaZo.core.LandaZoSdkManager
import landaZo.core.android.di.AndroidModule
import landaZo.core.data.api.di.CoreServiceModule
import landaZo.core.data.cache.di.LocalModule
import landaZo.core.data.remote.di.CoreRemoteModule
import landaZo.core.data.remote.di.NetworkModule
import landaZo.core.data.repository.di.CoreRepositoryModule
import landaZo.core.presentation.base.BaseMvvmActivity
import landaZo.core.presentation.flow.clarity.CommentClarityFragment
import landaZo.core.presentation.flow.comment.CommentCreationFragment
import landaZo.core.presentation.flow.comment.floating.FloatingCommentCreationFragment
import landaZo.core.presentation.flow.commentThread.CommentThreadFragment
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment
import landaZo.core.presentation.flow.di.ViewModelsModule
import landaZo.core.presentation.flow.login.LoginViewModel
import landaZo.core.presentation.flow.preconversation.PreConversationFragment
import landaZo.core.presentation.flow.profile.ProfileViewModel
import landaZo.core.presentation.flow.reportreasons.screens.additionalinformation.ReportReasonsAdditionalInformationFragment
import landaZo.core.presentation.flow.reportreasons.screens.popup.ReportReasonsPopupFragment
import landaZo.core.presentation.flow.reportreasons.screens.submit.ReportReasonsSubmitFragment
import landaZo.core.presentation.navigation.NavigationActivity
import landaZo.core.sample.ui.firstscreen.SampleFragment

@dagger.Component(
    modules = [
        AndroidModule::class,
        SdkModule::class,
        CoroutineModule::class,
        ViewModelBuilder::class,
        ViewModelsModule::class,
        NetworkModule::class,
        CoreRemoteModule::class,
        CoreRepositoryModule::class,
        CoreServiceModule::class,
        LocalModule::class
    ]
)
@Singleton
internal interface CoreComponent : Component {
    fun injectLandaZo(landaZo: LandaZoSdkManager)
    fun injectConversationFragment(fragment: ConversationFragment)
    fun injectCommentCreationFragment(fragment: CommentCreationFragment)
    fun injectCommentThreadFragment(fragment: CommentThreadFragment)
    fun injectCommentClarityFragment(fragment: CommentClarityFragment)
    fun injectPreConversationFragment(fragment: PreConversationFragment)
    fun injectCommentCreationFloatingFragment(fragment: FloatingCommentCreationFragment)
    fun injectReportReasonsPopupFragment(fragment: ReportReasonsPopupFragment)
    fun injectReportReasonsAdditionalInformationFragment(fragment: ReportReasonsAdditionalInformationFragment)
    fun injectReportReasonsSubmitFragment(fragment: ReportReasonsSubmitFragment)
    fun injectSampleFragment(fragment: SampleFragment)
    /**
     * Dagger keys generic types by their full type arguments, so the login and profile activities
     * each need their own method, and the declared argument picks which ViewModel bindings are
     * used.
     */
    fun injectLoginActivity(activity: BaseMvvmActivity<LoginViewModel>)
    fun injectProfileActivity(activity: BaseMvvmActivity<ProfileViewModel>)
    fun injectNavigationActivity(activity: NavigationActivity)

    @dagger.Component.Builder
    interface Builder {
        fun androidModule(androidModule: AndroidModule): Builder

        fun networkModule(networkModule: NetworkModule): Builder

        fun remoteModule(remoteModule: CoreRemoteModule): Builder

        fun serviceModule(serviceModule: CoreServiceModule): Builder

        fun repositoryModule(repositoryModule: CoreRepositoryModule): Builder

        fun localModule(localModule: LocalModule): Builder

        // Dagger's generated build() throws IllegalStateException if a module that it cannot
        // construct itself was never passed in.
        fun build(): CoreComponent
    }
}
