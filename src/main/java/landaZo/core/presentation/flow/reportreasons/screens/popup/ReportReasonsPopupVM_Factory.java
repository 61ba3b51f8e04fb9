/*
 * Builds ReportReasonsPopupVM objects from two providers, a view-action callback use case and a
 * brand color use case. Both are resolved afresh on each get() call and passed to the constructor
 * with no further injection.
 */
package landaZo.core.presentation.flow.reportreasons.screens.popup;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.domain.usecase.GetBrandColorUseCase;
import landaZo.core.domain.usecase.ViewActionCallbackUseCase;

public final class ReportReasonsPopupVM_Factory implements Factory<ReportReasonsPopupVM> {
  private final Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider;

  private final Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider;

  public ReportReasonsPopupVM_Factory(
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider) {
    this.viewActionCallbackUseCaseProvider = viewActionCallbackUseCaseProvider;
    this.getBrandColorUseCaseProvider = getBrandColorUseCaseProvider;
  }

  @Override
  public ReportReasonsPopupVM get() {
    return newInstance(viewActionCallbackUseCaseProvider.get(), getBrandColorUseCaseProvider.get());
  }

  /**
   * Each call makes a new factory; the providers must be given callback first and brand color
   * second, matching the constructor.
   */
  public static ReportReasonsPopupVM_Factory create(
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider) {
    return new ReportReasonsPopupVM_Factory(viewActionCallbackUseCaseProvider, getBrandColorUseCaseProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold both use cases.
   */
  public static ReportReasonsPopupVM newInstance(
      ViewActionCallbackUseCase viewActionCallbackUseCase,
      GetBrandColorUseCase getBrandColorUseCase) {
    return new ReportReasonsPopupVM(viewActionCallbackUseCase, getBrandColorUseCase);
  }
}
