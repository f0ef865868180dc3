/*
 * Reinterprets an int's raw IEEE 754 bits as a float, for example 0x3F800000 gives 1.0f.
 */
package util.bits;

import kotlin.PublishedApi;

public final class FloatBits {
    @PublishedApi
    public static final float fromBits(int bits) {
        return Float.intBitsToFloat(bits);
    }
}
