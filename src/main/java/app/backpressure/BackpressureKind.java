/*
 * Six backpressure modes, used as the value of BackpressureSupport annotations.
 */
package app.backpressure;

public enum BackpressureKind {
    PASS_THROUGH,
    FULL,
    SPECIAL,
    UNBOUNDED_IN,
    ERROR,
    NONE
}
