/*
 * Handles an image-load failure on the comment view model: it reports an error event, posts a
 * general error message and drops the attached media.
 */
package landaZo.core.presentation.flow.comment

/**
 * Reports a native image-loading error and clears the attached gif/image.
 */
internal class ImageErrorHandler(
    private val vm: CommentCreationVM,
) : (String) -> Unit {
    override fun invoke(errorString: String) {
        vm.execute {
            val event = vm.errorEventCreator.createNativeError(errorString)
            vm.errorEventUseCase.execute(vm.currentPostId, event)
        }
        // Posts a string resource id, not text.
        vm.errorRequestFailedLiveData.postValue(
            landaZo.core.R.string.landazo_core_general_error,
        )
        vm.onGifOrImageRemoved()
    }
}
