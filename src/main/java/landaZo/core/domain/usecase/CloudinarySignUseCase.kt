/*
 * Passes a post id and a Cloudinary login request to the comment repository and returns the
 * signature string it gives back, which may be null.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.requests.CloudinaryLoginRequest
import landaZo.core.data.repository.CommentRepository
import landaZo.core.domain.base.BaseUseCase

internal class CloudinarySignUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : BaseUseCase<CloudinarySignUseCase.InParams, String?>() {

    /**
     * The return type is inferred from the repository call and must match the declared String?
     * output.
     */
    override suspend fun execute(params: InParams) =
        commentRepository.cloudinarySign(params.postId, params.cloudinarySignRequest)

    internal class InParams(
        val postId: String,
        val cloudinarySignRequest: CloudinaryLoginRequest
    )
}
