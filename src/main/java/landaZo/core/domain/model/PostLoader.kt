/*
 * Post implementation without data-class equality, so instances compare by identity.
 */
package landaZo.core.domain.model

internal class PostLoader(
    override val type: PostType,
    override val time: Double,
    override val comment: String,
    override val articleDescription: String?,
    override val articleImageUrl: String?
) : Post {
    companion object {

        /**
         * Placeholder with UNKNOWN type, zero time, and empty comment and article fields.
         */
        fun newInstance(): PostLoader {
            return PostLoader(
                PostType.UNKNOWN, 0.0, "",
                "", "")
        }
    }
}
