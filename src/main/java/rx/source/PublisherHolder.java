package rx.source;

import org.reactivestreams.u_2;

/**
 * Allow to expose the {@link u_2} inside the class implementing.
 *
 * @param <T> the type of the Item
 */
public interface PublisherHolder<T> {
    /**
     * Shares source() with the other holders, so conflicting ones cannot be combined.
     */
    u_2<T> source();
}
