package _COROUTINE;

import ye.l_2;

/**
 * Each method captures the current stack in a fresh Exception that is never thrown.
 */
public final class a_2 {

    @l_2
    public final StackTraceElement a() {
        return b_2.a(new Exception(), c_2.class.getSimpleName());
    }

    @l_2
    public final StackTraceElement b() {
        return b_2.a(new Exception(), d_2.class.getSimpleName());
    }

}
