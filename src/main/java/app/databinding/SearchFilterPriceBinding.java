/*
 * Binds the fragment_search_filter_price layout, a ConstraintLayout root with a toolbar, a title,
 * a range slider, two price edit fields, two value labels, an apply button and one plain view.
 * inflate creates the root detached, adds it to parent only on request, and passes it to bind;
 * bind can also be called on a root inflated elsewhere. bind resolves the nine children in a fixed
 * order and either returns a fully populated binding or throws, so every public field of a
 * returned binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.torleria.R;

public final class SearchFilterPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyFiltersButton;

  @NonNull
  public final AppCompatTextView maxValueText;

  @NonNull
  public final AppCompatTextView minValueText;

  @NonNull
  public final AppCompatEditText priceFromEditText;

  @NonNull
  public final AppCompatEditText priceToEditText;

  @NonNull
  public final RangeSlider priceRangeSlider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any view with id view4 satisfies bind; callers must cast it to use
   * anything more specific.
   */
  @NonNull
  public final View view4;

  private SearchFilterPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyFiltersButton, @NonNull AppCompatTextView maxValueText,
      @NonNull AppCompatTextView minValueText, @NonNull AppCompatEditText priceFromEditText,
      @NonNull AppCompatEditText priceToEditText, @NonNull RangeSlider priceRangeSlider,
      @NonNull AppCompatTextView titleText, @NonNull Toolbar toolbar, @NonNull View view4) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.maxValueText = maxValueText;
    this.minValueText = minValueText;
    this.priceFromEditText = priceFromEditText;
    this.priceToEditText = priceToEditText;
    this.priceRangeSlider = priceRangeSlider;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attaching is deferred, so the root gets layout params suited to
    // that parent. With a null parent it gets no layout params from this call.
    View root = inflater.inflate(R.layout.fragment_search_filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterPriceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Several field names differ from their ids: applyFiltersButton uses apply_filters,
      // priceRangeSlider uses range_slider, and maxValueText and minValueText use maxValue and
      // minValue. Any error message names the id.
      id = R.id.apply_filters;
      MaterialButton applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.maxValue;
      AppCompatTextView maxValueText = ViewBindings.findChildViewById(rootView, id);
      if (maxValueText == null) {
        break missingId;
      }

      id = R.id.minValue;
      AppCompatTextView minValueText = ViewBindings.findChildViewById(rootView, id);
      if (minValueText == null) {
        break missingId;
      }

      id = R.id.price_from_edit_text;
      AppCompatEditText priceFromEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceFromEditText == null) {
        break missingId;
      }

      id = R.id.price_to_edit_text;
      AppCompatEditText priceToEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceToEditText == null) {
        break missingId;
      }

      // If the layout puts a different view type under range_slider, this assignment throws
      // ClassCastException instead of reaching the missing-id branch.
      id = R.id.range_slider;
      RangeSlider priceRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeSlider == null) {
        break missingId;
      }

      // The lookup only searches below this root, so a view with the shared id title elsewhere in
      // the window is never picked up.
      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new SearchFilterPriceBinding((ConstraintLayout) rootView, applyFiltersButton,
          maxValueText, minValueText, priceFromEditText, priceToEditText, priceRangeSlider,
          titleText, toolbar, view4);
    }
    // Reached only by a break. id still holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
