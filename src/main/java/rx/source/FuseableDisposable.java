/*
 * Joins the fusion-capable queue contract with disposal in one type.
 */
package rx.source;

import io.reactivex.disposables.Disposable;

public interface FuseableDisposable<T> extends FuseableSource<T>, Disposable {}
