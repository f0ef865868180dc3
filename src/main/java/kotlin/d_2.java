/*
 * Converts between int codes and chars with a range check on the way in, and widens chars back to
 * int.
 */
package kotlin;

public final class d_2 {

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    private static final char a(int $this$toChar) {
        // Only codes 0 through 65535 fit a char: 65 returns 'A', while -1 or 65536 throw.
        if (0 <= $this$toChar ? 65535 >= $this$toChar : false) {
            return (char) $this$toChar;
        } else {
            throw new IllegalArgumentException("Invalid Char code: " + $this$toChar);
        }
    }

    private static final int b(char $this$toInt) {
        return $this$toInt;
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @kotlin.internal.IntrinsicConstEvaluation
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static void c(char word) {
    }

}
