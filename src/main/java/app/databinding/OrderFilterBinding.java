/*
 * Gives typed, non-null access to the views that fragment_order_filter needs, including two
 * included layouts held as nested bindings. The inflate overloads inflate the layout and hand its
 * root to bind. bind checks the children one by one in a fixed order and reuses the root itself as
 * coordinatorRoot instead of searching for it. It calls the private constructor only when every
 * lookup has succeeded. The first missing child stops bind with a NullPointerException naming its
 * id, so no instance ever has a null field and callers need no null checks on them.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class OrderFilterBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot. It is the same object as coordinatorRoot,
   * because bind passes the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  /**
   * This field is not looked up by id: bind fills it with the root view itself, so coordinatorRoot
   * == getRoot() holds for every instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayout filterPriceLayout;

  @NonNull
  public final ImageView imageView3;

  /**
   * Despite the name, this view is typed as ConstraintLayout, so it offers none of RadioGroup's
   * check handling.
   */
  @NonNull
  public final ConstraintLayout invoiceFilterShipRadioGroup;

  /**
   * A ConstraintLayout Guideline is a positioning helper that is never drawn. It is still bound
   * like any other view and fails bind the same way if absent.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final SwitchMaterial orderFilterCanceled;

  /**
   * This holds the binding of the layout included at R.id.orderFilterDeliveryButton, and its inner
   * views are reached through this object, not as fields of this class.
   */
  @NonNull
  public final ViewDeliveryFilterBinding orderFilterDeliveryButton;

  @NonNull
  public final CardView orderFilterField;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
   * overrides visibility set on those views individually.
   */
  @NonNull
  public final Group orderFilterFieldGroup;

  @NonNull
  public final TextInputEditText orderFilterFromDateEditText;

  /**
   * TextInputLayout is the Material container that shows hint and error text, while the text
   * itself is read from a TextInputEditText such as the field above.
   */
  @NonNull
  public final TextInputLayout orderFilterFromDateLayout;

  @NonNull
  public final TextInputEditText orderFilterFromPriceEditText;

  @NonNull
  public final TextInputLayout orderFilterFromPriceLayout;

  @NonNull
  public final EditText orderFilterInvoiceEditText;

  /**
   * Because this is typed as SwipeRefreshLayout, its spinner is driven with setRefreshing and its
   * pull gesture is reported through an OnRefreshListener.
   */
  @NonNull
  public final SwipeRefreshLayout orderFilterLoadingView;

  /**
   * This is another nested binding, for the layout included at R.id.orderFilterPickupButton.
   */
  @NonNull
  public final PickupFilterBinding orderFilterPickupButton;

  @NonNull
  public final TextView orderFilterStoreLabelSpinner;

  /**
   * A Spinner lists nothing until an adapter is set, and selection changes arrive through
   * setOnItemSelectedListener.
   */
  @NonNull
  public final Spinner orderFilterStoreSpinner;

  @NonNull
  public final TextInputEditText orderFilterToDateEditText;

  @NonNull
  public final TextInputLayout orderFilterToDateLayout;

  @NonNull
  public final TextInputEditText orderFilterToPriceEditText;

  @NonNull
  public final TextInputLayout orderFilterToPriceLayout;

  @NonNull
  public final Toolbar orderFilterToolbar;

  @NonNull
  public final TextView orderFilterWrongPriceRangeError;

  @NonNull
  public final TextView typeOfAmountLabelSpinner;

  @NonNull
  public final Spinner typeOfAmountSpinner;

  /**
   * The constructor is private, so bind is the only way to get an instance. Several parameters
   * share a type, such as the four TextInputEditText fields, so swapping two positions at the call
   * in bind would still compile; keep the positions aligned with the fields.
   */
  private OrderFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull CoordinatorLayout coordinatorRoot,
      @NonNull LinearLayout filterPriceLayout, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout invoiceFilterShipRadioGroup, @NonNull Guideline middleGuideline,
      @NonNull SwitchMaterial orderFilterCanceled,
      @NonNull ViewDeliveryFilterBinding orderFilterDeliveryButton, @NonNull CardView orderFilterField,
      @NonNull Group orderFilterFieldGroup, @NonNull TextInputEditText orderFilterFromDateEditText,
      @NonNull TextInputLayout orderFilterFromDateLayout,
      @NonNull TextInputEditText orderFilterFromPriceEditText,
      @NonNull TextInputLayout orderFilterFromPriceLayout,
      @NonNull EditText orderFilterInvoiceEditText,
      @NonNull SwipeRefreshLayout orderFilterLoadingView,
      @NonNull PickupFilterBinding orderFilterPickupButton,
      @NonNull TextView orderFilterStoreLabelSpinner, @NonNull Spinner orderFilterStoreSpinner,
      @NonNull TextInputEditText orderFilterToDateEditText,
      @NonNull TextInputLayout orderFilterToDateLayout,
      @NonNull TextInputEditText orderFilterToPriceEditText,
      @NonNull TextInputLayout orderFilterToPriceLayout, @NonNull Toolbar orderFilterToolbar,
      @NonNull TextView orderFilterWrongPriceRangeError,
      @NonNull TextView typeOfAmountLabelSpinner, @NonNull Spinner typeOfAmountSpinner) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.coordinatorRoot = coordinatorRoot;
    this.filterPriceLayout = filterPriceLayout;
    this.imageView3 = imageView3;
    this.invoiceFilterShipRadioGroup = invoiceFilterShipRadioGroup;
    this.middleGuideline = middleGuideline;
    this.orderFilterCanceled = orderFilterCanceled;
    this.orderFilterDeliveryButton = orderFilterDeliveryButton;
    this.orderFilterField = orderFilterField;
    this.orderFilterFieldGroup = orderFilterFieldGroup;
    this.orderFilterFromDateEditText = orderFilterFromDateEditText;
    this.orderFilterFromDateLayout = orderFilterFromDateLayout;
    this.orderFilterFromPriceEditText = orderFilterFromPriceEditText;
    this.orderFilterFromPriceLayout = orderFilterFromPriceLayout;
    this.orderFilterInvoiceEditText = orderFilterInvoiceEditText;
    this.orderFilterLoadingView = orderFilterLoadingView;
    this.orderFilterPickupButton = orderFilterPickupButton;
    this.orderFilterStoreLabelSpinner = orderFilterStoreLabelSpinner;
    this.orderFilterStoreSpinner = orderFilterStoreSpinner;
    this.orderFilterToDateEditText = orderFilterToDateEditText;
    this.orderFilterToDateLayout = orderFilterToDateLayout;
    this.orderFilterToPriceEditText = orderFilterToPriceEditText;
    this.orderFilterToPriceLayout = orderFilterToPriceLayout;
    this.orderFilterToolbar = orderFilterToolbar;
    this.orderFilterWrongPriceRangeError = orderFilterWrongPriceRangeError;
    this.typeOfAmountLabelSpinner = typeOfAmountLabelSpinner;
    this.typeOfAmountSpinner = typeOfAmountSpinner;
  }

  /**
   * The return type is narrowed from ViewBinding's View to CoordinatorLayout, and the result is
   * the same object as coordinatorRoot.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root's
    // layout_ attributes are not applied until a container adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated CoordinatorLayout itself; with true it
    // would return the parent, and bind would search the wrong tree. The parent still supplies
    // layout params. addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFilterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. Views
    // after it are never checked, so supplying one missing id can reveal the next one on the
    // following run.
    missingId: {
      id = R.id.appCompatTextView2;
      // This assignment casts the generic result, so a view with this id but a different class
      // throws ClassCastException rather than the missing-view error.
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView. A root that is not a CoordinatorLayout throws ClassCastException here, after
      // appCompatTextView2 has already been found.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.filterPriceLayout;
      LinearLayout filterPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterPriceLayout == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.invoiceFilterShipRadioGroup;
      ConstraintLayout invoiceFilterShipRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterShipRadioGroup == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.orderFilterCanceled;
      SwitchMaterial orderFilterCanceled = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterCanceled == null) {
        break missingId;
      }

      id = R.id.orderFilterDeliveryButton;
      View orderFilterDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterDeliveryButton == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by its own bind, which resolves the views
      // inside it. An exception from there surfaces before orderFilterField is checked.
      ViewDeliveryFilterBinding binding_orderFilterDeliveryButton = ViewDeliveryFilterBinding.bind(orderFilterDeliveryButton);

      id = R.id.orderFilterField;
      CardView orderFilterField = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterField == null) {
        break missingId;
      }

      id = R.id.orderFilterFieldGroup;
      Group orderFilterFieldGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterFieldGroup == null) {
        break missingId;
      }

      id = R.id.orderFilterFromDateEditText;
      TextInputEditText orderFilterFromDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterFromDateEditText == null) {
        break missingId;
      }

      id = R.id.orderFilterFromDateLayout;
      TextInputLayout orderFilterFromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterFromDateLayout == null) {
        break missingId;
      }

      id = R.id.orderFilterFromPriceEditText;
      TextInputEditText orderFilterFromPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterFromPriceEditText == null) {
        break missingId;
      }

      id = R.id.orderFilterFromPriceLayout;
      TextInputLayout orderFilterFromPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterFromPriceLayout == null) {
        break missingId;
      }

      id = R.id.orderFilterInvoiceEditText;
      EditText orderFilterInvoiceEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterInvoiceEditText == null) {
        break missingId;
      }

      id = R.id.orderFilterLoadingView;
      SwipeRefreshLayout orderFilterLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterLoadingView == null) {
        break missingId;
      }

      id = R.id.orderFilterPickupButton;
      View orderFilterPickupButton = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterPickupButton == null) {
        break missingId;
      }
      // This follows the same pattern as the delivery include: wrap first, then continue with
      // orderFilterStoreLabelSpinner.
      PickupFilterBinding binding_orderFilterPickupButton = PickupFilterBinding.bind(orderFilterPickupButton);

      id = R.id.orderFilterStoreLabelSpinner;
      TextView orderFilterStoreLabelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterStoreLabelSpinner == null) {
        break missingId;
      }

      id = R.id.orderFilterStoreSpinner;
      Spinner orderFilterStoreSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterStoreSpinner == null) {
        break missingId;
      }

      id = R.id.orderFilterToDateEditText;
      TextInputEditText orderFilterToDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterToDateEditText == null) {
        break missingId;
      }

      id = R.id.orderFilterToDateLayout;
      TextInputLayout orderFilterToDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterToDateLayout == null) {
        break missingId;
      }

      id = R.id.orderFilterToPriceEditText;
      TextInputEditText orderFilterToPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterToPriceEditText == null) {
        break missingId;
      }

      id = R.id.orderFilterToPriceLayout;
      TextInputLayout orderFilterToPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterToPriceLayout == null) {
        break missingId;
      }

      id = R.id.orderFilterToolbar;
      Toolbar orderFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterToolbar == null) {
        break missingId;
      }

      id = R.id.orderFilterWrongPriceRangeError;
      TextView orderFilterWrongPriceRangeError = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterWrongPriceRangeError == null) {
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

      // The arguments follow the constructor's order, with rootView and coordinatorRoot being the
      // same object cast twice.
      return new OrderFilterBinding((CoordinatorLayout) rootView, appCompatTextView2, coordinatorRoot,
          filterPriceLayout, imageView3, invoiceFilterShipRadioGroup, middleGuideline,
          orderFilterCanceled, binding_orderFilterDeliveryButton, orderFilterField, orderFilterFieldGroup,
          orderFilterFromDateEditText, orderFilterFromDateLayout, orderFilterFromPriceEditText,
          orderFilterFromPriceLayout, orderFilterInvoiceEditText, orderFilterLoadingView,
          binding_orderFilterPickupButton, orderFilterStoreLabelSpinner, orderFilterStoreSpinner,
          orderFilterToDateEditText, orderFilterToDateLayout, orderFilterToPriceEditText,
          orderFilterToPriceLayout, orderFilterToolbar, orderFilterWrongPriceRangeError,
          typeOfAmountLabelSpinner, typeOfAmountSpinner);
    }
    // getResourceName gives the full name in package:id/entry form. For example, if
    // typeOfAmountSpinner alone is absent, every earlier lookup passes, id holds
    // R.id.typeOfAmountSpinner, and the message ends with id/typeOfAmountSpinner. An id unknown to
    // the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
