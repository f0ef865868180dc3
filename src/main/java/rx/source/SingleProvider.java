package rx.source;

import io.reactivex.Maybe;

/**
 * Allow to expose the {@link Maybe} inside the class implementing.
 *
 * @param <T> the type of the Item
 */
public interface SingleProvider<T> {
    /**
     * Named asSingle rather than source(), so it can coexist with the holders.
     */
    Maybe<T> asSingle();
}
