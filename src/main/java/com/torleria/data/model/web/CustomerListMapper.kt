package com.torleria.data.model.web

import app.model.ActivationSource
import app.model.CustomerList
import java.util.Date

/**
 * Convert [CustomerListAPI] to [CustomerList]
 */
fun CustomerListAPI.toCustomer(customerList: CustomerListAPI = this) = CustomerList(
    customerList.id,
    customerList.label,
    customerList.itemCount,
    Date(customerList.updatedAt * 1000),
    Date(customerList.createdAt * 1000),
    if (customerList.type == ActivationSource.AUTO.value) ActivationSource.AUTO else ActivationSource.USER
)
