/*
 * Bitwise and, or, xor and inversion for byte and short values: each widens its operands to int,
 * applies the int operator and casts back, which keeps only the low 8 or 16 bits.
 */
package app.compat.kotlin;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public final class BitOpsKt {
    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte byteAnd(byte value, byte other) {
        return (byte) (value & other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short shortAnd(short value, short other) {
        return (short) (value & other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte byteInv(byte value) {
        // Example: ~(byte)0x0F is int -16, and the byte cast keeps 0xF0, still -16 as a byte.
        return (byte) (~value);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short shortInv(short value) {
        return (short) (~value);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte byteOr(byte value, byte other) {
        // Sign extension on widening does not leak: (byte)0x80 | 1 is int -127, cast back to byte
        // 0x81.
        return (byte) (value | other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short shortOr(short value, short other) {
        return (short) (value | other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte byteXor(byte value, byte other) {
        return (byte) (value ^ other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short shortXor(short value, short other) {
        return (short) (value ^ other);
    }
}
