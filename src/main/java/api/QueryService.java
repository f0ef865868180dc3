/*
 * Contract for asynchronously fetching one BrandItem for a query string.
 */
package api;

import androidx.annotation.NonNull;

import app.model.BrandItem;

import io.reactivex.Single;

public interface QueryService {

    @NonNull
    Single<BrandItem> fetch(@NonNull String query);

}
