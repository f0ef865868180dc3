package taldevia

import app.model.TaldeViaDetails
import app.model.TaldeViaDetailsProduct

/**
 * Copies each field as is, dropping only the Value suffix from names. identifierValue becomes id
 * and invoiceIdValue becomes invoiceID. No defaults are applied, so a null in the source stays
 * null.
 */
fun toTaldeViaDetailViewModel(taldeViaDetailViewModel: TaldeViaDetails): TaldeViaDetailViewModel {
    // A null listProducts stays null instead of becoming an empty list. Otherwise each product is
    // converted in its original order.
    return TaldeViaDetailViewModel(
        id = taldeViaDetailViewModel.identifierValue,
        storeName = taldeViaDetailViewModel.storeNameValue,
        customer = taldeViaDetailViewModel.customerValue,
        totalPriceIncludingVAT = taldeViaDetailViewModel.totalPriceIncludingVATValue,
        totalPriceExcludingVAT = taldeViaDetailViewModel.totalPriceExcludingVATValue,
        totalAvoir = taldeViaDetailViewModel.totalAvoirValue,
        totalRegle = taldeViaDetailViewModel.totalRegleValue,
        statusCode = taldeViaDetailViewModel.statusCodeValue,
        paymentMethod = taldeViaDetailViewModel.paymentMethodValue,
        subTotalPriceExcludingVAT = taldeViaDetailViewModel.subTotalPriceExcludingVATValue,
        totalWeight = taldeViaDetailViewModel.totalWeightValue,
        productCount = taldeViaDetailViewModel.productCountValue,
        invoiceAddress = taldeViaDetailViewModel.invoiceAddressValue,
        date = taldeViaDetailViewModel.dateValue,
        comment = taldeViaDetailViewModel.commentValue,
        statusLabel = taldeViaDetailViewModel.statusLabelValue,
        statusRawLabel = taldeViaDetailViewModel.statusRawLabelValue,
        storeId = taldeViaDetailViewModel.storeIdValue,
        storeAddress = taldeViaDetailViewModel.storeAddressValue,
        currencyCode = taldeViaDetailViewModel.currencyCodeValue,
        listProducts = taldeViaDetailViewModel.listProducts?.map { toTaldeViaProductViewModel(it) },
        invoiceID = taldeViaDetailViewModel.invoiceIdValue
    )
}

/**
 * This is a straight copy with no defaults. identifierValue maps to id, which is kept separate
 * from productId.
 */
fun toTaldeViaProductViewModel(taldeViaDetailsProduct: TaldeViaDetailsProduct): TaldeViaDetailsProductViewModel {
    return TaldeViaDetailsProductViewModel(
        productId = taldeViaDetailsProduct.productIdValue,
        totalPriceExcludingVAT = taldeViaDetailsProduct.totalPriceExcludingVATValue,
        unitPrice = taldeViaDetailsProduct.unitPriceValue,
        totalVAT = taldeViaDetailsProduct.totalVATValue,
        label = taldeViaDetailsProduct.labelValue,
        id = taldeViaDetailsProduct.identifierValue,
        quantity = taldeViaDetailsProduct.quantityValue,
        productImage = taldeViaDetailsProduct.productImageValue
    )
}
