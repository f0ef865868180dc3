package data.remote;

import androidx.paging.e2_2;

import app.model.SealedBase;

import io.reactivex.Single;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * Has the same two loading methods as CatalogService, without the product detail call.
 */
public interface ProductPagingService {

    @NonNull
    Single<List<SealedBase>> loadProducts(
            boolean refresh);

    @NonNull
    e2_2<Integer, SealedBase> getPagedProducts(
            boolean refresh);

}
