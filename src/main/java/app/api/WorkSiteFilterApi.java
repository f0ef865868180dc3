package app.api;

import androidx.paging.PagingSource;

import app.model.OrderDetail;
import app.model.SealedBase;

import io.reactivex.Single;

import java.util.List;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;

/**
 * WorkSiteFilter api values.
 * This api is used to filter the list of worksites.
 */
public interface WorkSiteFilterApi {

    /**
     * Get the worksite filter values.
     */
    @NotNull Single<List<SealedBase>> getFilterItems(boolean forceRefresh);

    /**
     * Get the worksite filter range.
     */
    @NotNull Single<Triple<Boolean, Boolean, String>> getFilterRange(int count);

    /**
     * Get the worksite filter items as pages.
     */
    @NotNull PagingSource<Integer, SealedBase> getFilterPages(boolean forceRefresh);

    /**
     * Get the worksite filter item by name.
     */
    @NotNull Single<OrderDetail> getFilterByName(@NotNull String name);
}
