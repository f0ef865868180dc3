/*
 * Lists the order statuses as a plain enum with no fields or methods, so each constant carries
 * only its name and its ordinal in declaration order.
 */
package com.torleria.view.order;

/**
 * Enumeration of all possible order statuses.
 */
public enum OrderStatus{

    STATUS_CANCELLED,
    STATUS_GENESIX_CANCELLED,
    STATUS_SUBMITTED_CANCELLED,
    STATUS_PENDING_PAYMENT,
    STATUS_PENDING_PAYMENT_VALIDATION,
    STATUS_PAID,
    STATUS_PENDING_INSEPTI,
    STATUS_SUBMITTED,
    STATUS_PROCESSED,
    STATUS_INVOICED,
    ONGOING_DEPARTED,
    COMPLETED_DELIVERED,
    STATUS_POOL_TRANSPORT_PROCESSED,
    STATUS_POOL_TRANSPORT,
    STATUS_READY,
    STATUS_SUBMITTED_PAYMENT_STORE,
    STATUS_VALIDATION_PAYMENT_STORE,
    STATUS_WAITING_VALIDATION,
    VALIDATE_TO_BE_PAID,
    CANCEL,
    VALIDATED_WAITING_PAYMENT_IN_STORE,
    /**
     * UNKNOWN is declared last, so its ordinal is the highest, 21.
     */
    UNKNOWN;

}
