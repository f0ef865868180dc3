/*
 * Binds a product carousel detail card: a CardView root with a stock availability text and a
 * variant text. inflate creates the card and optionally attaches it to the parent; bind then
 * fetches the two texts by id. A missing text stops bind with a NullPointerException that carries
 * its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ViewProductCarouselDetailBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView stockAvailable;

  @NonNull
  public final AppCompatTextView variant;

  private ViewProductCarouselDetailBinding(@NonNull CardView root,
      @NonNull TextView stockAvailable, @NonNull AppCompatTextView variant) {
    this.root = root;
    this.stockAvailable = stockAvailable;
    this.variant = variant;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewProductCarouselDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCarouselDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attachToParent decides whether addView runs
    // next.
    View root = inflater.inflate(R.layout.view_product_carousel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCarouselDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Looked up first, so when both texts are missing the error names productStockAvailable.
      id = R.id.productStockAvailable;
      TextView stockAvailable = ViewBindings.findChildViewById(rootView, id);
      if (stockAvailable == null) {
        break missingId;
      }

      id = R.id.productVariant;
      AppCompatTextView variant = ViewBindings.findChildViewById(rootView, id);
      if (variant == null) {
        break missingId;
      }

      // Both lookups passed; a root that is not a CardView throws ClassCastException here.
      return new ViewProductCarouselDetailBinding((CardView) rootView, stockAvailable, variant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
