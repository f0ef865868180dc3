package app.api;

import androidx.paging.PagingSource;

import app.model.Invoice;
import app.model.InvoiceFilter;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * OrderApi2
 * <p>
 * Data access for order related operations.
 */
public interface OrderApi2 {

    /**
     * Gets paged order data.
     */
    @NotNull PagingSource<Integer, Invoice> getOrdersPaged();

    /**
     * Searches order data.
     */
    @NotNull Single<List<Invoice>> get(@NotNull InvoiceFilter filter);

    /**
     * Gets the order with the given id.
     */
    @NotNull Single<Invoice> getInvoiceByOderNum(@NotNull String orderId);
}
