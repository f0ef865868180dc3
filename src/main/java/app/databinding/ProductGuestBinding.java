/*
 * Binds the fragment_product_guest layout: a ConstraintLayout root with a toolbar and its app bar,
 * a title, a scroll container, and a product search card with its text, icon, loading indicator
 * and scan button. Both inflate overloads inflate the layout without attaching it and pass the
 * result to bind. bind collects the nine children in field order and stores them in final fields
 * through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;

public final class ProductGuestBinding implements ViewBinding {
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

  private ProductGuestBinding(@NonNull ConstraintLayout rootView,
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
  public static ProductGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding it. addView below adds the root only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_product_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGuestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest is reported.
    // With both title and toolbar missing, the message names title.
    missingId: {
      id = R.id.homeScrollContainer;
      // findChildViewById is generic, so the type comes from the variable. A view of another type
      // under this ID makes bind throw a ClassCastException instead of the missing-view error.
      NestedScrollView homeScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollContainer == null) {
        break missingId;
      }

      id = R.id.product_search;
      AppCompatTextView productSearch = ViewBindings.findChildViewById(rootView, id);
      if (productSearch == null) {
        break missingId;
      }

      id = R.id.product_search_cardView;
      CardView productSearchCardView = ViewBindings.findChildViewById(rootView, id);
      if (productSearchCardView == null) {
        break missingId;
      }

      id = R.id.product_search_icon;
      AppCompatImageView productSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (productSearchIcon == null) {
        break missingId;
      }

      id = R.id.product_search_loadingView;
      ProgressBar productSearchLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (productSearchLoadingView == null) {
        break missingId;
      }

      id = R.id.product_search_start_scan;
      ImageButton productSearchStartScan = ViewBindings.findChildViewById(rootView, id);
      if (productSearchStartScan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      AppBarLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws a
      // ClassCastException only after all nine lookups pass.
      return new ProductGuestBinding((ConstraintLayout) rootView, homeScrollContainer,
          productSearch, productSearchCardView, productSearchIcon, productSearchLoadingView,
          productSearchStartScan, title, toolbar, toolbarContent);
    }
    // id is the ID of the failed lookup at the moment of the break. getResourceName renders it as
    // package:id/entry text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
