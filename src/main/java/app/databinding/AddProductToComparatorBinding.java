/*
 * Ties the views of the fragment_add_product_to_comparator layout to typed fields so callers read
 * them without lookups. Either inflate overload loads the layout and passes its root to bind. bind
 * looks up each required child by id, stops at the first absent one and throws an exception naming
 * it; otherwise it builds the immutable holder. getRoot returns the layout's top view, which must
 * be a ConstraintLayout because bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class AddProductToComparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToComparatorButton;

  @NonNull
  public final ProgressBar addToComparatorLoading;

  @NonNull
  public final EditText addToComparatorRefEditText;

  @NonNull
  public final TextView addToComparatorTitle;

  /**
   * Same object as rootView, exposed publicly; bind gets it by casting the root rather than by an
   * id lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private AddProductToComparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToComparatorButton, @NonNull ProgressBar addToComparatorLoading,
      @NonNull EditText addToComparatorRefEditText, @NonNull TextView addToComparatorTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.addToComparatorButton = addToComparatorButton;
    this.addToComparatorLoading = addToComparatorLoading;
    this.addToComparatorRefEditText = addToComparatorRefEditText;
    this.addToComparatorTitle = addToComparatorTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductToComparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductToComparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so the parent only shapes the root's layout params;
    // attaching is done below so that bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_product_to_comparator, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductToComparatorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.addToComparatorButton;
      MaterialButton addToComparatorButton = ViewBindings.findChildViewById(rootView, id);
      if (addToComparatorButton == null) {
        break missingId;
      }

      id = R.id.addToComparatorLoading;
      ProgressBar addToComparatorLoading = ViewBindings.findChildViewById(rootView, id);
      if (addToComparatorLoading == null) {
        break missingId;
      }

      id = R.id.addToComparatorRefEditText;
      EditText addToComparatorRefEditText = ViewBindings.findChildViewById(rootView, id);
      if (addToComparatorRefEditText == null) {
        break missingId;
      }

      id = R.id.addToComparatorTitle;
      TextView addToComparatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (addToComparatorTitle == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new AddProductToComparatorBinding((ConstraintLayout) rootView, addToComparatorButton,
          addToComparatorLoading, addToComparatorRefEditText, addToComparatorTitle, rootLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
