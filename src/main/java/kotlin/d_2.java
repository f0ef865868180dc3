package kotlin;

public final class d_2 {

    @d1_2(version = "1.5")
    @kotlin.internal.f_2
    @l2_2(markerClass = r_2.class)
    private static final char a(int $this$toChar) {
        // Only 0 through 65535 is accepted. For example -1 or 65536 throws instead of wrapping.
        if (0 <= $this$toChar ? 65535 >= $this$toChar : false) {
            return (char) $this$toChar;
        } else {
            throw new IllegalArgumentException("Invalid Char code: " + $this$toChar);
        }
    }

    /**
     * A char widens without sign, so results always lie between 0 and 65535.
     */
    private static final int b(char $this$toInt) {
        return $this$toInt;
    }

    @d1_2(version = "1.5")
    @kotlin.internal.f_2
    @kotlin.internal.g_2
    @l2_2(markerClass = r_2.class)
    public static void c(char word) {
    }

}
