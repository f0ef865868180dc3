package data.remote;

import app.model.OrderDetail;

import io.reactivex.k0_2;

import nullness.NonNull;

/**
 * Loads the detail for a single order identified by its id.
 */
public interface DetailService {

    @NonNull
    k0_2<OrderDetail> loadDetail(
            @NonNull String orderId);

}
