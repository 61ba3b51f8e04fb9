/*
 * Converts between DataSpec's integer HTTP method constants and method names; in both directions
 * an unrecognised value, such as "PUT" or lower-case "get", falls back to GET.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.media3.datasource.DataSpec

internal fun getHttpMethodName(dataSpec: DataSpec): String {
    return when (dataSpec.httpMethod) {
        DataSpec.HTTP_METHOD_GET -> "GET"
        DataSpec.HTTP_METHOD_POST -> "POST"
        DataSpec.HTTP_METHOD_HEAD -> "HEAD"
        else -> "GET"
    }
}

internal fun parseHttpMethod(httpMethod: String): @DataSpec.HttpMethod Int {
    return when (httpMethod) {
        "GET" -> DataSpec.HTTP_METHOD_GET
        "POST" -> DataSpec.HTTP_METHOD_POST
        "HEAD" -> DataSpec.HTTP_METHOD_HEAD
        else -> DataSpec.HTTP_METHOD_GET
    }
}
