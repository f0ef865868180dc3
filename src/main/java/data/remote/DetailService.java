/*
 * Fetches one OrderDetail by order id as an RxJava Single, which emits once or fails.
 */
package data.remote;

import app.model.OrderDetail;

import io.reactivex.Single;

import androidx.annotation.NonNull;

public interface DetailService {

    @NonNull
    Single<OrderDetail> getOrder(
            @NonNull String orderId);

}
