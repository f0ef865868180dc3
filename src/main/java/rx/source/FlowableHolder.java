package rx.source;

import io.reactivex.q0_2;

/**
 * Allow to expose the {@link q0_2} inside the class implementing.
 *
 * @param <T> the type of the Item
 */
public interface FlowableHolder<T> {
    /**
     * Shares source() with the other holders, so conflicting ones cannot be combined.
     */
    q0_2<T> source();
}
