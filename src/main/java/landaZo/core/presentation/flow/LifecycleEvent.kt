package landaZo.core.presentation.flow

/**
 * Lifecycle steps of a screen that its fragment forwards to its view model.
 */
sealed class LifecycleEvent {
    object OnResume : LifecycleEvent()

    object OnPause : LifecycleEvent()

    object OnStop : LifecycleEvent()

    object OnDestroyView : LifecycleEvent()
}
