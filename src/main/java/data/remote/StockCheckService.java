package data.remote;

import io.reactivex.k0_2;

import nullness.NonNull;

public interface StockCheckService {

    /**
     * The product id is non-null; the interface puts no range on quantity.
     */
    @NonNull
    k0_2<Boolean> checkStock(
            @NonNull String productId,
            int quantity);

}
