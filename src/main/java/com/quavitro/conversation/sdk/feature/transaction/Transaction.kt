package com.quavitro.conversation.sdk.feature.transaction

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.type.Currency
import java.util.Date

/**
 * A purchase the visitor concluded, reported to the SDK's server.
 */
@Keep
class Transaction(
    val externalTransactionId: String,
    val amount: Double,
    val currency: Currency,
    val visitorDate: Date = Date(),
)
