/*
 * Supplies NavigationActivity with its ViewModelProvider.Factory by resolving the stored provider
 * in injectMembers and assigning the result to the activity's viewModelFactory field. The static
 * injectViewModelFactory performs the same assignment for callers that already hold a factory.
 */
package landaZo.core.presentation.navigation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationActivity_MembersInjector
    implements MembersInjector<NavigationActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NavigationActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NavigationActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NavigationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // The provider is resolved on every call, so repeated injection can replace the factory with a
    // different instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly from this class, so viewModelFactory cannot be private in
   * NavigationActivity.
   */
  public static void injectViewModelFactory(NavigationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
