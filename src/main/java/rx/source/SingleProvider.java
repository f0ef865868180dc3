package rx.source;

import io.reactivex.s_2;

/**
 * Allow to expose the {@link s_2} inside the class implementing.
 *
 * @param <T> the type of the Item
 */
public interface SingleProvider<T> {
    /**
     * Named asSingle rather than source(), so it can coexist with the holders.
     */
    s_2<T> asSingle();
}
