/*
 * Sets a BaseFragment's view-model factory field after the fragment already exists, instead of
 * passing it through a constructor. injectMembers asks the provider for a factory and hands it to
 * the static injectViewModelFactory, which does the field write. That static method can also be
 * called directly when a factory is already in hand.
 */
package landaZo.core.sample.ui.base;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<B extends ViewBinding, VM extends BaseFragmentViewModel, VMC extends BaseViewModelContract, ARGS extends BaseArgs>
    implements MembersInjector<BaseFragment<B, VM, VMC, ARGS>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider
      ) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <B extends ViewBinding, VM extends BaseFragmentViewModel, VMC extends BaseViewModelContract, ARGS extends BaseArgs> MembersInjector<BaseFragment<B, VM, VMC, ARGS>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseFragment_MembersInjector<B, VM, VMC, ARGS>(viewModelFactoryProvider);}

  @Override
  public void injectMembers(BaseFragment<B, VM, VMC, ARGS> instance) {
    // A fresh get() call happens for each injected fragment, so whether fragments share one
    // factory depends only on what this provider returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <B extends ViewBinding, VM extends BaseFragmentViewModel, VMC extends BaseViewModelContract, ARGS extends BaseArgs> void injectViewModelFactory(
      BaseFragment<B, VM, VMC, ARGS> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;}
}
