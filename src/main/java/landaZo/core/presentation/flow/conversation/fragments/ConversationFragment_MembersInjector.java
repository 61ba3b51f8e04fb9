/*
 * Fills the two injectable fields of a ConversationFragment on each injectMembers call, reading
 * one value from each provider it was built with. The view-model factory goes through the base
 * fragment's own injector, and the advertisement manager is assigned directly. Each call asks both
 * providers again, so whether fragments share these objects depends on the providers' scoping.
 */
package landaZo.core.presentation.flow.conversation.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import landaZo.core.presentation.flow.ads.AdvertisementManager;
import landaZo.core.sample.ui.base.BaseFragment_MembersInjector;

public final class ConversationFragment_MembersInjector implements MembersInjector<ConversationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdvertisementManager> advertisementManagerProvider;

  public ConversationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdvertisementManager> advertisementManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  public static MembersInjector<ConversationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdvertisementManager> advertisementManagerProvider) {
    return new ConversationFragment_MembersInjector(viewModelFactoryProvider, advertisementManagerProvider);
  }

  @Override
  public void injectMembers(ConversationFragment instance) {
    // The inherited factory field is delegated to the base fragment's injector, so this class only
    // assigns a field the fragment declares itself.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdvertisementManager(instance, advertisementManagerProvider.get());
  }

  /**
   * Being static, this lets other injection code set the manager without building this injector;
   * it requires the field to be reachable from this package.
   */
  public static void injectAdvertisementManager(ConversationFragment instance,
      AdvertisementManager advertisementManager) {
    instance.advertisementManager = advertisementManager;
  }
}
