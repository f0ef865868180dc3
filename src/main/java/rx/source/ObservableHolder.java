package rx.source;

import io.reactivex.MaybeSource;

/**
 * Allow to expose the {@link MaybeSource} inside the class implementing.
 *
 * @param <T> the type of the Item
 */
public interface ObservableHolder<T> {
    /**
     * Shares source() with the other holders, so conflicting ones cannot be combined.
     */
    MaybeSource<T> source();
}
