/*
 * Writes an SDKTransactionInput as four name and value pairs inside an object the caller opens and
 * closes, and rejects reading. All four fields are required and always emitted, in the order
 * shown.
 */
package graphql.adapter

import app.graphql.DateTimeType
import app.graphql.SDKTransactionInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaymentInputAdapter : Adapter<SDKTransactionInput> {
  /**
   * Input types are only sent, so reading one always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SDKTransactionInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SDKTransactionInput) {
    writer.name("externalTransactionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.externalTransactionId)

    writer.name("visitorDate")
    // The DateTime custom scalar has no built-in adapter, so the encoding of visitorDate is
    // whatever adapter customScalarAdapters holds for DateTimeType.
    customScalarAdapters.responseAdapterFor<Any>(DateTimeType.type).toJson(writer, customScalarAdapters, value.visitorDate)

    writer.name("amount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)

    writer.name("currency")
    // Delegates to CurrencyAdapter, which writes the currency's raw string.
    CurrencyAdapter.writeCurrency(writer, customScalarAdapters, value.currency)
  }
}
