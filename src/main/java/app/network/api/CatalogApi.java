/*
 * Declares two reactive lookups: one emits a list of OnBoardingPresentationText, the other a
 * CardValidation for a given productUri.
 */
package app.network.api;

import app.model.OnBoardingPresentationText;
import app.model.CardValidation;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CatalogApi {
  public @NotNull
  Single<List<OnBoardingPresentationText>> fetchProducts();

  public @NotNull
  Single<CardValidation> fetchProduct(final @NotNull String productUri);
}
