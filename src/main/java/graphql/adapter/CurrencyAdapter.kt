/*
 * Writes a Currency as its raw string value through a companion helper. PaymentInputAdapter uses
 * it for the currency field, and no read path exists.
 */
package graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.quavitro.conversation.sdk.type.Currency
import com.apollographql.apollo3.api.json.JsonWriter

abstract class CurrencyAdapter : Adapter<Currency> {
  companion object {
    fun writeCurrency(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Currency) {
      writer.value(value.rawValue)
    }
  }
}
