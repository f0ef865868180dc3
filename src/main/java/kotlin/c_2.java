package kotlin;

public final class c_2 {

    /**
     * Keeps all 16 bits unsigned, so short -1 becomes char 65535.
     */
    @d1_2(version = "1.5")
    @kotlin.internal.f_2
    @l2_2(markerClass = r_2.class)
    private static final char a(short $this$toChar) {
        return (char) ($this$toChar & 0xffff);
    }

}
