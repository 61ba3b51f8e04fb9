/*
 * Sets six base-class dependencies on an already constructed NavigationActivityVM, resolving each
 * from its Provider when injection runs and writing it through BaseViewModel_MembersInjector's
 * static helpers. It never constructs the view model, so the constructor arguments are left to
 * whoever built the instance. create returns the injector typed as the MembersInjector interface,
 * and injectMembers performs the writes in the same order that NavigationActivityVM_Factory.get
 * uses.
 */
package landaZo.core.presentation.navigation;

import dagger.MembersInjector;

import javax.inject.Provider;

import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;

public final class NavigationActivityVM_MembersInjector
    implements MembersInjector<NavigationActivityVM> {
  /**
   * The providers are held unresolved; each one is asked for a value once per injectMembers call.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Only stores the providers, so building the injector resolves nothing.
   */
  public NavigationActivityVM_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers do not depend on this concrete class.
   */
  public static MembersInjector<NavigationActivityVM> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new NavigationActivityVM_MembersInjector(logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  @Override
  public void injectMembers(NavigationActivityVM instance) {
    // Each line resolves one provider and writes its value straight away, so if one provider
    // throws, the members before it are already set and the ones after it are not.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
  }
}
