package api;

import annotations.NonNull;

import app.model.BrandItem;

import io.reactivex.k0_2;

/**
 * Looks up a BrandItem for a query. Neither the query nor the result may be null.
 */
public interface QueryService {

    @NonNull
    k0_2<BrandItem> fetch(@NonNull String query);

}
