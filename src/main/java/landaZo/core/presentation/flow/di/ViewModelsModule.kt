/*
 * Registers view models in a Dagger multibound map so they can be created by class. Each abstract
 * method pairs @Binds with @IntoMap and a @ViewModelKey naming the same class as its parameter, so
 * Dagger adds one map entry per method with no hand-written body. The parameter types must be
 * constructible by Dagger elsewhere in the graph. The map is filled when Dagger builds the
 * component, so no call order matters here.
 */
package landaZo.core.presentation.flow.di

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import landaZo.core.di.ViewModelKey
import landaZo.core.presentation.flow.clarity.CommentClarityVM
import landaZo.core.presentation.flow.comment.CommentCreationVM
import landaZo.core.presentation.flow.comment.floating.FloatingCommentCreationVM
import landaZo.core.presentation.flow.commentThread.CommentThreadVM
import landaZo.core.presentation.flow.conversation.ConversationVM
import landaZo.core.presentation.flow.login.LoginViewModel
import landaZo.core.presentation.flow.preconversation.PreConversationVM
import landaZo.core.presentation.flow.profile.ProfileViewModel
import landaZo.core.presentation.flow.reportreasons.screens.additionalinformation.ReportReasonsAdditionalInformationVM
import landaZo.core.presentation.flow.reportreasons.screens.popup.ReportReasonsPopupVM
import landaZo.core.presentation.flow.reportreasons.screens.submit.ReportReasonsSubmitVM
import landaZo.core.presentation.navigation.NavigationActivityVM
import landaZo.core.sample.ui.firstscreen.SampleViewModel
import landaZo.core.view.filtertabs.FilterTabsVM

@Module
internal abstract class ViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(PreConversationVM::class)
    abstract fun bindPreConversationViewModel(viewModel: PreConversationVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConversationVM::class)
    abstract fun bindConversationViewModel(viewModel: ConversationVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CommentThreadVM::class)
    abstract fun bindCommentThreadFragmentViewModel(commentThreadViewModel: CommentThreadVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FloatingCommentCreationVM::class)
    abstract fun bindCommentCreationFloatingViewModel(
        creationViewModel: FloatingCommentCreationVM
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FilterTabsVM::class)
    abstract fun bindFilterTabsViewModel(
        viewModel: FilterTabsVM
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CommentCreationVM::class)
    abstract fun bindCommentCreationViewModel(creationViewModel: CommentCreationVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(viewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportReasonsSubmitVM::class)
    abstract fun bindReportReasonSubmitViewModel(viewModel: ReportReasonsSubmitVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportReasonsAdditionalInformationVM::class)
    abstract fun bindReportAdditionalInformationViewModel(
        viewModel: ReportReasonsAdditionalInformationVM
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportReasonsPopupVM::class)
    abstract fun bindReportReasonsPopupViewModel(viewModel: ReportReasonsPopupVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CommentClarityVM::class)
    abstract fun bindCommentClarityViewModel(viewModel: CommentClarityVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NavigationActivityVM::class)
    abstract fun bindNavigationActivityViewModel(viewModel: NavigationActivityVM): ViewModel

    /**
     * Follows the same pattern even though the class comes from a sample package; removing this
     * method drops its map entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SampleViewModel::class)
    abstract fun bindSampleViewModel(viewModel: SampleViewModel): ViewModel
}
