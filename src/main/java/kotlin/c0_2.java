package kotlin;

import functions.Function0;

import androidx.annotation.NonNull;

/**
 * The private constructor blocks instances. Both factories delegate to d0_2.
 */
public final class c0_2 extends e0_2 {

    private c0_2() {
    }

    @NonNull
    public static b0_2 b(
            @NonNull f0_2 mode,
            @NonNull Function0 initializer) {
        return d0_2.b(mode, initializer);
    }

    /**
     * Same as b but without a mode argument.
     */
    @NonNull
    public static b0_2 c(
            @NonNull Function0 initializer) {
        return d0_2.c(initializer);
    }

}
