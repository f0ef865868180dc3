/*
 * A memberless sealed root whose subclasses must share its module and package, which lets `when`
 * checks be exhaustive.
 */
package app.model

sealed class SealedBase
