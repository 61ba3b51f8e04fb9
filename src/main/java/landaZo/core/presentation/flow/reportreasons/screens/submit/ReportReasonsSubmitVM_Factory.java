/*
 * Builds ReportReasonsSubmitVM instances for Dagger by resolving five dependencies from their
 * Providers and passing them straight to the view model's constructor. The static create wraps a
 * set of providers into a factory, get resolves those providers and hands the results to
 * newInstance, and newInstance is the plain constructor call for callers that already hold the
 * dependencies. No member injection happens here, so the view model gets everything through its
 * constructor arguments.
 */
package landaZo.core.presentation.flow.reportreasons.screens.submit;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.repository.ConfigRepository;
import landaZo.core.domain.usecase.GetBrandColorUseCase;
import landaZo.core.domain.usecase.ReportReasonsUseCase;
import landaZo.core.domain.usecase.ViewActionCallbackUseCase;
import landaZo.core.domain.usecase.appeal.PostCommentAppealUseCase;

public final class ReportReasonsSubmitVM_Factory
    implements Factory<ReportReasonsSubmitVM> {
  /**
   * Providers are kept unresolved and asked again on every get, so whether two view models share a
   * dependency depends on how that provider is scoped.
   */
  private final Provider<ReportReasonsUseCase> reportReasonsUseCaseProvider;

  private final Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<PostCommentAppealUseCase> postCommentAppealUseCaseProvider;

  private final Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called, so building the factory
   * has no side effects on the dependencies.
   */
  public ReportReasonsSubmitVM_Factory(
      Provider<ReportReasonsUseCase> reportReasonsUseCaseProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PostCommentAppealUseCase> postCommentAppealUseCaseProvider,
      Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider) {
    this.reportReasonsUseCaseProvider = reportReasonsUseCaseProvider;
    this.viewActionCallbackUseCaseProvider = viewActionCallbackUseCaseProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.postCommentAppealUseCaseProvider = postCommentAppealUseCaseProvider;
    this.getBrandColorUseCaseProvider = getBrandColorUseCaseProvider;
  }

  @Override
  public ReportReasonsSubmitVM get() {
    // Each call resolves all five providers in constructor order and builds a new view model, so
    // two calls to get never return the same instance.
    return newInstance(reportReasonsUseCaseProvider.get(), viewActionCallbackUseCaseProvider.get(), configRepositoryProvider.get(), postCommentAppealUseCaseProvider.get(), getBrandColorUseCaseProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor.
   */
  public static ReportReasonsSubmitVM_Factory create(
      Provider<ReportReasonsUseCase> reportReasonsUseCaseProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PostCommentAppealUseCase> postCommentAppealUseCaseProvider,
      Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider) {
    return new ReportReasonsSubmitVM_Factory(reportReasonsUseCaseProvider, viewActionCallbackUseCaseProvider, configRepositoryProvider, postCommentAppealUseCaseProvider, getBrandColorUseCaseProvider);
  }

  /**
   * Skips providers entirely; the arguments must follow the constructor's parameter order, which
   * is why get resolves them in that same order.
   */
  public static ReportReasonsSubmitVM newInstance(ReportReasonsUseCase reportReasonsUseCase,
      ViewActionCallbackUseCase viewActionCallbackUseCase, ConfigRepository configRepository,
      PostCommentAppealUseCase postCommentAppealUseCase,
      GetBrandColorUseCase getBrandColorUseCase) {
    return new ReportReasonsSubmitVM(reportReasonsUseCase, viewActionCallbackUseCase, configRepository, postCommentAppealUseCase, getBrandColorUseCase);
  }
}
