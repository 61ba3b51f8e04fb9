package landaZo.core.di

/**
 * The super-type of the SDK's Dagger components.
 */
interface Component
