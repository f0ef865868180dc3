package rx.source;

import io.reactivex.y_2;

/**
 * Allow to expose the {@link y_2} inside the class implementing.
 *
 * @param <T> the type of the Item
 */
public interface ObservableHolder<T> {
    /**
     * Shares source() with the other holders, so conflicting ones cannot be combined.
     */
    y_2<T> source();
}
