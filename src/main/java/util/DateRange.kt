package util

import java.util.Date

/** The days from start to endInclusive, both bounds included, as the super bundles' conditions run. */
class DateRange(override val start: Date, override val endInclusive: Date) : ClosedRange<Date>
