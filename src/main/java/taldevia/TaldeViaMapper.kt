/*
 * Converts TaldeViaDetails objects into the TaldeVia view models by copying each field under the
 * same name. toTaldeViaDetailViewModel calls toTaldeViaProductViewModel for each product entry.
 */
package taldevia

import app.model.TaldeViaDetails
import app.model.TaldeViaDetailsProduct

/**
 * Takes the source record, whatever the parameter name suggests, and returns a new view model; no
 * value is converted, rounded or defaulted.
 */
fun toTaldeViaDetailViewModel(taldeViaDetailViewModel: TaldeViaDetails): TaldeViaDetailViewModel {
    // A null product list stays null, but null entries inside it are dropped: [a, null, b] yields
    // two product view models, in the same order.
    return TaldeViaDetailViewModel(
        id = taldeViaDetailViewModel.id,
        storeName = taldeViaDetailViewModel.storeName,
        customer = taldeViaDetailViewModel.customer,
        totalPriceIncludingVAT = taldeViaDetailViewModel.totalPriceIncludingVAT,
        totalPriceExcludingVAT = taldeViaDetailViewModel.totalPriceExcludingVAT,
        totalAvoir = taldeViaDetailViewModel.totalAvoir,
        totalRegle = taldeViaDetailViewModel.totalRegle,
        statusCode = taldeViaDetailViewModel.statusCode,
        paymentMethod = taldeViaDetailViewModel.paymentMethod,
        subTotalPriceExcludingVAT = taldeViaDetailViewModel.subTotalPriceExcludingVAT,
        totalWeight = taldeViaDetailViewModel.totalWeight,
        productCount = taldeViaDetailViewModel.productCount,
        invoiceAddress = taldeViaDetailViewModel.invoiceAddress,
        date = taldeViaDetailViewModel.date,
        comment = taldeViaDetailViewModel.comment,
        statusLabel = taldeViaDetailViewModel.statusLabel,
        statusRawLabel = taldeViaDetailViewModel.statusRawLabel,
        storeId = taldeViaDetailViewModel.storeId,
        storeAddress = taldeViaDetailViewModel.storeAddress,
        currencyCode = taldeViaDetailViewModel.currencyCode,
        listProducts = taldeViaDetailViewModel.listProducts?.mapNotNull { it?.let(::toTaldeViaProductViewModel) },
        invoiceID = taldeViaDetailViewModel.invoiceID
    )
}

/**
 * Maps one non-null product field by field; the detail mapper uses it for each list entry.
 */
fun toTaldeViaProductViewModel(taldeViaDetailsProduct: TaldeViaDetailsProduct): TaldeViaDetailsProductViewModel {
    return TaldeViaDetailsProductViewModel(
        productId = taldeViaDetailsProduct.productId,
        totalPriceExcludingVAT = taldeViaDetailsProduct.totalPriceExcludingVAT,
        unitPrice = taldeViaDetailsProduct.unitPrice,
        totalVAT = taldeViaDetailsProduct.totalVAT,
        label = taldeViaDetailsProduct.label,
        id = taldeViaDetailsProduct.id,
        quantity = taldeViaDetailsProduct.quantity,
        productImage = taldeViaDetailsProduct.productImage
    )
}
