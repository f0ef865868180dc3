/*
 * Gives typed access to the stock and delivery rows of the view_comparator_stock layout. inflate
 * adds the layout's views straight into the caller's parent and then binds that parent, so getRoot
 * returns the container passed in. bind resolves each required id below the given root and wraps
 * the separator view in a ComparatorSeparatorBinding. It throws if any child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ViewComparatorStockBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final FrameLayout deliveryTitleContainer;

  @NonNull
  public final TextView deliveryValue;

  @NonNull
  public final ComparatorSeparatorBinding separator;

  @NonNull
  public final TextView stockTitle;

  @NonNull
  public final FrameLayout stockTitleContainer;

  /**
   * Named differently from its sibling fields but found the same way, through the
   * comparatorStockValue id.
   */
  @NonNull
  public final TextView comparatorStockValue;

  private ViewComparatorStockBinding(@NonNull View rootView, @NonNull TextView deliveryTitle,
      @NonNull FrameLayout deliveryTitleContainer, @NonNull TextView deliveryValue,
      @NonNull ComparatorSeparatorBinding separator, @NonNull TextView stockTitle,
      @NonNull FrameLayout stockTitleContainer, @NonNull TextView comparatorStockValue) {
    this.rootView = rootView;
    this.deliveryTitle = deliveryTitle;
    this.deliveryTitleContainer = deliveryTitleContainer;
    this.deliveryValue = deliveryValue;
    this.separator = separator;
    this.stockTitle = stockTitle;
    this.stockTitleContainer = stockTitleContainer;
    this.comparatorStockValue = comparatorStockValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComparatorStockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so this check fails early with the
    // message parent before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind searches from parent instead.
    inflater.inflate(R.layout.view_comparator_stock, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewComparatorStockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first view not found, in
    // the order the fields are listed.
    missingId: {
      id = R.id.comparatorDeliveryTitle;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.comparatorDeliveryTitleContainer;
      FrameLayout deliveryTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleContainer == null) {
        break missingId;
      }

      id = R.id.comparatorDeliveryValue;
      TextView deliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryValue == null) {
        break missingId;
      }

      id = R.id.comparatorSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // The separator's own children are checked by ComparatorSeparatorBinding.bind, which may
      // throw before the stock rows are looked up.
      ComparatorSeparatorBinding binding_separator = ComparatorSeparatorBinding.bind(separator);

      id = R.id.comparatorStockTitle;
      TextView stockTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockTitle == null) {
        break missingId;
      }

      id = R.id.comparatorStockTitleContainer;
      FrameLayout stockTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockTitleContainer == null) {
        break missingId;
      }

      id = R.id.comparatorStockValue;
      TextView comparatorStockValue = ViewBindings.findChildViewById(rootView, id);
      if (comparatorStockValue == null) {
        break missingId;
      }

      return new ViewComparatorStockBinding(rootView, deliveryTitle, deliveryTitleContainer,
          deliveryValue, binding_separator, stockTitle, stockTitleContainer, comparatorStockValue);
    }
    // Converts the stored id to its resource name for the exception text, for example the name of
    // R.id.comparatorStockTitle when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
