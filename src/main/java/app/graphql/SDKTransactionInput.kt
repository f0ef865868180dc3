/*
 * Carries one transaction's external ID, visitor-side date, amount and currency together.
 */
package app.graphql

import com.quavitro.conversation.sdk.type.Currency
import java.util.Date

data class SDKTransactionInput(
  val externalTransactionId: String,
  val visitorDate: Date,
  val amount: Double,
  val currency: Currency
)
