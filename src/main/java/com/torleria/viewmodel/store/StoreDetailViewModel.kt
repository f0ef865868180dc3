package com.torleria.viewmodel.store

/** A store's page as the store detail screen shows it. */
data class StoreDetailViewModel(
    val name: String,
    val address: String,
    val hours: String,
    val hoursMessage: String?,
    val latitude: Double,
    val longitude: Double,
    val contacts: List<ContactViewModel>,
    val services: List<ServiceViewModel>,
    val imageUrl: List<String>,
    val description: String,
    val isMyStore: Boolean,
    val canManageStore: Boolean
)

/** A phone contact of the store, with the image of the job domain it serves. */
data class ContactViewModel(val contactName: String, val contactPhone: String, val imageName: String?)

/** A service that the store offers. */
data class ServiceViewModel(val name: String, val description: String, val logoUrl: String)
