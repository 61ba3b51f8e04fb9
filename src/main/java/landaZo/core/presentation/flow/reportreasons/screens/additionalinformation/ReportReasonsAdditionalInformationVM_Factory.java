/*
 * Builds ReportReasonsAdditionalInformationVM objects by resolving five providers and passing the
 * results straight to the constructor. The providers supply a config repository, a report reasons
 * use case, a view-action callback use case, a post-comment appeal use case and a brand color use
 * case. No member injection follows construction, so newInstance and get produce equally complete
 * objects.
 */
package landaZo.core.presentation.flow.reportreasons.screens.additionalinformation;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.repository.ConfigRepository;
import landaZo.core.domain.usecase.GetBrandColorUseCase;
import landaZo.core.domain.usecase.ReportReasonsUseCase;
import landaZo.core.domain.usecase.ViewActionCallbackUseCase;
import landaZo.core.domain.usecase.appeal.PostCommentAppealUseCase;

public final class ReportReasonsAdditionalInformationVM_Factory implements Factory<ReportReasonsAdditionalInformationVM> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ReportReasonsUseCase> reportReasonsUseCaseProvider;

  private final Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider;

  private final Provider<PostCommentAppealUseCase> postCommentAppealUseCaseProvider;

  private final Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider;

  /**
   * Stores the providers without checking for null; a missing provider surfaces only when get()
   * calls it.
   */
  public ReportReasonsAdditionalInformationVM_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ReportReasonsUseCase> reportReasonsUseCaseProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<PostCommentAppealUseCase> postCommentAppealUseCaseProvider,
      Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.reportReasonsUseCaseProvider = reportReasonsUseCaseProvider;
    this.viewActionCallbackUseCaseProvider = viewActionCallbackUseCaseProvider;
    this.postCommentAppealUseCaseProvider = postCommentAppealUseCaseProvider;
    this.getBrandColorUseCaseProvider = getBrandColorUseCaseProvider;
  }

  /**
   * Resolves all five providers on every call, in the constructor's parameter order, so each call
   * returns a new view model built from whatever the providers yield then.
   */
  @Override
  public ReportReasonsAdditionalInformationVM get() {
    return newInstance(configRepositoryProvider.get(), reportReasonsUseCaseProvider.get(), viewActionCallbackUseCaseProvider.get(), postCommentAppealUseCaseProvider.get(), getBrandColorUseCaseProvider.get());
  }

  /**
   * Static wrapper over the constructor that takes the providers in the same order; each call
   * makes a new factory.
   */
  public static ReportReasonsAdditionalInformationVM_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ReportReasonsUseCase> reportReasonsUseCaseProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<PostCommentAppealUseCase> postCommentAppealUseCaseProvider,
      Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider) {
    return new ReportReasonsAdditionalInformationVM_Factory(configRepositoryProvider, reportReasonsUseCaseProvider, viewActionCallbackUseCaseProvider, postCommentAppealUseCaseProvider, getBrandColorUseCaseProvider);
  }

  /**
   * Constructor-only path for callers that already hold the five dependencies and need no
   * providers.
   */
  public static ReportReasonsAdditionalInformationVM newInstance(
      ConfigRepository configRepository, ReportReasonsUseCase reportReasonsUseCase,
      ViewActionCallbackUseCase viewActionCallbackUseCase,
      PostCommentAppealUseCase postCommentAppealUseCase, GetBrandColorUseCase getBrandColorUseCase) {
    return new ReportReasonsAdditionalInformationVM(configRepository, reportReasonsUseCase, viewActionCallbackUseCase, postCommentAppealUseCase, getBrandColorUseCase);
  }
}
