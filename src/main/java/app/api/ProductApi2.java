package app.api;

import app.model.ProductDetailLite;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * ProductApi2
 * <p>
 * Api for retrieving product details.
 * This api is used to retrieve product details by their codes.
 */
public interface ProductApi2 {

    /**
     * Gets the product details for a list of codes.
     */
    @NotNull Single<List<ProductDetailLite>> getProductsByCodes(@NotNull List<String> codes);
}
