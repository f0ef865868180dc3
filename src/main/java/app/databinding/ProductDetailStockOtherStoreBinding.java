/*
 * Inflates or wraps fragment_product_detail_stock_other_store, a ConstraintLayout root with a
 * MaterialButton, two TextViews, a ProgressBar and a RecyclerView, and exposes them as final
 * fields. The root is exposed twice: getRoot and the public layout field return the same object.
 * Both inflate overloads end in bind, which resolves the five children in a fixed order. bind
 * throws a NullPointerException naming the first id it cannot find. A missing child means no
 * binding is returned at all, so callers never see a partly filled instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductDetailStockOtherStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar otherStoreLoadingView;

  /**
   * Holds the root view itself rather than a child, so it is the very object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView stockRecycler;

  @NonNull
  public final TextView title;

  private ProductDetailStockOtherStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull TextView emptyView,
      @NonNull ProgressBar otherStoreLoadingView, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView stockRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.emptyView = emptyView;
    this.otherStoreLoadingView = otherStoreLoadingView;
    this.layout = layout;
    this.stockRecycler = stockRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailStockOtherStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailStockOtherStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done by addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_detail_stock_other_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailStockOtherStoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // With several children absent, only the earliest in this order is reported; for example,
      // missing emptyView and title yields a message naming emptyView.
      id = R.id.cancel_button;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.otherStoreLoadingView;
      ProgressBar otherStoreLoadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (otherStoreLoadingView == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.otherStoreLoadingView until the next assignment;
      // this cast can fail only with ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.stockRecycler;
      RecyclerView stockRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stockRecycler == null) {
        break missingId;
      }

      // If only title is absent, the four earlier checks pass and the message names R.id.title.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside layout, so both fields reference one
      // object.
      return new ProductDetailStockOtherStoreBinding((ConstraintLayout) rootView, cancelButton,
          emptyView, otherStoreLoadingView, layout, stockRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
