package app.api;

import androidx.paging.PagingSource;

import app.model.OrderDetail;
import app.model.SealedBase;

import io.reactivex.Single;

import java.util.List;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;

/**
 * The customer's orders: the list, its pages, one order in full, and the store flags an order
 * detail needs.
 */
public interface WorkSiteFilterApi {

    /**
     * Get the orders, with the cancelled ones or not.
     */
    @NotNull Single<List<SealedBase>> getOrderList(boolean forceRefresh);

    /**
     * Get a store's pool and Urbantz flags and its address.
     */
    @NotNull Single<Triple<Boolean, Boolean, String>> getStoreInfo(int count);

    /**
     * Get the orders as pages.
     */
    @NotNull PagingSource<Integer, SealedBase> getFilterPages(boolean forceRefresh);

    /**
     * Get one order in full.
     */
    @NotNull Single<OrderDetail> getOrder(@NotNull String name);
}
