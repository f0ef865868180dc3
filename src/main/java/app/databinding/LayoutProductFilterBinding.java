/*
 * Binds the product filter bar layout: a card, filter and sort buttons, a result-count text and a
 * plain view, all under a ConstraintLayout root. inflate reads R.layout.layout_product_filter and
 * passes the root to bind. bind looks up five children by id and reuses the root itself as
 * container, then calls the private constructor. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class LayoutProductFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final AppCompatButton filterButton;

  /**
   * The same object as rootView, so container and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView searchResultNumber;

  @NonNull
  public final AppCompatButton sortByButton;

  /**
   * Typed as a plain View, so callers get no widget-specific methods through it.
   */
  @NonNull
  public final View view3;

  private LayoutProductFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView6, @NonNull AppCompatButton filterButton,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView searchResultNumber,
      @NonNull AppCompatButton sortByButton, @NonNull View view3) {
    this.rootView = rootView;
    this.cardView6 = cardView6;
    this.filterButton = filterButton;
    this.container = container;
    this.searchResultNumber = searchResultNumber;
    this.sortByButton = sortByButton;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout is inflated detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.filterButton;
      AppCompatButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // Not looked up: the root is assigned directly, so there is no null check and id is not
      // updated. A failure here is a ClassCastException, not the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id moves on from R.id.filterButton, so a later break names searchResultNumber and never
      // container.
      id = R.id.searchResultNumber;
      AppCompatTextView searchResultNumber = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNumber == null) {
        break missingId;
      }

      id = R.id.sortByButton;
      AppCompatButton sortByButton = ViewBindings.findChildViewById(rootView, id);
      if (sortByButton == null) {
        break missingId;
      }

      id = R.id.view3;
      // Any view type satisfies this lookup because the local is declared as View.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in container.
      return new LayoutProductFilterBinding((ConstraintLayout) rootView, cardView6, filterButton,
          container, searchResultNumber, sortByButton, view3);
    }
    // Turns the id of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
