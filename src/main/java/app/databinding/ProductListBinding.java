/*
 * Binds the product list screen. Its CoordinatorLayout root holds brand-detail and store-offer
 * sections, a search widget, a filter layout, a result list inside a SwipeRefreshLayout, and a
 * no-result panel. bind walks the children in field order, casting each looked-up view to its
 * field type. Two of them are included layouts whose root views are wrapped in their own binding
 * classes before being stored. The first missing id aborts binding with its resource name, and a
 * root that is not a CoordinatorLayout fails at a cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * One of the two WebViews in this layout, with storeOfferWebView; bind requires both.
   */
  @NonNull
  public final WebView brandDetailDescription;

  @NonNull
  public final ImageView brandDetailImage;

  @NonNull
  public final ConstraintLayout brandDetailLayout;

  /**
   * Same object as the root returned by getRoot; it is taken by cast, not looked up.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding for an included layout, not a View; that layout's root sits under the id
   * layout_product_filter.
   */
  @NonNull
  public final LayoutProductFilterBinding productFilter;

  @NonNull
  public final NestedScrollView noResultContainer;

  @NonNull
  public final TextView noResultSuggestionText;

  @NonNull
  public final TextView productListTitle;

  @NonNull
  public final Toolbar productListToolbar;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * Typed as SwipeRefreshLayout, although it is named as a loading view.
   */
  @NonNull
  public final SwipeRefreshLayout searchProductListLoadingView;

  @NonNull
  public final RecyclerView searchResultRecycler;

  /**
   * A FragmentContainerView, so its content is a fragment rather than views exposed through this
   * binding.
   */
  @NonNull
  public final FragmentContainerView searchSuggestionProduct;

  /**
   * Nested binding built from the view found under the id search_widget_view.
   */
  @NonNull
  public final SearchWidgetViewBinding searchWidget;

  @NonNull
  public final ConstraintLayout storeOfferLayout;

  @NonNull
  public final WebView storeOfferWebView;

  @NonNull
  public final AppBarLayout toolbarContent;

  /**
   * Private, so instances come only from bind, which passes every argument non-null.
   */
  private ProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView brandDetailDescription, @NonNull ImageView brandDetailImage,
      @NonNull ConstraintLayout brandDetailLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutProductFilterBinding productFilter,
      @NonNull NestedScrollView noResultContainer, @NonNull TextView noResultSuggestionText,
      @NonNull TextView productListTitle, @NonNull Toolbar productListToolbar,
      @NonNull AppCompatImageView searchIcon,
      @NonNull SwipeRefreshLayout searchProductListLoadingView,
      @NonNull RecyclerView searchResultRecycler,
      @NonNull FragmentContainerView searchSuggestionProduct,
      @NonNull SearchWidgetViewBinding searchWidget, @NonNull ConstraintLayout storeOfferLayout,
      @NonNull WebView storeOfferWebView, @NonNull AppBarLayout toolbarContent) {
    this.rootView = rootView;
    this.brandDetailDescription = brandDetailDescription;
    this.brandDetailImage = brandDetailImage;
    this.brandDetailLayout = brandDetailLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.productFilter = productFilter;
    this.noResultContainer = noResultContainer;
    this.noResultSuggestionText = noResultSuggestionText;
    this.productListTitle = productListTitle;
    this.productListToolbar = productListToolbar;
    this.searchIcon = searchIcon;
    this.searchProductListLoadingView = searchProductListLoadingView;
    this.searchResultRecycler = searchResultRecycler;
    this.searchSuggestionProduct = searchSuggestionProduct;
    this.searchWidget = searchWidget;
    this.storeOfferLayout = storeOfferLayout;
    this.storeOfferWebView = storeOfferWebView;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps parent-derived layout params without adding
    // the view yet.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    // Lookup order matters for error reporting: a missing brandDetailDescription is reported
    // before anything later, even if several ids are missing.
    missingId: {
      id = R.id.brandDetailDescription;
      WebView brandDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (brandDetailDescription == null) {
        break missingId;
      }

      id = R.id.brandDetailImage;
      ImageView brandDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (brandDetailImage == null) {
        break missingId;
      }

      id = R.id.brandDetailLayout;
      ConstraintLayout brandDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandDetailLayout == null) {
        break missingId;
      }

      // This cast comes after the first three lookups but before the rest. A root of the wrong
      // type therefore throws ClassCastException here, even if later children are missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.layout_product_filter;
      // Found as a plain View and wrapped by the next line.
      View productFilter = ViewBindings.findChildViewById(rootView, id);
      if (productFilter == null) {
        break missingId;
      }
      // The nested bind runs here, so anything it throws propagates before the remaining lookups
      // below are tried.
      LayoutProductFilterBinding binding_productFilter = LayoutProductFilterBinding.bind(productFilter);

      id = R.id.noResultContainer;
      NestedScrollView noResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultContainer == null) {
        break missingId;
      }

      id = R.id.noResultSuggestionText;
      TextView noResultSuggestionText = ViewBindings.findChildViewById(rootView, id);
      if (noResultSuggestionText == null) {
        break missingId;
      }

      id = R.id.productListTitle;
      TextView productListTitle = ViewBindings.findChildViewById(rootView, id);
      if (productListTitle == null) {
        break missingId;
      }

      id = R.id.productListToolbar;
      Toolbar productListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productListToolbar == null) {
        break missingId;
      }

      // The id is search_icon_tb while the field is searchIcon.
      id = R.id.search_icon_tb;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchProductListLoadingView;
      SwipeRefreshLayout searchProductListLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (searchProductListLoadingView == null) {
        break missingId;
      }

      id = R.id.searchResultRecycler;
      RecyclerView searchResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecycler == null) {
        break missingId;
      }

      id = R.id.search_suggestion_product;
      FragmentContainerView searchSuggestionProduct = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionProduct == null) {
        break missingId;
      }

      id = R.id.search_widget_view;
      View searchWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }
      // As with the filter, this nested bind runs before storeOfferLayout and the rest are looked
      // up.
      SearchWidgetViewBinding binding_searchWidget = SearchWidgetViewBinding.bind(searchWidget);

      id = R.id.storeOfferLayout;
      ConstraintLayout storeOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeOfferLayout == null) {
        break missingId;
      }

      id = R.id.storeOfferWebView;
      WebView storeOfferWebView = ViewBindings.findChildViewById(rootView, id);
      if (storeOfferWebView == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      AppBarLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as coordinatorLayout, so getRoot and
      // that field return one instance.
      return new ProductListBinding((CoordinatorLayout) rootView, brandDetailDescription,
          brandDetailImage, brandDetailLayout, coordinatorLayout, binding_productFilter,
          noResultContainer, noResultSuggestionText, productListTitle, productListToolbar,
          searchIcon, searchProductListLoadingView, searchResultRecycler, searchSuggestionProduct,
          binding_searchWidget, storeOfferLayout, storeOfferWebView, toolbarContent);
    }
    // id still holds the failed lookup; for example, a missing toolbarContent gives a message
    // ending in id/toolbarContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
