/*
 * Gives typed access to the views of the fragment_product_carousel layout: inflate builds the
 * hierarchy and hands it to bind, which finds a RecyclerView and two text views by id and throws,
 * naming the first it cannot find. contentLayout is not looked up at all; it is the root itself,
 * so contentLayout and getRoot return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ProductCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView productCarousel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView productCarouselTitle;

  @NonNull
  public final AppCompatTextView showAllProduct;

  private ProductCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView productCarousel, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatTextView productCarouselTitle,
      @NonNull AppCompatTextView showAllProduct) {
    this.rootView = rootView;
    this.productCarousel = productCarousel;
    this.contentLayout = contentLayout;
    this.productCarouselTitle = productCarouselTitle;
    this.showAllProduct = showAllProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root that bind casts; with
    // true and a non-null parent the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_product_carousel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. If it is a ViewGroup of another type, the cast for
   * contentLayout throws ClassCastException after productCarousel is found but before the two
   * title lookups run.
   */
  @NonNull
  public static ProductCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.productCarousel;
      RecyclerView productCarousel = ViewBindings.findChildViewById(rootView, id);
      if (productCarousel == null) {
        break missingId;
      }

      // The root view itself is also exposed as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.productCarouselTitle;
      AppCompatTextView productCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (productCarouselTitle == null) {
        break missingId;
      }

      id = R.id.showAllProduct;
      AppCompatTextView showAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (showAllProduct == null) {
        break missingId;
      }

      return new ProductCarouselBinding((LinearLayout) rootView, productCarousel, contentLayout,
          productCarouselTitle, showAllProduct);
    }
    // id holds the last value assigned, so the message names the first missing view in the order
    // productCarousel, productCarouselTitle, showAllProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
