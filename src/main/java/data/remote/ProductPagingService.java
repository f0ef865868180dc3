/*
 * Product source offering a one-shot RxJava Single list or an Integer-keyed PagingSource for the
 * paging library, each taking a reload flag.
 */
package data.remote;

import androidx.paging.PagingSource;

import app.model.SealedBase;

import io.reactivex.Single;

import java.util.List;

import androidx.annotation.NonNull;

public interface ProductPagingService {

    @NonNull
    Single<List<SealedBase>> loadProducts(
            boolean reload);

    @NonNull
    PagingSource<Integer, SealedBase> getPagedProducts(
            boolean reload);

}
