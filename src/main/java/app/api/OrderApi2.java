package app.api;

import androidx.paging.e2_2;

import app.model.Invoice;
import app.model.InvoiceFilter;

import io.reactivex.k0_2;

import java.util.List;

import ye.l_2;

/**
 * OrderApi2
 * <p>
 * Data access for order related operations.
 */
public interface OrderApi2 {

    /**
     * Gets paged order data.
     */
    @l_2 e2_2<Integer, Invoice> getOrdersPaged();

    /**
     * Searches order data.
     */
    @l_2 k0_2<List<Invoice>> searchOrders(@l_2 InvoiceFilter filter);

    /**
     * Gets the order with the given id.
     */
    @l_2 k0_2<Invoice> getOrder(@l_2 String orderId);
}
