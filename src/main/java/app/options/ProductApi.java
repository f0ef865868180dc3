package app.options;

import annotations.NonNull;

import app.model.ProductListState;

import io.reactivex.k0_2;

/**
 * Product list queries. The count query also yields a ProductListState and takes no page size.
 */
public interface ProductApi {
    @NonNull k0_2<ProductListState> getProducts(@NonNull BaseOptions options, int pageSize);
    @NonNull k0_2<ProductListState> getProductsByCategory(@NonNull DomainOptions domain, int pageSize);
    @NonNull k0_2<ProductListState> getProductCount(@NonNull BaseOptions options);
}
