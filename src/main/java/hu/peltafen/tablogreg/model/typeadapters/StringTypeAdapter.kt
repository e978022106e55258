/*
 * Gives Gson a String from a JSON element, defaulting to an empty string when the element
 * reference is null.
 */
package hu.peltafen.tablogreg.model.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class StringTypeAdapter : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): String {
        return try {
            // Only NumberFormatException is caught here, so any other exception from asString
            // reaches the caller.
            json?.asString ?: ""
        } catch (e: NumberFormatException) {
            ""
        }
    }
}
