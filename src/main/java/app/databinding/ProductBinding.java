/*
 * Wraps the fragment_product layout, exposing nine child views as typed final fields beside the
 * ConstraintLayout root. The children include a NestedScrollView, a Toolbar, an AppBarLayout, a
 * CardView and a ProgressBar. inflate creates the tree and passes its root to bind. bind resolves
 * the nine children by id in a fixed order and builds the immutable holder, or throws for the
 * first child it cannot find. Callers then reach the views only through the public fields and
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only. It registers no listeners and changes no view, so all behaviour stays
 * with whoever uses the fields.
 */
public final class ProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView homeScrollContainer;

  @NonNull
  public final AppCompatTextView productSearch;

  @NonNull
  public final CardView productSearchCardView;

  @NonNull
  public final AppCompatImageView productSearchIcon;

  @NonNull
  public final ProgressBar productSearchLoadingView;

  @NonNull
  public final ImageButton productSearchStartScan;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarContent;

  private ProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView homeScrollContainer, @NonNull AppCompatTextView productSearch,
      @NonNull CardView productSearchCardView, @NonNull AppCompatImageView productSearchIcon,
      @NonNull ProgressBar productSearchLoadingView, @NonNull ImageButton productSearchStartScan,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarContent) {
    this.rootView = rootView;
    this.homeScrollContainer = homeScrollContainer;
    this.productSearch = productSearch;
    this.productSearchCardView = productSearchCardView;
    this.productSearchIcon = productSearchIcon;
    this.productSearchLoadingView = productSearchLoadingView;
    this.productSearchStartScan = productSearchStartScan;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached and without layout parameters
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the fragment_product root and not parent. That
    // root is what bind must search.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups run in the order written. When several children are absent, only the earliest one
    // appears in the exception; for example, product_search is reported before title.
    missingId: {
      id = R.id.homeScrollContainer;
      NestedScrollView homeScrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (homeScrollContainer == null) {
        break missingId;
      }

      // The resource ids here use names such as product_search and product_search_cardView, while
      // the fields use camel case. It is the id, not the field name, that has to match the layout.
      id = R.id.product_search;
      AppCompatTextView productSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (productSearch == null) {
        break missingId;
      }

      id = R.id.product_search_cardView;
      CardView productSearchCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (productSearchCardView == null) {
        break missingId;
      }

      id = R.id.product_search_icon;
      AppCompatImageView productSearchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productSearchIcon == null) {
        break missingId;
      }

      id = R.id.product_search_loadingView;
      ProgressBar productSearchLoadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (productSearchLoadingView == null) {
        break missingId;
      }

      id = R.id.product_search_start_scan;
      ImageButton productSearchStartScan = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (productSearchStartScan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      AppBarLayout toolbarContent = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ProductBinding((ConstraintLayout) rootView, homeScrollContainer, productSearch,
          productSearchCardView, productSearchIcon, productSearchLoadingView,
          productSearchStartScan, title, toolbar, toolbarContent);
    }
    // The message carries the resource name rather than the integer id, so the failing child can
    // be read directly from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
