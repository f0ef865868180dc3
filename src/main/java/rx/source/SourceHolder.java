package rx.source;

import io.reactivex.i_2;

/**
 * Allow to expose the {@link i_2} inside the class implementing.
 */
public interface SourceHolder {
    /**
     * Every holder declares source(); one class cannot implement two with conflicting types.
     */
    i_2 source();
}
