/*
 * Narrows Callable so call declares no checked exception to callers.
 */
package rx.source;

import java.util.concurrent.Callable;

public interface CallableTask<T> extends Callable<T> {

    @Override
    T call();
}
