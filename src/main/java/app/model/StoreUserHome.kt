/*
 * Pairs a store with a StoreHoursStatus, held apart from the store's own isOpen Boolean.
 */
package app.model

data class StoreUserHome(val storeUser: StoreUser, val storeIsOpen: StoreHoursStatus)
