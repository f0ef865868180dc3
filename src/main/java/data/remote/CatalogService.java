/*
 * Catalog data source that serves products either as a one-shot RxJava Single list or as an
 * Integer-keyed PagingSource, both taking a refresh flag, plus a Single for one product's details
 * by id.
 */
package data.remote;

import androidx.paging.PagingSource;

import app.model.TaldeViaDetails;
import app.model.SealedBase;

import io.reactivex.Single;

import java.util.List;

import androidx.annotation.NonNull;

public interface CatalogService {

    @NonNull
    Single<List<SealedBase>> loadProducts(
            boolean refresh);

    @NonNull
    PagingSource<Integer, SealedBase> getPagedProducts(
            boolean refresh);

    @NonNull
    Single<TaldeViaDetails> getTaldeViaDetail(
            @NonNull String productId);

}
