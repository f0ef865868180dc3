package app.api;

import app.model.ProductDetailLite;

import io.reactivex.k0_2;

import java.util.List;

import ye.l_2;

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
    @l_2 k0_2<List<ProductDetailLite>> getProductsByCodes(@l_2 List<String> codes);
}
