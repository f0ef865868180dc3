/*
 * Value holder pairing store counts within 10 and 100 km with address and search type.
 */
package com.torleria.presenter.store.map

data class AnalyticsStoreSearch(
	val storeNear10Km: Int,
	val storeNear100Km: Int,
	val address: String,
	val userSearchType: String,
)
