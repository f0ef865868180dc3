/*
 * Gives typed access to the views of the fragment_invoice_filter layout. Each inflate method
 * builds the hierarchy from that layout and ends in bind, and bind can also be called on a
 * hierarchy the caller already holds. bind looks up every child view by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. When every view is found, it
 * passes them all to the private constructor, which stores them in public final fields. Two of the
 * found views are wrapped in their own binding classes, ViewDeliveryFilterBinding and
 * PickupFilterBinding, so their inner views are reached through those objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

/**
 * Each instance belongs to one inflated hierarchy and its fields are set once by the constructor.
 * Because bind exits before construction whenever a lookup returns null, no field of an instance
 * returned by bind is null.
 */
public final class InvoiceFilterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind obtains it by casting the view it was given,
   * not by an id lookup, so it is never one of the searched children.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final LinearLayout filterPriceLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextInputEditText invoiceFilterFromDateEditText;

  @NonNull
  public final TextInputLayout invoiceFilterFromDateLayout;

  @NonNull
  public final TextInputEditText invoiceFilterFromPriceEditText;

  @NonNull
  public final TextInputLayout invoiceFilterFromPriceLayout;

  @NonNull
  public final EditText invoiceFilterInvoiceEditText;

  @NonNull
  public final SwipeRefreshLayout invoiceFilterLoadingView;

  @NonNull
  public final ConstraintLayout invoiceFilterShipRadioGroup;

  @NonNull
  public final AppCompatSpinner invoiceFilterStoreSpinner;

  @NonNull
  public final TextInputEditText invoiceFilterToDateEditText;

  @NonNull
  public final TextInputLayout invoiceFilterToDateLayout;

  @NonNull
  public final TextInputEditText invoiceFilterToPriceEditText;

  @NonNull
  public final TextInputLayout invoiceFilterToPriceLayout;

  @NonNull
  public final Toolbar invoiceFilterToolbar;

  @NonNull
  public final TextView invoiceFilterWrongPriceRangeError;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group invoicesFilterFieldGroup;

  /**
   * A ConstraintLayout Guideline, an invisible anchor that other views are constrained to; it
   * draws nothing itself.
   */
  @NonNull
  public final Guideline middleGuideline;

  /**
   * Holds the object made by ViewDeliveryFilterBinding.bind from the view found under this id, not
   * the view itself; that view's own children are reached through this object.
   */
  @NonNull
  public final ViewDeliveryFilterBinding orderFilterDeliveryButton;

  /**
   * Same pattern as orderFilterDeliveryButton, built by PickupFilterBinding.bind.
   */
  @NonNull
  public final PickupFilterBinding orderFilterPickupButton;

  @NonNull
  public final TextView orderFilterStoreLabelSpinner;

  @NonNull
  public final TextView typeOfAmountLabelSpinner;

  @NonNull
  public final Spinner typeOfAmountSpinner;

  @NonNull
  public final CardView worksiteFilterField;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself assigns them without checks.
   */
  private InvoiceFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull LinearLayout filterPriceLayout,
      @NonNull ImageView imageView4, @NonNull TextInputEditText invoiceFilterFromDateEditText,
      @NonNull TextInputLayout invoiceFilterFromDateLayout,
      @NonNull TextInputEditText invoiceFilterFromPriceEditText,
      @NonNull TextInputLayout invoiceFilterFromPriceLayout,
      @NonNull EditText invoiceFilterInvoiceEditText,
      @NonNull SwipeRefreshLayout invoiceFilterLoadingView,
      @NonNull ConstraintLayout invoiceFilterShipRadioGroup,
      @NonNull AppCompatSpinner invoiceFilterStoreSpinner,
      @NonNull TextInputEditText invoiceFilterToDateEditText,
      @NonNull TextInputLayout invoiceFilterToDateLayout,
      @NonNull TextInputEditText invoiceFilterToPriceEditText,
      @NonNull TextInputLayout invoiceFilterToPriceLayout, @NonNull Toolbar invoiceFilterToolbar,
      @NonNull TextView invoiceFilterWrongPriceRangeError,
      @NonNull Group invoicesFilterFieldGroup, @NonNull Guideline middleGuideline,
      @NonNull ViewDeliveryFilterBinding orderFilterDeliveryButton,
      @NonNull PickupFilterBinding orderFilterPickupButton,
      @NonNull TextView orderFilterStoreLabelSpinner,
      @NonNull TextView typeOfAmountLabelSpinner, @NonNull Spinner typeOfAmountSpinner,
      @NonNull CardView worksiteFilterField) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.filterPriceLayout = filterPriceLayout;
    this.imageView4 = imageView4;
    this.invoiceFilterFromDateEditText = invoiceFilterFromDateEditText;
    this.invoiceFilterFromDateLayout = invoiceFilterFromDateLayout;
    this.invoiceFilterFromPriceEditText = invoiceFilterFromPriceEditText;
    this.invoiceFilterFromPriceLayout = invoiceFilterFromPriceLayout;
    this.invoiceFilterInvoiceEditText = invoiceFilterInvoiceEditText;
    this.invoiceFilterLoadingView = invoiceFilterLoadingView;
    this.invoiceFilterShipRadioGroup = invoiceFilterShipRadioGroup;
    this.invoiceFilterStoreSpinner = invoiceFilterStoreSpinner;
    this.invoiceFilterToDateEditText = invoiceFilterToDateEditText;
    this.invoiceFilterToDateLayout = invoiceFilterToDateLayout;
    this.invoiceFilterToPriceEditText = invoiceFilterToPriceEditText;
    this.invoiceFilterToPriceLayout = invoiceFilterToPriceLayout;
    this.invoiceFilterToolbar = invoiceFilterToolbar;
    this.invoiceFilterWrongPriceRangeError = invoiceFilterWrongPriceRangeError;
    this.invoicesFilterFieldGroup = invoicesFilterFieldGroup;
    this.middleGuideline = middleGuideline;
    this.orderFilterDeliveryButton = orderFilterDeliveryButton;
    this.orderFilterPickupButton = orderFilterPickupButton;
    this.orderFilterStoreLabelSpinner = orderFilterStoreLabelSpinner;
    this.typeOfAmountLabelSpinner = typeOfAmountLabelSpinner;
    this.typeOfAmountSpinner = typeOfAmountSpinner;
    this.worksiteFilterField = worksiteFilterField;
  }

  /**
   * Returns the same view that was passed to bind, typed as CoordinatorLayout, which narrows the
   * View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater has no parent from which to
   * build the root's layout params; the caller must add the root to a container itself.
   */
  @NonNull
  public static InvoiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so it returns the layout root rather
   * than parent, while a non-null parent still supplies the root's layout params. Attaching is
   * then done by hand with addView. When attachToParent is true, parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static InvoiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice_filter, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the root is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, never rootView itself, so a rootView that is not a
   * ViewGroup makes the first lookup fail. The first id not found ends the search: control leaves
   * the labeled block with id still holding that value. If every view is found, rootView is cast
   * to CoordinatorLayout, which throws ClassCastException for any other type.
   */
  @NonNull
  public static InvoiceFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // Success returns from inside this block, so the code after it runs only after a break, with
    // id set to the failing lookup.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.filterPriceLayout;
      LinearLayout filterPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterPriceLayout == null) {
        break missingId;
      }

      // Order decides only which error is reported: if both imageView4 and middleGuideline are
      // missing, the message names imageView4 because its check runs earlier.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.invoiceFilterFromDateEditText;
      TextInputEditText invoiceFilterFromDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterFromDateEditText == null) {
        break missingId;
      }

      id = R.id.invoiceFilterFromDateLayout;
      TextInputLayout invoiceFilterFromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterFromDateLayout == null) {
        break missingId;
      }

      id = R.id.invoiceFilterFromPriceEditText;
      TextInputEditText invoiceFilterFromPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterFromPriceEditText == null) {
        break missingId;
      }

      id = R.id.invoiceFilterFromPriceLayout;
      TextInputLayout invoiceFilterFromPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterFromPriceLayout == null) {
        break missingId;
      }

      id = R.id.invoiceFilterInvoiceEditText;
      EditText invoiceFilterInvoiceEditText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterInvoiceEditText == null) {
        break missingId;
      }

      id = R.id.invoiceFilterLoadingView;
      SwipeRefreshLayout invoiceFilterLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterLoadingView == null) {
        break missingId;
      }

      id = R.id.invoiceFilterShipRadioGroup;
      ConstraintLayout invoiceFilterShipRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterShipRadioGroup == null) {
        break missingId;
      }

      id = R.id.invoiceFilterStoreSpinner;
      AppCompatSpinner invoiceFilterStoreSpinner = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterStoreSpinner == null) {
        break missingId;
      }

      id = R.id.invoiceFilterToDateEditText;
      TextInputEditText invoiceFilterToDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterToDateEditText == null) {
        break missingId;
      }

      id = R.id.invoiceFilterToDateLayout;
      TextInputLayout invoiceFilterToDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterToDateLayout == null) {
        break missingId;
      }

      id = R.id.invoiceFilterToPriceEditText;
      TextInputEditText invoiceFilterToPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterToPriceEditText == null) {
        break missingId;
      }

      id = R.id.invoiceFilterToPriceLayout;
      TextInputLayout invoiceFilterToPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterToPriceLayout == null) {
        break missingId;
      }

      id = R.id.invoiceFilterToolbar;
      Toolbar invoiceFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterToolbar == null) {
        break missingId;
      }

      id = R.id.invoiceFilterWrongPriceRangeError;
      TextView invoiceFilterWrongPriceRangeError = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterWrongPriceRangeError == null) {
        break missingId;
      }

      id = R.id.invoicesFilterFieldGroup;
      Group invoicesFilterFieldGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoicesFilterFieldGroup == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.orderFilterDeliveryButton;
      // Looked up as a plain View and then handed to ViewDeliveryFilterBinding.bind. The null
      // check comes first, so a missing view is reported under this id instead of being passed on.
      View orderFilterDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterDeliveryButton == null) {
        break missingId;
      }
      // Whatever the nested bind does runs before the remaining ids below are looked up.
      ViewDeliveryFilterBinding binding_orderFilterDeliveryButton = ViewDeliveryFilterBinding.bind(orderFilterDeliveryButton);

      id = R.id.orderFilterPickupButton;
      View orderFilterPickupButton = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterPickupButton == null) {
        break missingId;
      }
      // Same two steps as the delivery view: null check under this id, then the nested binding.
      PickupFilterBinding binding_orderFilterPickupButton = PickupFilterBinding.bind(orderFilterPickupButton);

      id = R.id.orderFilterStoreLabelSpinner;
      TextView orderFilterStoreLabelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterStoreLabelSpinner == null) {
        break missingId;
      }

      id = R.id.typeOfAmountLabelSpinner;
      TextView typeOfAmountLabelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeOfAmountLabelSpinner == null) {
        break missingId;
      }

      id = R.id.typeOfAmountSpinner;
      Spinner typeOfAmountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeOfAmountSpinner == null) {
        break missingId;
      }

      id = R.id.worksiteFilterField;
      CardView worksiteFilterField = ViewBindings.findChildViewById(rootView, id);
      if (worksiteFilterField == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast is the one assumption about rootView
      // that no check covers.
      return new InvoiceFilterBinding((CoordinatorLayout) rootView, appCompatTextView2,
          filterPriceLayout, imageView4, invoiceFilterFromDateEditText, invoiceFilterFromDateLayout,
          invoiceFilterFromPriceEditText, invoiceFilterFromPriceLayout,
          invoiceFilterInvoiceEditText, invoiceFilterLoadingView, invoiceFilterShipRadioGroup,
          invoiceFilterStoreSpinner, invoiceFilterToDateEditText, invoiceFilterToDateLayout,
          invoiceFilterToPriceEditText, invoiceFilterToPriceLayout, invoiceFilterToolbar,
          invoiceFilterWrongPriceRangeError, invoicesFilterFieldGroup, middleGuideline,
          binding_orderFilterDeliveryButton, binding_orderFilterPickupButton,
          orderFilterStoreLabelSpinner, typeOfAmountLabelSpinner, typeOfAmountSpinner,
          worksiteFilterField);
    }
    // getResourceName turns the failing id into the package:type/entry form, so a missing
    // filterPriceLayout gives a message ending in id/filterPriceLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
