/*
 * Six overflow strategies, the value type that the OverflowSupport annotation holds.
 */
package reactive;

public enum OverflowStrategy {

    PASS_THROUGH,

    FULL,

    SPECIAL,

    UNBOUNDED_IN,

    ERROR,

    NONE

}
