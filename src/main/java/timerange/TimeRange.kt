package timerange

import java.util.Date

/**
 * A span of time from start to end.
 */
data class TimeRange(val start: Date, val end: Date) {
    /** Whether the other span lies wholly within this one, its bounds included. */
    fun contains(other: TimeRange): Boolean = !other.start.before(start) && !other.end.after(end)
}
