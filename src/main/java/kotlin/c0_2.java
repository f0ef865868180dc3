/*
 * Static entry points for creating Kotlin Lazy values: b forwards an explicit LazyThreadSafetyMode
 * with the initializer to LazyKt__LazyJVMKt.lazy, and c passes only the initializer, taking that
 * overload's default mode; the private constructor prevents instances.
 */
package kotlin;

import kotlin.jvm.functions.Function0;

import androidx.annotation.NonNull;

public final class c0_2 extends LazyKt__LazyKt {

    private c0_2() {
    }

    @NonNull
    public static Lazy b(
            @NonNull LazyThreadSafetyMode mode,
            @NonNull Function0 initializer) {
        return LazyKt__LazyJVMKt.lazy(mode, initializer);
    }

    @NonNull
    public static Lazy c(
            @NonNull Function0 initializer) {
        return LazyKt__LazyJVMKt.lazy(initializer);
    }

}
