/*
 * Holds one step of an order status trail: title, number, state, last-step flag and optional
 * display extras.
 */
package com.torleria.view.order

data class StatusBreadCrumb(
    val statusTitle: String,
    val statusNumber: Int,
    val state: State,
    val isLast: Boolean,
    val statusList: String? = null,
    val statusColor: Int? = null,
    val drawableRes: Int? = null,
) {
    enum class State {
        PASSED, CURRENT, FUTURE, CANCELLED, UNKNOWN
    }
}
