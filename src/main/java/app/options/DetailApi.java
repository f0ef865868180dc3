/*
 * Contract for asynchronously loading an AutoCompleteResponse for a single item identifier.
 */
package app.options;

import androidx.annotation.NonNull;

import app.model.AutoCompleteResponse;

import io.reactivex.Single;

public interface DetailApi {
    @NonNull
    Single<AutoCompleteResponse> getDetail(@NonNull String itemId);
}
