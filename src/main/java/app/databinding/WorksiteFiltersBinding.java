/*
 * Binds the fragment_worksite_filters layout. Its ConstraintLayout root holds an app bar, a
 * toolbar, a title, an image, a guideline, two cards, a list edit text, and a date range made of
 * two text input layouts with their edit texts. inflate always inflates detached, adds the root to
 * parent only when asked, and delegates to bind. bind makes twelve ordered lookups and either
 * returns a binding with every field set or throws naming the first missing id. The root and the
 * public fields are final, set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class WorksiteFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * A Guideline is a View in the hierarchy, so it is looked up like any child and must be present
   * even though it only positions other views.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final CardView openSortCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardView worksiteFilterCard;

  @NonNull
  public final TextInputEditText worksiteFromDateEditText;

  @NonNull
  public final TextInputLayout worksiteFromDateLayout;

  /**
   * Typed as plain EditText, unlike the date fields, so any EditText subclass under
   * worksiteFilterListEditText satisfies bind.
   */
  @NonNull
  public final EditText worksiteListEditText;

  @NonNull
  public final TextInputEditText worksiteToDateEditText;

  @NonNull
  public final TextInputLayout worksiteToDateLayout;

  @NonNull
  public final Toolbar toolbar;

  private WorksiteFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageView,
      @NonNull Guideline middleGuideline, @NonNull CardView openSortCard,
      @NonNull AppCompatTextView titleText, @NonNull CardView worksiteFilterCard,
      @NonNull TextInputEditText worksiteFromDateEditText,
      @NonNull TextInputLayout worksiteFromDateLayout, @NonNull EditText worksiteListEditText,
      @NonNull TextInputEditText worksiteToDateEditText, @NonNull TextInputLayout worksiteToDateLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageView = imageView;
    this.middleGuideline = middleGuideline;
    this.openSortCard = openSortCard;
    this.titleText = titleText;
    this.worksiteFilterCard = worksiteFilterCard;
    this.worksiteFromDateEditText = worksiteFromDateEditText;
    this.worksiteFromDateLayout = worksiteFromDateLayout;
    this.worksiteListEditText = worksiteListEditText;
    this.worksiteToDateEditText = worksiteToDateEditText;
    this.worksiteToDateLayout = worksiteToDateLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksiteFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksiteFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_worksite_filters, parent, false);
    // A non-null parent is required when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksiteFiltersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Several fields take differently named ids: appBarLayout from appBarLayout2, imageView from
      // imageView4, openSortCard from openSortFragment, and worksiteFilterCard from
      // worksiteFilterField. Error messages use these ids.
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.openSortFragment;
      CardView openSortCard = ViewBindings.findChildViewById(rootView, id);
      if (openSortCard == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.worksiteFilterField;
      CardView worksiteFilterCard = ViewBindings.findChildViewById(rootView, id);
      if (worksiteFilterCard == null) {
        break missingId;
      }

      // Each date field is bound as a TextInputEditText plus its TextInputLayout, and the two are
      // looked up separately. Both are required, and the from pair is checked before the to pair,
      // with the edit text before the layout.
      id = R.id.worksiteFilterFromDateEditText;
      TextInputEditText worksiteFromDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (worksiteFromDateEditText == null) {
        break missingId;
      }

      id = R.id.worksiteFilterFromDateLayout;
      TextInputLayout worksiteFromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (worksiteFromDateLayout == null) {
        break missingId;
      }

      id = R.id.worksiteFilterListEditText;
      EditText worksiteListEditText = ViewBindings.findChildViewById(rootView, id);
      if (worksiteListEditText == null) {
        break missingId;
      }

      id = R.id.worksiteFilterToDateEditText;
      TextInputEditText worksiteToDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (worksiteToDateEditText == null) {
        break missingId;
      }

      id = R.id.worksiteFilterToDateLayout;
      TextInputLayout worksiteToDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (worksiteToDateLayout == null) {
        break missingId;
      }

      // Looked up last, so a layout missing only the toolbar still passes the eleven earlier
      // checks before failing here with worksiteFilterToolbar.
      id = R.id.worksiteFilterToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed; a root of
      // another type then throws ClassCastException.
      return new WorksiteFiltersBinding((ConstraintLayout) rootView, appBarLayout, imageView,
          middleGuideline, openSortCard, titleText, worksiteFilterCard, worksiteFromDateEditText,
          worksiteFromDateLayout, worksiteListEditText, worksiteToDateEditText,
          worksiteToDateLayout, toolbar);
    }
    // getResourceName turns the int id into a package:type/name string, for example one ending in
    // id/worksiteFilterToolbar, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
