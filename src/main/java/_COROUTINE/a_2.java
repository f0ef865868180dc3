/*
 * Supplies two methods that each create a new Exception and pass it, with the simple name of a
 * class, to b_2.a, returning the StackTraceElement that call yields.
 */
package _COROUTINE;

import org.jetbrains.annotations.NotNull;

public final class a_2 {

    @NotNull
    public final StackTraceElement a() {
        return b_2.a(new Exception(), c_2.class.getSimpleName());
    }

    @NotNull
    public final StackTraceElement b() {
        return b_2.a(new Exception(), d_2.class.getSimpleName());
    }

}
