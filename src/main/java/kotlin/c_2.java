/*
 * Converts a short to the char with the same 16 bits.
 */
package kotlin;

public final class c_2 {

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    private static final char a(short $this$toChar) {
        // The mask makes the int non-negative before the cast, so short -1 becomes char code
        // 65535.
        return (char) ($this$toChar & 0xffff);
    }

}
