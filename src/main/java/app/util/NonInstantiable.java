/*
 * Holds two private static helpers, each throwing UnsupportedOperationException with the same
 * message regardless of the argument passed.
 */
package app.util;

public final class NonInstantiable {
    private static final void throwPrivateUseA(Object $this) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

    private static final void throwPrivateUseB(Object $this) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
}
