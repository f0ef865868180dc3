package rx.source;

import io.reactivex.ObservableSource;

/**
 * Allow to expose the {@link ObservableSource} inside the class implementing.
 *
 * @param <T> the type of the Item
 */
public interface SingleSourceHolder<T> {
    /**
     * Shares source() with the other holders, so conflicting ones cannot be combined.
     */
    ObservableSource<T> source();
}
