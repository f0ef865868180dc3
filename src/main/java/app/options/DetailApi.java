package app.options;

import annotations.NonNull;

import app.model.AutoCompleteResponse;

import io.reactivex.k0_2;

public interface DetailApi {
    /**
     * Detail lookup by item id returns an AutoCompleteResponse. Both the id and the result are
     * non-null.
     */
    @NonNull
    k0_2<AutoCompleteResponse> getDetail(@NonNull String itemId);
}
