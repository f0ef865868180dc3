package rx.source;

import io.reactivex.q_2;

public interface FilterSource<T> extends q_2<T> {

    /**
     * Reports whether the given element is accepted by this source.
     */
    boolean accepts(T element);

}
