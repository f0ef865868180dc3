/*
 * Binds the availability search filter layout: a ConstraintLayout root with a toolbar, a title, a
 * LinearLayout named radioGroup, three check boxes and an apply button. inflate creates the view
 * tree, using the parent only for layout params, adds it to the parent when asked, and passes it
 * to bind. bind resolves the seven required children one by one through
 * ViewBindings.findChildViewById, in the order of the assignments inside its labelled block. If
 * every lookup succeeds it returns the binding. Otherwise the first missing id is turned into a
 * resource name and thrown as a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class SearchFilterAvailabilityBinding implements ViewBinding {
  /**
   * The view the layout was inflated to, returned by getRoot; the public fields below are views
   * found inside it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton applyFilters;

  @NonNull
  public final AppCompatCheckBox hideProductOrderOnlyInStore;

  /**
   * Held as a plain LinearLayout, so only LinearLayout methods are available on it without a
   * further cast.
   */
  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final AppCompatCheckBox showProductAvailableDelivery;

  @NonNull
  public final AppCompatCheckBox showProductOrderOnlyInStore;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  private SearchFilterAvailabilityBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton applyFilters,
      @NonNull AppCompatCheckBox hideProductOrderOnlyInStore, @NonNull LinearLayout radioGroup,
      @NonNull AppCompatCheckBox showProductAvailableDelivery,
      @NonNull AppCompatCheckBox showProductOrderOnlyInStore, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.applyFilters = applyFilters;
    this.hideProductOrderOnlyInStore = hideProductOrderOnlyInStore;
    this.radioGroup = radioGroup;
    this.showProductAvailableDelivery = showProductAvailableDelivery;
    this.showProductOrderOnlyInStore = showProductOrderOnlyInStore;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchFilterAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view is not added twice;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_search_filter_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterAvailabilityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order decides the error: if both title and toolbar were missing, only title would be
    // named, because the block is left at the first null.
    missingId: {
      id = R.id.apply_filters;
      MaterialButton applyFilters = ViewBindings.findChildViewById(rootView, id);
      if (applyFilters == null) {
        break missingId;
      }

      id = R.id.hide_product_order_only_in_store;
      AppCompatCheckBox hideProductOrderOnlyInStore = ViewBindings.findChildViewById(rootView, id);
      if (hideProductOrderOnlyInStore == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.show_product_available_delivery;
      AppCompatCheckBox showProductAvailableDelivery = ViewBindings.findChildViewById(rootView, id);
      if (showProductAvailableDelivery == null) {
        break missingId;
      }

      id = R.id.show_product_order_only_in_store;
      AppCompatCheckBox showProductOrderOnlyInStore = ViewBindings.findChildViewById(rootView, id);
      if (showProductOrderOnlyInStore == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchFilterAvailabilityBinding((ConstraintLayout) rootView, applyFilters,
          hideProductOrderOnlyInStore, radioGroup, showProductAvailableDelivery,
          showProductOrderOnlyInStore, title, toolbar);
    }
    // Runs only after a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
