/*
 * Binds the fragment_estimate_detail layout and exposes fourteen of its views: date, expiration,
 * id, store name, price and list-title texts, the product list container, a SwipeRefreshLayout,
 * the toolbar, a button and an image button with its frame. Creation always flows through bind,
 * whether a caller inflates via one of the inflate overloads or passes an already inflated root.
 * bind resolves each id in a fixed order, stops at the first one that is absent and throws, so an
 * instance exists only when every view was found. The fields are final and set once in the private
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class EstimateDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton estimateDetailAddAllProducts;

  @NonNull
  public final TextView estimateDetailDate;

  @NonNull
  public final TextView estimateDetailExpirationDate;

  @NonNull
  public final TextView estimateDetailId;

  @NonNull
  public final SwipeRefreshLayout estimateDetailLoadingView;

  @NonNull
  public final TextView estimateDetailPrice;

  @NonNull
  public final TextView estimateDetailPriceTitle;

  @NonNull
  public final LinearLayout estimateDetailProductListLayout;

  @NonNull
  public final TextView estimateDetailProductListTitle;

  @NonNull
  public final TextView estimateDetailStoreName;

  @NonNull
  public final Toolbar estimateDetailToolbar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatImageButton tolteck;

  @NonNull
  public final FrameLayout tolteckFrameLayout;

  /**
   * Nine of these parameters are TextViews, so swapping two of them in the call from bind still
   * compiles but would wire a field to the wrong view; the argument order there must match this
   * list exactly.
   */
  private EstimateDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton estimateDetailAddAllProducts, @NonNull TextView estimateDetailDate,
      @NonNull TextView estimateDetailExpirationDate, @NonNull TextView estimateDetailId,
      @NonNull SwipeRefreshLayout estimateDetailLoadingView,
      @NonNull TextView estimateDetailPrice, @NonNull TextView estimateDetailPriceTitle,
      @NonNull LinearLayout estimateDetailProductListLayout,
      @NonNull TextView estimateDetailProductListTitle, @NonNull TextView estimateDetailStoreName,
      @NonNull Toolbar estimateDetailToolbar, @NonNull TextView textView2,
      @NonNull AppCompatImageButton tolteck, @NonNull FrameLayout tolteckFrameLayout) {
    this.rootView = rootView;
    this.estimateDetailAddAllProducts = estimateDetailAddAllProducts;
    this.estimateDetailDate = estimateDetailDate;
    this.estimateDetailExpirationDate = estimateDetailExpirationDate;
    this.estimateDetailId = estimateDetailId;
    this.estimateDetailLoadingView = estimateDetailLoadingView;
    this.estimateDetailPrice = estimateDetailPrice;
    this.estimateDetailPriceTitle = estimateDetailPriceTitle;
    this.estimateDetailProductListLayout = estimateDetailProductListLayout;
    this.estimateDetailProductListTitle = estimateDetailProductListTitle;
    this.estimateDetailStoreName = estimateDetailStoreName;
    this.estimateDetailToolbar = estimateDetailToolbar;
    this.textView2 = textView2;
    this.tolteck = tolteck;
    this.tolteckFrameLayout = tolteckFrameLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent layout parameters, and the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned root is the inflated view itself; with
    // true, inflate would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_estimate_detail, parent, false);
    // Requires a non-null parent when true; addView on a null parent throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateDetailBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the last lookup.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first one in
      // this sequence is named in the exception.
      id = R.id.estimateDetailAddAllProducts;
      MaterialButton estimateDetailAddAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (estimateDetailAddAllProducts == null) {
        break missingId;
      }

      id = R.id.estimateDetailDate;
      TextView estimateDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (estimateDetailDate == null) {
        break missingId;
      }

      id = R.id.estimateDetailExpirationDate;
      TextView estimateDetailExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (estimateDetailExpirationDate == null) {
        break missingId;
      }

      id = R.id.estimateDetailId;
      TextView estimateDetailId = ViewBindings.findChildViewById(rootView, id);
      if (estimateDetailId == null) {
        break missingId;
      }

      id = R.id.estimateDetailLoadingView;
      // The loading view is typed as SwipeRefreshLayout; if the layout puts a different view class
      // under this id, the assignment throws ClassCastException rather than reaching the null
      // check.
      SwipeRefreshLayout estimateDetailLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (estimateDetailLoadingView == null) {
        break missingId;
      }

      id = R.id.estimateDetailPrice;
      TextView estimateDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (estimateDetailPrice == null) {
        break missingId;
      }

      id = R.id.estimateDetailPriceTitle;
      TextView estimateDetailPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (estimateDetailPriceTitle == null) {
        break missingId;
      }

      id = R.id.estimateDetailProductListLayout;
      LinearLayout estimateDetailProductListLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimateDetailProductListLayout == null) {
        break missingId;
      }

      id = R.id.estimateDetailProductListTitle;
      TextView estimateDetailProductListTitle = ViewBindings.findChildViewById(rootView, id);
      if (estimateDetailProductListTitle == null) {
        break missingId;
      }

      id = R.id.estimateDetailStoreName;
      TextView estimateDetailStoreName = ViewBindings.findChildViewById(rootView, id);
      if (estimateDetailStoreName == null) {
        break missingId;
      }

      id = R.id.estimateDetailToolbar;
      Toolbar estimateDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (estimateDetailToolbar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tolteck;
      AppCompatImageButton tolteck = ViewBindings.findChildViewById(rootView, id);
      if (tolteck == null) {
        break missingId;
      }

      id = R.id.tolteckFrameLayout;
      FrameLayout tolteckFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tolteckFrameLayout == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, which must be the layout's top-level element or
      // this line throws ClassCastException.
      return new EstimateDetailBinding((CoordinatorLayout) rootView, estimateDetailAddAllProducts,
          estimateDetailDate, estimateDetailExpirationDate, estimateDetailId,
          estimateDetailLoadingView, estimateDetailPrice, estimateDetailPriceTitle,
          estimateDetailProductListLayout, estimateDetailProductListTitle, estimateDetailStoreName,
          estimateDetailToolbar, textView2, tolteck, tolteckFrameLayout);
    }
    // id still holds the value from the failed lookup; getResourceName throws
    // Resources.NotFoundException if the id is not a known resource, replacing the intended
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
