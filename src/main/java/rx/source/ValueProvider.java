package rx.source;

import io.reactivex.Observable;

/**
 *
 * Allow to expose the {@link Observable} inside the class implementing.
 *
 * @param <T> the type of the Item
 * */
public interface ValueProvider<T> {
    /**
     * Named asValue rather than source(), so it can coexist with the holders.
     */
    Observable<T> asValue();
}
