package rx.source;

import org.reactivestreams.Publisher;

/**
 * Allow to expose the {@link Publisher} inside the class implementing.
 *
 * @param <T> the type of the Item
 */
public interface PublisherHolder<T> {
    /**
     * Shares source() with the other holders, so conflicting ones cannot be combined.
     */
    Publisher<T> source();
}
