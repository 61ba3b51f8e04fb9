/*
 * Dagger module that binds ViewModelFactory as the ViewModelProvider.Factory without a provider
 * method.
 */
package landaZo.core.di

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelBuilder {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
