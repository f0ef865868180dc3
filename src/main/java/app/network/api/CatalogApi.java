package app.network.api;

import app.model.AnalyticsItem;
import app.model.CardValidation;

import io.reactivex.k0_2;

import java.util.List;

import ye.l_2;

/**
 * Catalogue reads: the whole product list, or one product's validation.
 */
public interface CatalogApi {
  public @l_2
  k0_2<List<AnalyticsItem>> fetchProducts();

  public @l_2
  k0_2<CardValidation> fetchProduct(final @l_2 String productUri);
}
