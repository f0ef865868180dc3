/*
 * Minimal queue contract: offer one value or a pair, poll, check emptiness, clear; poll may return
 * null.
 */
package rx.source;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SimpleQueue<T> {

    boolean offerPair(@NotNull T first, @NotNull T second);

    void clear();

    boolean isEmpty();

    boolean offer(@NotNull T value);

    @Nullable
    T poll() throws Exception;
}
