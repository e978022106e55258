/*
 * Gives Gson an Int from a JSON element, defaulting to 0 when the element reference is null.
 */
package hu.peltafen.tablogreg.model.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class IntTypeAdapter : JsonDeserializer<Int> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Int {
        return try {
            // The JSON number 12.5 truncates to 12, but the JSON string "12.5" fails to parse and
            // yields 0.
            json?.asInt ?: 0
        } catch (e: NumberFormatException) {
            0
        }
    }
}
