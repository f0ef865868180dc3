package json.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.torleria.data.model.web.BundleComponent
import com.torleria.data.model.web.QuantityPrice
import java.lang.reflect.Type

/**
 * Reads a list that the server may send as an array, as an object keyed by index (a PHP array
 * with gaps), as a single value, or as false/null/"" when empty.
 */
open class JsonListAdapter<T>(private val elementType: Type) : JsonDeserializer<List<T>>, JsonSerializer<List<T>> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): List<T> {
        val elements: List<JsonElement> = when {
            json == null || json.isJsonNull -> emptyList()
            json.isJsonArray -> json.asJsonArray.toList()
            json.isJsonObject -> json.asJsonObject.entrySet().map { it.value }
            json.asJsonPrimitive.isBoolean -> emptyList()
            json.asJsonPrimitive.isString && json.asString.isEmpty() -> emptyList()
            else -> listOf(json)
        }
        return elements.filterNot { it.isJsonNull }.map { context.deserialize<T>(it, elementType) }
    }

    override fun serialize(src: List<T>?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement =
        context.serialize(src ?: emptyList<T>(), TypeToken.getParameterized(List::class.java, elementType).type)
}

class StringListAdapter : JsonListAdapter<String>(String::class.java)

class IntegerListAdapter : JsonListAdapter<Int>(Int::class.javaObjectType)

class QuantityPriceAdapter : JsonListAdapter<QuantityPrice>(QuantityPrice::class.java)

class PriceListAdapter : JsonListAdapter<QuantityPrice>(QuantityPrice::class.java)

class ProductListAdapter : JsonListAdapter<BundleComponent>(BundleComponent::class.java)
