/*
 * Gives Gson a Double from a JSON element, defaulting to 0.0 when the element reference is null.
 */
package hu.peltafen.tablogreg.model.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class DoubleTypeAdapter : JsonDeserializer<Double> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Double {
        return try {
            // A non-numeric string such as "abc" makes asDouble throw NumberFormatException, which
            // yields 0.0.
            json?.asDouble ?: 0.0
        } catch (e: NumberFormatException) {
            0.0
        }
    }
}
