/*
 * Contract for loading product lists, optionally per category and page size, or counts.
 */
package app.options;

import androidx.annotation.NonNull;

import app.model.ProductListState;

import io.reactivex.Single;

public interface ProductApi {
    @NonNull Single<ProductListState> getProducts(@NonNull BaseOptions options, int pageSize);
    @NonNull Single<ProductListState> getProductsByCategory(@NonNull DomainOptions domain, int pageSize);
    @NonNull Single<ProductListState> getProductCount(@NonNull BaseOptions options);
}
