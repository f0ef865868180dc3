/*
 * Private static bit helpers for byte, short, int and long that count leading, trailing and set
 * bits, take the highest or lowest set bit, and rotate left or right. Byte and short inputs are
 * masked with 0xff or 0xffff before use as an int, so a negative value is read by its own 8 or 16
 * bits rather than 32 sign-extended ones. Int and long work goes straight to the Integer and Long
 * library calls, and several results then pass through t1_2.p, d2_2.p, p1_2.p or x1_2.p.
 */
package kotlin;

public final class c2_2 {

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int A(int $this$takeLowestOneBit) {
        // Integer.lowestOneBit keeps only the lowest set bit: 12 (binary 1100) gives 4, and 0
        // gives 0.
        return t1_2.p(Integer.lowestOneBit($this$takeLowestOneBit));
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final short B(short $this$takeLowestOneBit) {
        // Masking first reads short -4 as 65532 (0xFFFC); its lowest set bit is 4, which survives
        // the cast back to short unchanged.
        return d2_2.p((short) Integer.lowestOneBit($this$takeLowestOneBit & 0xffff));
    }

    /**
     * Trace: byte 1 becomes 0x01, whose 32-bit count is 31, and 31 - 24 gives 7; byte 0 gives 32 -
     * 24 = 8; byte -1 masks to 0xff and gives 0.
     */
    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int a(byte $this$countLeadingZeroBits) {
        // the value sits in the low 8 of 32 bits
        return Integer.numberOfLeadingZeros($this$countLeadingZeroBits & 0xff) - 24;
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int b(long $this$countLeadingZeroBits) {
        // Zero yields 64, the full width of a long.
        return Long.numberOfLeadingZeros($this$countLeadingZeroBits);
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int c(int $this$countLeadingZeroBits) {
        // Zero yields 32; any negative int yields 0 because its sign bit is set.
        return Integer.numberOfLeadingZeros($this$countLeadingZeroBits);
    }

    /**
     * Trace: short 1 gives 31 - 16 = 15, short 0 gives 16, and short -1 masks to 0xffff and gives
     * 0.
     */
    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int d(short $this$countLeadingZeroBits) {
        // the value sits in the low 16 of 32 bits
        return Integer.numberOfLeadingZeros($this$countLeadingZeroBits & 0xffff) - 16;
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int e(byte $this$countOneBits) {
        // Without the mask, byte -1 would arrive as an int with 32 set bits; masked, it is 255,
        // which has only its 8 own bits set.
        return Integer.bitCount(t1_2.p($this$countOneBits & 0xff));
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int f(long $this$countOneBits) {
        // Counts two's-complement bits directly, so -1L yields 64.
        return Long.bitCount($this$countOneBits);
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int g(int $this$countOneBits) {
        // Counts two's-complement bits directly, so -1 yields 32.
        return Integer.bitCount($this$countOneBits);
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int h(short $this$countOneBits) {
        // The mask reduces short -1 to 65535, leaving only its 16 own bits set.
        return Integer.bitCount(t1_2.p($this$countOneBits & 0xffff));
    }

    /**
     * Trace: byte 8 becomes 0x108 and gives 3; byte 0 becomes 0x100 and gives 8; byte -128 keeps
     * its low bits 0x80 and gives 7, since sign extension only touches higher bits.
     */
    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int i(byte $this$countTrailingZeroBits) {
        // a guard bit above the byte caps the result at 8 for zero
        return Integer.numberOfTrailingZeros($this$countTrailingZeroBits | 0x100);
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int j(long $this$countTrailingZeroBits) {
        // Zero yields 64.
        return Long.numberOfTrailingZeros($this$countTrailingZeroBits);
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int k(int $this$countTrailingZeroBits) {
        // Zero yields 32.
        return Integer.numberOfTrailingZeros($this$countTrailingZeroBits);
    }

    /**
     * Trace: short 4 gives 2, and short 0 gives 16, the position of the guard bit.
     */
    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int l(short $this$countTrailingZeroBits) {
        // a guard bit above the short caps the result at 16 for zero
        return Integer.numberOfTrailingZeros($this$countTrailingZeroBits | 0x10000);
    }

    @SinceKotlin(version = "1.6")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    private static final long m(long $this$rotateLeft, int bitCount) {
        // Long.rotateLeft uses only the low six bits of bitCount, so a distance of 65 acts as 1
        // and a negative distance rotates right.
        return x1_2.p(Long.rotateLeft($this$rotateLeft, bitCount));
    }

    @SinceKotlin(version = "1.6")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    private static final byte n(byte $this$rotateLeft, int bitCount) {
        return p1_2.p(n0_2.Z0($this$rotateLeft, bitCount));
    }

    @SinceKotlin(version = "1.6")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    private static final int o(int $this$rotateLeft, int bitCount) {
        // Bits that leave the top come back in at the bottom: 0x80000001 rotated by 1 gives
        // 0x00000003; only the low five bits of bitCount matter.
        return t1_2.p(Integer.rotateLeft($this$rotateLeft, bitCount));
    }

    @SinceKotlin(version = "1.6")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    private static final short p(short $this$rotateLeft, int bitCount) {
        return d2_2.p(n0_2.a1($this$rotateLeft, bitCount));
    }

    @SinceKotlin(version = "1.6")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    private static final long q(long $this$rotateRight, int bitCount) {
        // A negative distance rotates left, because rotateRight(v, -d) equals rotateLeft(v, d).
        return x1_2.p(Long.rotateRight($this$rotateRight, bitCount));
    }

    @SinceKotlin(version = "1.6")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    private static final byte r(byte $this$rotateRight, int bitCount) {
        return p1_2.p(n0_2.b1($this$rotateRight, bitCount));
    }

    @SinceKotlin(version = "1.6")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    private static final int s(int $this$rotateRight, int bitCount) {
        // Example: 1 rotated right by 1 gives 0x80000000, and a distance of 33 acts as 1.
        return t1_2.p(Integer.rotateRight($this$rotateRight, bitCount));
    }

    @SinceKotlin(version = "1.6")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    private static final short t(short $this$rotateRight, int bitCount) {
        return d2_2.p(n0_2.c1($this$rotateRight, bitCount));
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final byte u(byte $this$takeHighestOneBit) {
        // Byte -1 masks to 0xff, and its highest set bit 0x80 becomes -128 after the cast back to
        // byte.
        return p1_2.p((byte) Integer.highestOneBit($this$takeHighestOneBit & 0xff));
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final long v(long $this$takeHighestOneBit) {
        // Any negative long yields Long.MIN_VALUE, since its sign bit is the highest bit set.
        return x1_2.p(Long.highestOneBit($this$takeHighestOneBit));
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final int w(int $this$takeHighestOneBit) {
        // Example: 10 gives 8, 0 gives 0, and any negative int gives Integer.MIN_VALUE.
        return t1_2.p(Integer.highestOneBit($this$takeHighestOneBit));
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final short x(short $this$takeHighestOneBit) {
        // Short -1 masks to 0xffff, and its highest bit 0x8000 becomes -32768 when cast to short.
        return d2_2.p((short) Integer.highestOneBit($this$takeHighestOneBit & 0xffff));
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final byte y(byte $this$takeLowestOneBit) {
        // Byte -8 masks to 0xf8, whose lowest set bit is 8.
        return p1_2.p((byte) Integer.lowestOneBit($this$takeLowestOneBit & 0xff));
    }

    @SinceKotlin(version = "1.5")
    @kotlin.internal.InlineOnly
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    private static final long z(long $this$takeLowestOneBit) {
        // Zero yields 0, and Long.MIN_VALUE yields itself because its only set bit is the sign
        // bit.
        return x1_2.p(Long.lowestOneBit($this$takeLowestOneBit));
    }

}
