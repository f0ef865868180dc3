package app.options;

import annotations.NonNull;

import app.model.Product;

import io.reactivex.k0_2;

import java.util.List;

public interface SuggestionApi {

    /**
     * Suggestions for one item id, delivered as a list of Product.
     */
    @NonNull k0_2<List<Product>> getSuggestions(@NonNull String itemId);

}
