package rx.source;

import io.reactivex.l_2;

/**
 * Allow to expose the {@link l_2} inside the class implementing.
 *
 * @param <T> the type of the Item
 */
public interface MaybeProvider<T> {
    /**
     * Named asMaybe rather than source(), so it can coexist with the holders.
     */
    l_2<T> asMaybe();
}
