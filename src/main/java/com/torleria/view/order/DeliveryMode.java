package com.torleria.view.order;

/**
 * Enumeration of all possible delivery modes.
 */
public enum DeliveryMode {
    /**
     * Renaming a constant changes what name returns and what valueOf accepts.
     */
    DELIVERY_POOL_URBANTZ,
    DELIVERY_POOL_NO_URBANTZ,
    DELIVERY_NO_POOL,
    PICKUP_PAY_ONLINE,
    PICKUP_PAY_AT_STORE,
    PICKUP_PAD,
    PICKUP_RAD
}
