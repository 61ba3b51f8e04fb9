/*
 * Gson decoder that turns a JSON value into a CommentReportType. A missing or JSON null value
 * gives NOT_EXIST, and any other value is looked up by its text with the quotes removed.
 */
package landaZo.core.data.remote.model.decoders

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import landaZo.core.domain.appenum.CommentReportType

internal class ReportTypeDecoder : JsonDeserializer<CommentReportType> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CommentReportType {
        return if (json == null || json.isJsonNull) {
            CommentReportType.NOT_EXIST
        } else {
            val jsonObject = json.toString()
            // Every double quote is removed, so a string element printed as "abc" becomes abc
            // before the lookup.
            val extractedValue: String = jsonObject.replace("\"", "")
            CommentReportType.fromValue(extractedValue)
        }
    }
}
