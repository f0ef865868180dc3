/*
 * Builds hour view models from label ranges, flagging offers by list position.
 */
package app.cart.pickup

fun createAvailableHours(ranges: List<String>, specialsOfferActivated: List<Int>): List<AvailableHoursViewModel> {
    // A range is flagged when its index appears in specialsOfferActivated, e.g. ranges A, B, C
    // with indices [1] flag only B. Duplicate or out-of-range indices change nothing.
    return ranges.mapIndexed { index, range -> AvailableHoursViewModel(range, specialsOfferActivated.contains(index)) }
}
