/*
 * Lists the pickup mode and two delivery modes, each with a numeric id, an internal type name and
 * a slot title. Both id lookups fall back to DELIVERY_MODE_PL for any id other than 1, 2 or 3.
 */
package app.cart.mapping

enum class DeliveryMode(val id: Int, val typeName: String, val typeTitle: String) {
    //TODO : a mettre dans strings.xml ?
    PICK_UP_MODE (1,"Retrait", "Créneau de retrait"),
    DELIVERY_MODE_PL(2,"Livraison_PL", "Créneau de livraison"),
    DELIVERY_MODE_VL(3,"Livraison_VL", "Créneau de livraison");
    companion object {
        fun fromId(id: Int): DeliveryMode {
            return when (id) {
                1 -> PICK_UP_MODE
                2 -> DELIVERY_MODE_PL
                3 -> DELIVERY_MODE_VL
                else -> DELIVERY_MODE_PL
            }
        }

        /**
         * Gives the same result as fromId(id).typeName, e.g. id 7 yields DELIVERY_MODE_PL's name.
         */
        fun getTypeNameById(id: Int): String {
            return when (id) {
                1 -> PICK_UP_MODE.typeName
                2 -> DELIVERY_MODE_PL.typeName
                3 -> DELIVERY_MODE_VL.typeName
                else -> DELIVERY_MODE_PL.typeName
            }
        }
    }
}
