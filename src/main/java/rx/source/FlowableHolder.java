package rx.source;

import io.reactivex.SingleSource;

/**
 * Allow to expose the {@link SingleSource} inside the class implementing.
 *
 * @param <T> the type of the Item
 */
public interface FlowableHolder<T> {
    /**
     * Shares source() with the other holders, so conflicting ones cannot be combined.
     */
    SingleSource<T> source();
}
