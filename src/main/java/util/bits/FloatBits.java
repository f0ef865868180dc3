package util.bits;

import kotlin.x0_2;

public final class FloatBits {
    @x0_2
    public static final float fromBits(int bits) {
        return Float.intBitsToFloat(bits);
    }
}
