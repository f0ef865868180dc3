/*
 * Turns a TaldeViaItem into one of two view models, a TaldeViaViewModel or an OrderItemViewModel,
 * and both mappings decode the numeric status with statusFromCode. toOrder also parses the
 * creation date with the shared top-level dateFormat, while fromTaldeViaItem copies dates as they
 * are.
 */
package taldevia

import app.model.TaldeViaItem
import com.torleria.view.order.OrderStatus
import com.torleria.view.worksite.detail.link.order.SelectableOrderItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Parses day/month/two-digit-year strings, so "05/03/24" gives 5 March with the time at midnight.
 */
val dateFormat = SimpleDateFormat("dd/MM/yy", Locale.FRANCE)

/**
 * Codes with no branch, such as 7, fall through to STATUS_CANCELLED, which makes them look the
 * same as code 9.
 */
fun statusFromCode(code: Int): OrderStatus {
    return when (code) {
        1 -> OrderStatus.STATUS_PENDING_PAYMENT
        2 -> OrderStatus.STATUS_WAITING_VALIDATION
        3 -> OrderStatus.STATUS_PROCESSED
        4 -> OrderStatus.STATUS_READY
        5 -> OrderStatus.STATUS_INVOICED
        20 -> OrderStatus.VALIDATED_WAITING_PAYMENT_IN_STORE
        29 -> OrderStatus.STATUS_GENESIX_CANCELLED
        101 -> OrderStatus.STATUS_PENDING_INSEPTI
        9 -> OrderStatus.STATUS_CANCELLED
        10 -> OrderStatus.STATUS_PENDING_PAYMENT_VALIDATION
        11 -> OrderStatus.STATUS_PAID
        12 -> OrderStatus.STATUS_SUBMITTED
        13 -> OrderStatus.STATUS_SUBMITTED_CANCELLED
        else -> OrderStatus.STATUS_CANCELLED
    }
}

fun toLinkOrder(order: OrderItemViewModel) =
        SelectableOrderItem(order, false)

/**
 * Copies each field unchanged, except that a null statusCode stays null instead of being decoded.
 */
fun fromTaldeViaItem(taldeViaItem: TaldeViaItem): TaldeViaViewModel {
    return TaldeViaViewModel(
            id = taldeViaItem.id,
            genesixId = taldeViaItem.genesixId,
            customerId = taldeViaItem.customerId,
            elements = taldeViaItem.elements,
            cardNumber = taldeViaItem.cardNumber,
            storeId = taldeViaItem.storeId,
            statusCode = taldeViaItem.statusCode?.let { it -> statusFromCode(it) },
            paymentMethod = taldeViaItem.paymentMethod,
            deliveryMode = taldeViaItem.deliveryMode,
            deliveryDate = taldeViaItem.deliveryDate,
            deliveryRange = taldeViaItem.deliveryRange,
            totalPriceExcludingVat = taldeViaItem.totalPriceExcludingVat,
            totalPriceIncludingVat = taldeViaItem.totalPriceIncludingVat,
            firstName = taldeViaItem.firstName,
            lastName = taldeViaItem.lastName,
            storeLabel = taldeViaItem.storeLabel,
            companyName = taldeViaItem.companyName,
            isOrder = taldeViaItem.isOrder,
            createdAtFormatted = taldeViaItem.createdAtFormatted,
            createdAt = taldeViaItem.createdAt,
            statusRawLabel = null
    )
}

/**
 * creationDate comes from parsing createdAtFormatted, not from createdAt, so it keeps only the
 * day, and a string that does not match dd/MM/yy throws ParseException. The net price goes to
 * totalPrice and the gross price to priceVAT, and the status lists, labels and flags are left
 * empty or false.
 */
fun toOrder(taldeViaItem: TaldeViaItem): OrderItemViewModel {
    return OrderItemViewModel(
            id = taldeViaItem.id,
            creationDate = dateFormat.parse(taldeViaItem.createdAtFormatted),
            totalPrice = taldeViaItem.totalPriceExcludingVat,
            priceVAT = taldeViaItem.totalPriceIncludingVat,
            storeName = taldeViaItem.storeLabel,
            statusList = null,
            statusRawLabel = null,
            status = taldeViaItem.statusCode?.let { it ->
                statusFromCode(it.toInt())
            },
            statusLabel = null,
            deliveryMode = taldeViaItem.deliveryMode,
            isPool = false,
            isUrbantz = false
    )
}
