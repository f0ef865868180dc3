/*
 * Gson deserializers that turn loosely typed server fields into Kotlin lists. ListAdapter does the
 * shape handling and takes a function that reads one element; its subclasses only say how that
 * element is read. QuantityPriceAdapter handles the price form that comes as either an object or
 * an array.
 */
package json.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torleria.data.model.web.BundleComponent
import com.torleria.data.model.web.QuantityPrice
import java.lang.reflect.Type

/**
 * Reads a list field that the server sends as an array, as a single value, or as an empty string or
 * null (an empty list).
 */
open class ListAdapter<T>(private val element: (JsonElement, JsonDeserializationContext) -> T) : JsonDeserializer<List<T>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<T> = when {
        json.isJsonNull -> emptyList()
        // Null entries inside the array are dropped, so ["a", null, "b"] gives [a, b].
        json.isJsonArray -> json.asJsonArray.filterNot { it.isJsonNull }.map { element(it, context) }
        // Only a truly empty string counts here; "  " falls through to a one-element list.
        json.isJsonPrimitive && json.asString.isEmpty() -> emptyList()
        else -> listOf(element(json, context))
    }
}

class StringListAdapter : ListAdapter<String>({ e, _ -> e.asString })

/**
 * "12" and 12 both give 12; a non-numeric value throws NumberFormatException.
 */
class IntegerListAdapter : ListAdapter<Int>({ e, _ -> e.asString.toInt() })

class ProductListAdapter : ListAdapter<BundleComponent>({ e, c -> c.deserialize(e, BundleComponent::class.java) })

/**
 * Quantity prices come as an object from quantity to unit price ({"10": 4.5}), or as a list of
 * {quantity, price} objects.
 */
class QuantityPriceAdapter : JsonDeserializer<List<QuantityPrice>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<QuantityPrice> = when {
        // Each key must parse as an Int, else NumberFormatException is thrown.
        json.isJsonObject -> json.asJsonObject.entrySet().map { QuantityPrice(it.key.toInt(), it.value.asDouble) }
        json.isJsonArray -> json.asJsonArray.map { context.deserialize(it, QuantityPrice::class.java) }
        else -> emptyList()
    }
}

class PriceListAdapter : JsonDeserializer<List<QuantityPrice>> by QuantityPriceAdapter()
