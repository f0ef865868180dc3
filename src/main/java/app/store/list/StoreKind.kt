package app.store.list

/** What a store of the list is: open, opening soon, or an MTQ store (from its ShippingStatus). */
enum class StoreKind { NORMAL, SOON, MTQ }
