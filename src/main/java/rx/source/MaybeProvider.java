package rx.source;

import io.reactivex.Flowable;

/**
 * Allow to expose the {@link Flowable} inside the class implementing.
 *
 * @param <T> the type of the Item
 */
public interface MaybeProvider<T> {
    /**
     * Named asMaybe rather than source(), so it can coexist with the holders.
     */
    Flowable<T> asMaybe();
}
