package app.counter;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

public final class BitUtils {
    // Calls action with each set bit of mask, lowest first, and its running index.
    public static final void forEachSetBit(int mask, @NotNull Function2<? super Integer, ? super Integer, Unit> action) {
        int lowestOneBit;
        int index = 0;
        if (mask == 0) {
            return;
        }
        // For mask 0b1010 this calls (2, 0) then (8, 1): the first argument is the bit's value,
        // not its position, and there are at most 32 calls.
        do {
            lowestOneBit = Integer.lowestOneBit(mask);
            action.invoke(lowestOneBit, Integer.valueOf(index));
            mask ^= lowestOneBit;
            index++;
        } while (mask != 0);
    }
}
