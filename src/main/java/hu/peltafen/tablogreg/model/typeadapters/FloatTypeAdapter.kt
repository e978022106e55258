/*
 * Gives Gson a Float from a JSON element, defaulting to 0F when the element reference is null.
 */
package hu.peltafen.tablogreg.model.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class FloatTypeAdapter : JsonDeserializer<Float> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Float {
        return try {
            // A string that does not parse as a float throws NumberFormatException, which yields
            // 0F.
            json?.asFloat ?: 0F
        } catch (e: NumberFormatException) {
            0F
        }
    }
}
