/*
 * Requests a reorder by order id and int store id, answered by a Single Boolean.
 */
package data.remote;

import io.reactivex.Single;

import androidx.annotation.NonNull;

public interface StockCheckService {

    @NonNull
    Single<Boolean> reOrder(
            @NonNull String orderId,
            int storeId);

}
