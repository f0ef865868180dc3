package app.api;

import app.model.ProductColor;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ReferenceApi
 * <p>
 * Reference data sync api.
 */
public interface ReferenceApi {

    /**
     * Fetch the reference data.
     * @param code The code of the reference data to fetch.
     * @param continuation The continuation to use when the fetch is complete.
     */
    Object getProductColorAvailableList(@NotNull String code, @NotNull Continuation<? super Result<? extends List<ProductColor>>> continuation);
}
