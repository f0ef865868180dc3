package app.api;

import annotations.NonNull;

import app.model.Brand;
import app.model.CardDeck;
import app.model.HappyHoursOffer;
import app.model.JobDomain;
import app.model.Store;
import app.model.StoreDetail;
import app.model.StoreNews;
import app.model.StoreUser;
import app.model.User;
import app.model.ZoneType;

import io.reactivex.k0_2;

import java.util.List;

import kotlin.Pair;

/**
 * Order management API.
 */
public interface OrderApi {
    
    /**
     * Fetches orders by type.
     */
    @NonNull
    k0_2<List<CardDeck>> getOrders(@NonNull ZoneType type);
    
    /**
     * Fetches order status.
     */
    @NonNull
    k0_2<StoreUser> getOrderStatus();
    
    /**
     * Fetches order history as a pair.
     */
    @NonNull
    k0_2<Pair<StoreUser, User>> getOrderHistory();
    
    /**
     * Fetches order details.
     */
    @NonNull
    k0_2<Brand> getOrderDetails();
    
    /**
     * Fetches shipments.
     */
    @NonNull
    k0_2<List<StoreNews>> getShipments();
    
    /**
     * Fetches returns.
     */
    @NonNull
    k0_2<List<JobDomain>> getReturns();
    
    /**
     * Fetches invoices.
     */
    @NonNull
    k0_2<List<Store>> getInvoices();
    
    /**
     * Fetches payment information.
     */
    @NonNull
    k0_2<HappyHoursOffer> getPaymentInfo();
    
    /**
     * Fetches pending orders.
     */
    @NonNull
    k0_2<List<Store>> getPendingOrders();
    
    /**
     * Checks if an order can be cancelled.
     */
    @NonNull
    k0_2<Boolean> isOrderCancellable(int folioId);
    
    /**
     * Fetches tracking details for an order.
     *
     * @param folioId order identifier
     */
    @NonNull
    k0_2<StoreDetail> getTracking(int folioId);
}
