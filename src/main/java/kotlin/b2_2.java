/*
 * Single-instance type: the static initializer builds the only b2_2 and stores it in a, and the
 * private constructor blocks any other instance.
 */
package kotlin;

import androidx.annotation.NonNull;

public final class b2_2 {

    @NonNull
    public static final b2_2 a;

    private b2_2() {
    }

    static {
        b2_2 anotherunit = new b2_2();
        a = anotherunit;
    }

}
