/*
 * Binds the fragment_search_filter layout: the root ConstraintLayout plus eight child views, among
 * them a toolbar, a scroll container, a nested ConstraintLayout, two text views, an image, a
 * LinearLayout and a MaterialButton. Callers inflate through either inflate overload or pass an
 * existing tree to bind, and both paths reach the same eight lookups in declaration order. The
 * private constructor runs only after every lookup returned a view, so all public fields are
 * non-null and final for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class SearchFilterBinding implements ViewBinding {
  /**
   * Distinct from the available field, which is a nested ConstraintLayout found under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout available;

  /**
   * Bound from R.id.filterAvailabilitySelectedMoreIndicator; the shorter field name does not match
   * the id.
   */
  @NonNull
  public final TextView filterAvailabilityMoreIndicator;

  @NonNull
  public final TextView filterViewLabel;

  @NonNull
  public final NestedScrollView homeScrollContainer;

  /**
   * Bound from R.id.imageView, not an id named image.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout searchFilterOtherLayout;

  @NonNull
  public final MaterialButton showResults;

  @NonNull
  public final Toolbar toolbar;

  private SearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout available,
      @NonNull TextView filterAvailabilityMoreIndicator, @NonNull TextView filterViewLabel,
      @NonNull NestedScrollView homeScrollContainer, @NonNull ImageView image,
      @NonNull LinearLayout searchFilterOtherLayout, @NonNull MaterialButton showResults,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.available = available;
    this.filterAvailabilityMoreIndicator = filterAvailabilityMoreIndicator;
    this.filterViewLabel = filterViewLabel;
    this.homeScrollContainer = homeScrollContainer;
    this.image = image;
    this.searchFilterOtherLayout = searchFilterOtherLayout;
    this.showResults = showResults;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added explicitly, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eight lookups run in turn, and the first null exits with id set to that view's id. For
    // example, if searchFilterOtherLayout is absent, the first five succeed, showResults and
    // toolbar are never searched, and the message names searchFilterOtherLayout.
    missingId: {
      id = R.id.available;
      ConstraintLayout available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.filterAvailabilitySelectedMoreIndicator;
      TextView filterAvailabilityMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterAvailabilityMoreIndicator == null) {
        break missingId;
      }

      id = R.id.filterViewLabel;
      TextView filterViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterViewLabel == null) {
        break missingId;
      }

      id = R.id.homeScrollContainer;
      NestedScrollView homeScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollContainer == null) {
        break missingId;
      }

      // If this lookup fails, the message reports the id imageView rather than the field name
      // image.
      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.searchFilterOtherLayout;
      LinearLayout searchFilterOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterOtherLayout == null) {
        break missingId;
      }

      id = R.id.showResults;
      MaterialButton showResults = ViewBindings.findChildViewById(rootView, id);
      if (showResults == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight views were found; the root must also be a ConstraintLayout for this cast to
      // succeed.
      return new SearchFilterBinding((ConstraintLayout) rootView, available,
          filterAvailabilityMoreIndicator, filterViewLabel, homeScrollContainer, image,
          searchFilterOtherLayout, showResults, toolbar);
    }
    // The resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
