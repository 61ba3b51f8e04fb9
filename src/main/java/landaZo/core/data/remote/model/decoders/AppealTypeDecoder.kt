/*
 * Gson decoder that turns a JSON value into an AppealReportType. A missing or JSON null value
 * gives NOT_EXIST, and any other value is looked up by its text with the quotes removed.
 */
package landaZo.core.data.remote.model.decoders

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import landaZo.core.presentation.flow.reportreasons.screens.submit.reporttype.AppealReportType

internal class AppealTypeDecoder : JsonDeserializer<AppealReportType> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AppealReportType {
        return if (json == null || json.isJsonNull) {
            AppealReportType.NOT_EXIST
        } else {
            val jsonObject = json.toString()
            // Every double quote is removed, so a string element printed as "abc" becomes abc
            // before the lookup.
            val extractedValue: String = jsonObject.replace("\"", "")
            AppealReportType.fromValue(extractedValue)
        }
    }
}
