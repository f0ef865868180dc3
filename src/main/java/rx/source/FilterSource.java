/*
 * Flowable subscriber that also tests whether an element is accepted.
 */
package rx.source;

import io.reactivex.FlowableSubscriber;

public interface FilterSource<T> extends FlowableSubscriber<T> {

    boolean accepts(T element);

}
