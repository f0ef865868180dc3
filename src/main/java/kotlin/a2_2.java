/*
 * Six private static helpers each take one primitive (byte, short, int, long, float or double) and
 * return a long. The four integral forms hand the value to x1_2.p and the two floating-point forms
 * to k2_2.b, returning whatever that helper gives without further work.
 */
package kotlin;

public final class a2_2 {

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    private static final long a(byte x) {
        return x1_2.p(x);
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    private static final long b(double x) {
        return k2_2.b(x);
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    private static final long c(float x) {
        // The float variant calls the same helper as the double one, with no separate float
        // handling here.
        return k2_2.b(x);
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    private static final long d(int x) {
        return x1_2.p(x);
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    private static final long e(long x) {
        return x1_2.p(x);
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    private static final long f(short x) {
        return x1_2.p(x);
    }

}
