/*
 * Server error exception carrying the status code, the error message and an optional raw response
 * body.
 */
package landaZo.common.exceptions

import okhttp3.ResponseBody
import landaZo.common.SpotException

class SPServerErrorException(
    val statusCode: Int,
    val errorMessage: String,
    val responseBody: ResponseBody?
) : SpotException() {
    /**
     * Built once at construction; status 500 gives "Server Error. Status code: 500 message: ...".
     */
    override val message: String = "Server Error. Status code: $statusCode message: $errorMessage"
}
