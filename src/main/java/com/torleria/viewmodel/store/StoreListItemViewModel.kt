/*
 * Describes the rows of the store lists: a plain store, a store found by a search, and the user's
 * own store. All three extend StoreViewModelMarker, so one list of that type can hold any of them.
 * Only the plain row converts to the StoreViewModel that other screens take.
 */
package com.torleria.viewmodel.store

import app.store.list.StoreKind

/** A store of the store lists, with its distance from the place that the list is sorted from. */
data class StoreListItemViewModel(
    val id: Int,
    val name: String,
    val address: String,
    val imageUrl: String?,
    val latitude: Double,
    val longitude: Double,
    val kind: StoreKind,
    val alternativeText: String?,
    val ctaBackgroundColor: String?,
    val ctaTextColor: String?,
    val markerColor: String?
) : StoreViewModelMarker() {
    /**
     * Set after construction; being outside the constructor, it is ignored by equals, hashCode,
     * copy and toString.
     */
    var distance: Float = 0F

    /**
     * Passes the fields in StoreViewModel's order and turns a null image into an empty string;
     * kind, colours and distance are dropped.
     */
    fun toStore() = StoreViewModel(id, name, imageUrl.orEmpty(), address, latitude, longitude)
}

/** A store of the list found by a search, with its print button shown or not. */
data class SearchStoreListItemViewModel(
    val id: Int,
    val latitude: Double,
    val name: String,
    val address: String,
    val imageUrl: String?,
    val longitude: Double,
    val kind: StoreKind,
    val alternativeText: String?,
    val ctaBackgroundColor: String?,
    val ctaTextColor: String?,
    val markerColor: String?,
    val showPrintCta: Boolean,
    var distance: Float
) : StoreViewModelMarker()

/** The user's own store at the top of the store list, with its hours, phone and services. */
data class UserStoreListItemViewModel(
    val id: Int,
    val name: String,
    val address: String,
    val imageUrl: String,
    val openingHours: String,
    val latitude: Double,
    val longitude: Double,
    val storePhone: String,
    val servicesCount: Int,
    val alternativeText: String?,
    val ctaBackgroundColor: String?,
    val ctaTextColor: String?
) : StoreViewModelMarker()
