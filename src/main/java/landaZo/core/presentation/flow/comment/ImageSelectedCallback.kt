package landaZo.core.presentation.flow.comment

/**
 * Updates the image content while the image with this id is still loading.
 */
internal class ImageSelectedCallback(
    private val vm: CommentCreationVM,
    private val publicId: String,
) : (Int, Int) -> Unit {
    override fun invoke(
        imageWidth: Int,
        imageHeight: Int,
    ) {
        // Ignores stale callbacks: loading must still be on and the id must match the current
        // image.
        if (vm.imageLoadingLiveData.value == true && vm.currentImageId == publicId) {
            vm.updateImageContent(
                publicId,
                imageWidth,
                imageHeight,
            )
            vm.imageLoadingLiveData.postValue(false)
        }
    }
}
