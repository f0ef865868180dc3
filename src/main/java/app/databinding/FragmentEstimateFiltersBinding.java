/*
 * Holds typed references to eighteen named views of the fragment_estimate_filters layout, whose
 * root is a CoordinatorLayout. The inflate overloads create the tree, optionally add it to a
 * parent, and delegate to bind. bind resolves every view by id in a fixed sequence and returns a
 * binding only when all of them exist. On the first absent id it throws, naming that id. Consumers
 * use the public final fields directly, and getRoot hands back the inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class FragmentEstimateFiltersBinding implements ViewBinding {
  /**
   * The inflated tree's top view, exposed only via getRoot; all public fields are views bind
   * located beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is set once in the constructor from a lookup bind has already null-checked,
   * so none is null after construction.
   */
  @NonNull
  public final EditText estimateFilterEstimateEditText;

  @NonNull
  public final CardView estimateFilterField;

  @NonNull
  public final TextInputEditText estimateFilterFromDateEditText;

  @NonNull
  public final TextInputLayout estimateFilterFromDateLayout;

  @NonNull
  public final TextInputEditText estimateFilterFromPriceEditText;

  @NonNull
  public final TextInputLayout estimateFilterFromPriceLayout;

  @NonNull
  public final TextView estimateFilterStoreLabelSpinner;

  @NonNull
  public final AppCompatSpinner estimateFilterStoreSpinner;

  @NonNull
  public final TextInputEditText estimateFilterToDateEditText;

  @NonNull
  public final TextInputLayout estimateFilterToDateLayout;

  @NonNull
  public final TextInputEditText estimateFilterToPriceEditText;

  @NonNull
  public final TextInputLayout estimateFilterToPriceLayout;

  @NonNull
  public final Toolbar estimateFilterToolbar;

  /**
   * Filled from the view with id imageView4, not from an id named image, so renaming that id in
   * the layout means changing the lookup in bind.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final SwipeRefreshLayout invoiceFilterLoadingView;

  /**
   * A Guideline is a View, so it is looked up and required like the other fields; removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final CardView openSortFragment;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances are only created by bind after every lookup has succeeded.
   */
  private FragmentEstimateFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText estimateFilterEstimateEditText, @NonNull CardView estimateFilterField,
      @NonNull TextInputEditText estimateFilterFromDateEditText,
      @NonNull TextInputLayout estimateFilterFromDateLayout,
      @NonNull TextInputEditText estimateFilterFromPriceEditText,
      @NonNull TextInputLayout estimateFilterFromPriceLayout,
      @NonNull TextView estimateFilterStoreLabelSpinner,
      @NonNull AppCompatSpinner estimateFilterStoreSpinner,
      @NonNull TextInputEditText estimateFilterToDateEditText,
      @NonNull TextInputLayout estimateFilterToDateLayout,
      @NonNull TextInputEditText estimateFilterToPriceEditText,
      @NonNull TextInputLayout estimateFilterToPriceLayout, @NonNull Toolbar estimateFilterToolbar,
      @NonNull ImageView image, @NonNull SwipeRefreshLayout invoiceFilterLoadingView,
      @NonNull Guideline middleGuideline, @NonNull CardView openSortFragment,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.estimateFilterEstimateEditText = estimateFilterEstimateEditText;
    this.estimateFilterField = estimateFilterField;
    this.estimateFilterFromDateEditText = estimateFilterFromDateEditText;
    this.estimateFilterFromDateLayout = estimateFilterFromDateLayout;
    this.estimateFilterFromPriceEditText = estimateFilterFromPriceEditText;
    this.estimateFilterFromPriceLayout = estimateFilterFromPriceLayout;
    this.estimateFilterStoreLabelSpinner = estimateFilterStoreLabelSpinner;
    this.estimateFilterStoreSpinner = estimateFilterStoreSpinner;
    this.estimateFilterToDateEditText = estimateFilterToDateEditText;
    this.estimateFilterToDateLayout = estimateFilterToDateLayout;
    this.estimateFilterToPriceEditText = estimateFilterToPriceEditText;
    this.estimateFilterToPriceLayout = estimateFilterToPriceLayout;
    this.estimateFilterToolbar = estimateFilterToolbar;
    this.image = image;
    this.invoiceFilterLoadingView = invoiceFilterLoadingView;
    this.middleGuideline = middleGuideline;
    this.openSortFragment = openSortFragment;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimateFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimateFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attachToRoot false, the inflater uses parent only to create matching
    // layout params; the explicit addView below controls attachment.
    View root = inflater.inflate(R.layout.fragment_estimate_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimateFiltersBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id is still available to the code after it.
    int id;
    // Each step assigns id before the lookup and breaks on null. Falling out of the block
    // therefore always means a view was not found, since the only other exit is the return.
    missingId: {
      id = R.id.estimateFilterEstimateEditText;
      EditText estimateFilterEstimateEditText = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterEstimateEditText == null) {
        break missingId;
      }

      id = R.id.estimateFilterField;
      CardView estimateFilterField = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterField == null) {
        break missingId;
      }

      id = R.id.estimateFilterFromDateEditText;
      TextInputEditText estimateFilterFromDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterFromDateEditText == null) {
        break missingId;
      }

      id = R.id.estimateFilterFromDateLayout;
      TextInputLayout estimateFilterFromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterFromDateLayout == null) {
        break missingId;
      }

      id = R.id.estimateFilterFromPriceEditText;
      TextInputEditText estimateFilterFromPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterFromPriceEditText == null) {
        break missingId;
      }

      id = R.id.estimateFilterFromPriceLayout;
      TextInputLayout estimateFilterFromPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterFromPriceLayout == null) {
        break missingId;
      }

      id = R.id.estimateFilterStoreLabelSpinner;
      TextView estimateFilterStoreLabelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterStoreLabelSpinner == null) {
        break missingId;
      }

      id = R.id.estimateFilterStoreSpinner;
      AppCompatSpinner estimateFilterStoreSpinner = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterStoreSpinner == null) {
        break missingId;
      }

      id = R.id.estimateFilterToDateEditText;
      TextInputEditText estimateFilterToDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterToDateEditText == null) {
        break missingId;
      }

      id = R.id.estimateFilterToDateLayout;
      TextInputLayout estimateFilterToDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterToDateLayout == null) {
        break missingId;
      }

      id = R.id.estimateFilterToPriceEditText;
      TextInputEditText estimateFilterToPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterToPriceEditText == null) {
        break missingId;
      }

      id = R.id.estimateFilterToPriceLayout;
      TextInputLayout estimateFilterToPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterToPriceLayout == null) {
        break missingId;
      }

      id = R.id.estimateFilterToolbar;
      Toolbar estimateFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (estimateFilterToolbar == null) {
        break missingId;
      }

      // The ImageView is resolved from imageView4 and stored under the field name image.
      id = R.id.imageView4;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invoiceFilterLoadingView;
      SwipeRefreshLayout invoiceFilterLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFilterLoadingView == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.openSortFragment;
      CardView openSortFragment = ViewBindings.findChildViewById(rootView, id);
      if (openSortFragment == null) {
        break missingId;
      }

      // Last lookup in the sequence: if only title is absent, all seventeen earlier steps succeed,
      // id ends as R.id.title, and the exception names title.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; a root that is not a CoordinatorLayout
      // makes the cast throw ClassCastException.
      return new FragmentEstimateFiltersBinding((CoordinatorLayout) rootView,
          estimateFilterEstimateEditText, estimateFilterField, estimateFilterFromDateEditText,
          estimateFilterFromDateLayout, estimateFilterFromPriceEditText,
          estimateFilterFromPriceLayout, estimateFilterStoreLabelSpinner, estimateFilterStoreSpinner,
          estimateFilterToDateEditText, estimateFilterToDateLayout, estimateFilterToPriceEditText,
          estimateFilterToPriceLayout, estimateFilterToolbar, image, invoiceFilterLoadingView,
          middleGuideline, openSortFragment, title);
    }
    // getResourceName yields package:type/entry. For a missing openSortFragment, the message would
    // end with "<package>:id/openSortFragment". The String reuses the label's identifier, which
    // Java permits because labels and locals are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries the id name, so the failing view is
    // identifiable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
