package rx.source;

import io.reactivex.b0_2;

/**
 *
 * Allow to expose the {@link b0_2} inside the class implementing.
 *
 * @param <T> the type of the Item
 * */
public interface ValueProvider<T> {
    /**
     * Named asValue rather than source(), so it can coexist with the holders.
     */
    b0_2<T> asValue();
}
