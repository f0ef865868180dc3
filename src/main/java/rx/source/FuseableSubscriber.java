/*
 * Combines the fusion-capable queue contract with a Reactive Streams subscription.
 */
package rx.source;

import org.reactivestreams.Subscription;

public interface FuseableSubscriber<T> extends FuseableSource<T>, Subscription {}
