/*
 * Contract for asynchronously loading a list of suggested products for an item identifier.
 */
package app.options;

import androidx.annotation.NonNull;

import app.model.Product;

import io.reactivex.Single;

import java.util.List;

public interface SuggestionApi {

    @NonNull Single<List<Product>> getSuggestions(@NonNull String itemId);

}
