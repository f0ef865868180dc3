/*
 * Binds fragment_product_list_guest, a CoordinatorLayout screen with a toolbar area, a search
 * result list inside a swipe-to-refresh view, an empty-result panel, a brand detail block and a
 * store offer block, the last two each carrying a WebView. inflate creates the root unattached,
 * optionally adds it to a parent, and passes it to bind. bind resolves fifteen child ids in a
 * fixed order and reuses the root as coordinatorLayout. It hands the search widget's view to
 * SearchWidgetViewBinding.bind, so the nested binding is exposed as one field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleria.R;

public final class ProductListGuestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WebView brandDetailDescription;

  @NonNull
  public final ImageView brandDetailImage;

  @NonNull
  public final ConstraintLayout brandDetailLayout;

  /**
   * The root itself, not a child, kept as a separate field alongside getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView noResultContainer;

  @NonNull
  public final TextView noResultSuggestionText;

  @NonNull
  public final TextView productListTitle;

  @NonNull
  public final Toolbar productListToolbar;

  @NonNull
  public final AppCompatImageView searchIconTb;

  /**
   * Found under id searchProductListLoadingView; the field drops the View suffix.
   */
  @NonNull
  public final SwipeRefreshLayout searchProductListLoading;

  @NonNull
  public final RecyclerView searchResultRecycler;

  /**
   * A nested binding over the search_widget_view subtree rather than a plain view, so callers
   * reach its children through it.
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
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view3;

  private ProductListGuestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView brandDetailDescription, @NonNull ImageView brandDetailImage,
      @NonNull ConstraintLayout brandDetailLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NestedScrollView noResultContainer, @NonNull TextView noResultSuggestionText,
      @NonNull TextView productListTitle, @NonNull Toolbar productListToolbar,
      @NonNull AppCompatImageView searchIconTb,
      @NonNull SwipeRefreshLayout searchProductListLoading,
      @NonNull RecyclerView searchResultRecycler, @NonNull SearchWidgetViewBinding searchWidget,
      @NonNull ConstraintLayout storeOfferLayout, @NonNull WebView storeOfferWebView,
      @NonNull AppBarLayout toolbarContent, @NonNull View view3) {
    this.rootView = rootView;
    this.brandDetailDescription = brandDetailDescription;
    this.brandDetailImage = brandDetailImage;
    this.brandDetailLayout = brandDetailLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.noResultContainer = noResultContainer;
    this.noResultSuggestionText = noResultSuggestionText;
    this.productListTitle = productListTitle;
    this.productListToolbar = productListToolbar;
    this.searchIconTb = searchIconTb;
    this.searchProductListLoading = searchProductListLoading;
    this.searchResultRecycler = searchResultRecycler;
    this.searchWidget = searchWidget;
    this.storeOfferLayout = storeOfferLayout;
    this.storeOfferWebView = storeOfferWebView;
    this.toolbarContent = toolbarContent;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_product_list_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListGuestBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported.
    int id;
    // Every lookup records its id before searching, and a null result breaks out of this block
    // with that id. The return at its end is reached only when all fifteen lookups succeed.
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

      // Taken from the root without a lookup, so id is not updated; a root of another type throws
      // ClassCastException before the later lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      // This snake_case id, like search_widget_view, differs in spelling from its camel-case
      // field.
      id = R.id.search_icon_tb;
      AppCompatImageView searchIconTb = ViewBindings.findChildViewById(rootView, id);
      if (searchIconTb == null) {
        break missingId;
      }

      id = R.id.searchProductListLoadingView;
      SwipeRefreshLayout searchProductListLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchProductListLoading == null) {
        break missingId;
      }

      id = R.id.searchResultRecycler;
      RecyclerView searchResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecycler == null) {
        break missingId;
      }

      id = R.id.search_widget_view;
      // Fetched as a plain View so it can be passed to the nested binding's bind method.
      View searchWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (searchWidgetView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if a later id turns
      // out to be missing.
      SearchWidgetViewBinding searchWidget = SearchWidgetViewBinding.bind(searchWidgetView);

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

      // Lookup order decides which id is reported: if both storeOfferWebView and view3 are absent,
      // the message names storeOfferWebView, since it is checked first.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView field, giving the same instance as
      // coordinatorLayout.
      return new ProductListGuestBinding((CoordinatorLayout) rootView, brandDetailDescription,
          brandDetailImage, brandDetailLayout, coordinatorLayout, noResultContainer,
          noResultSuggestionText, productListTitle, productListToolbar, searchIconTb,
          searchProductListLoading, searchResultRecycler, searchWidget, storeOfferLayout,
          storeOfferWebView, toolbarContent, view3);
    }
    // getResourceName turns the int id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
