package app.api;

import androidx.annotation.NonNull;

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

import io.reactivex.Single;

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
    Single<List<CardDeck>> getOrders(@NonNull ZoneType type);
    
    /**
     * Fetches order status.
     */
    @NonNull
    Single<StoreUser> getOrderStatus();
    
    /**
     * Fetches order history as a pair.
     */
    @NonNull
    Single<Pair<StoreUser, User>> getOrderHistory();
    
    /**
     * Fetches order details.
     */
    @NonNull
    Single<Brand> getOrderDetails();
    
    /**
     * Fetches shipments.
     */
    @NonNull
    Single<List<StoreNews>> getShipments();
    
    /**
     * Fetches returns.
     */
    @NonNull
    Single<List<JobDomain>> getReturns();
    
    /**
     * Fetches invoices.
     */
    @NonNull
    Single<List<Store>> getInvoices();
    
    /**
     * Fetches payment information.
     */
    @NonNull
    Single<HappyHoursOffer> getPaymentInfo();
    
    /**
     * Fetches pending orders.
     */
    @NonNull
    Single<List<Store>> getPendingOrders();
    
    /**
     * Checks if an order can be cancelled.
     */
    @NonNull
    Single<Boolean> isOrderCancellable(int folioId);
    
    /**
     * Fetches tracking details for an order.
     *
     * @param folioId order identifier
     */
    @NonNull
    Single<StoreDetail> getTracking(int folioId);
}
