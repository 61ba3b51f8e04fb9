/*
 * Gson decoder for a string-keyed map of string-keyed maps that accepts either a JSON object or
 * that same object sent inside a string. A missing or null value yields null, and so does a string
 * that still isn't an object after unwrapping, which is also logged as a warning.
 */
package landaZo.core.data.remote.model.decoders

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser

import java.lang.reflect.Type

import landaZo.core.utils.logger.OWLogger

internal class StringToMapDecoder : JsonDeserializer<Map<String, Map<String, Any?>>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Map<String, Map<String, Any?>>? {

        var map: Map<String, Map<String, Any?>>? = null
        if (json == null || json.isJsonNull) return null
        else if (json.isJsonObject) {
            map = Gson().fromJson(json, typeOfT)
        } else {
            // The value arrives as an escaped JSON string; unwrap it into a plain object
            val jsonObject: String = json.toString()
                .replace("\\", "")
                .replace("\"{", "{")
                .replace("}\"", "}")
            // For example, a string element printed as "{\"a\":{\"b\":1}}" loses its backslashes,
            // and then the quotes next to its outer braces, which leaves {"a":{"b":1}} to check
            // and parse.
            if (JsonParser().parse(jsonObject).isJsonObject) {
                map = Gson().fromJson(jsonObject, typeOfT)
            } else {
                OWLogger.w("Error parsing value to json object: {$jsonObject} - assigning null instead")
            }
        }
        return map
    }
}
