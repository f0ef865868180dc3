package rx.source;

import io.reactivex.CompletableSource;

/**
 * Allow to expose the {@link CompletableSource} inside the class implementing.
 */
public interface SourceHolder {
    /**
     * Every holder declares source(); one class cannot implement two with conflicting types.
     */
    CompletableSource source();
}
