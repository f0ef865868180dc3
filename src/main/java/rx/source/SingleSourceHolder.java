package rx.source;

import io.reactivex.g0_2;

/**
 * Allow to expose the {@link g0_2} inside the class implementing.
 *
 * @param <T> the type of the Item
 */
public interface SingleSourceHolder<T> {
    /**
     * Shares source() with the other holders, so conflicting ones cannot be combined.
     */
    g0_2<T> source();
}
