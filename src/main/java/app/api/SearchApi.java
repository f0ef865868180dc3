package app.api;

import annotations.NonNull;
import annotations.Nullable;

import app.model.ProductListQuery;
import app.model.ProductSortOrder;

import io.reactivex.k0_2;

import java.util.List;

import kotlin.Pair;

/**
 * Search operations.
 */
public interface SearchApi {
    
    /**
     * Searches with filters and sort order.
     */
    @NonNull
    k0_2<ProductListQuery> searchWithOptions(
        @NonNull String q,
        @Nullable List<Pair<String, String>> candidateCodes,
        @Nullable ProductSortOrder costCenter,
        boolean orderCode,
        int defaultAppBlade
    );
}
