package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.ProductListQuery;
import app.model.ProductSortOrder;

import io.reactivex.Single;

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
    Single<ProductListQuery> searchWithOptions(
        @NonNull String q,
        @Nullable List<Pair<String, String>> candidateCodes,
        @Nullable ProductSortOrder costCenter,
        boolean orderCode,
        int defaultAppBlade
    );
}
