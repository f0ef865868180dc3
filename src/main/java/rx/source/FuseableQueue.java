/*
 * Queue whose poll overrides the base to throw no checked exception.
 */
package rx.source;

import org.jetbrains.annotations.Nullable;

public interface FuseableQueue<T> extends SimpleQueue<T> {

    @Nullable
    @Override
    T poll();
}
