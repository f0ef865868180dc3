/*
 * Binds the add-reference layout to typed fields. inflate builds the view tree from
 * R.layout.view_add_ref_to_list and hands its root to bind. bind looks up each required child by
 * ID and passes them all to the private constructor. The result only holds references, so callers
 * read the public final fields directly. A layout lacking any of the IDs makes bind throw rather
 * than return a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class AddRefToListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addOneQuantity;

  @NonNull
  public final EditText articleQuantity;

  /**
   * Not a child lookup: bind fills this with the root view itself, so layout and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextInputEditText newRefEdit;

  @NonNull
  public final TextInputLayout newRefInputLayout;

  @NonNull
  public final ImageButton removeOneQuantity;

  @NonNull
  public final MaterialButton validateAddReference;

  private AddRefToListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton addOneQuantity,
      @NonNull EditText articleQuantity, @NonNull ConstraintLayout layout,
      @NonNull TextInputEditText newRefEdit, @NonNull TextInputLayout newRefInputLayout,
      @NonNull ImageButton removeOneQuantity, @NonNull MaterialButton validateAddReference) {
    this.rootView = rootView;
    this.addOneQuantity = addOneQuantity;
    this.articleQuantity = articleQuantity;
    this.layout = layout;
    this.newRefEdit = newRefEdit;
    this.newRefInputLayout = newRefInputLayout;
    this.removeOneQuantity = removeOneQuantity;
    this.validateAddReference = validateAddReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRefToListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRefToListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.view_add_ref_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRefToListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.addOneQuantity;
      // The lookup's type is inferred from the assignment, so a view with this ID but of another
      // class fails here with ClassCastException, not with the missing-ID error.
      ImageButton addOneQuantity = ViewBindings.findChildViewById(rootView, id);
      if (addOneQuantity == null) {
        break missingId;
      }

      id = R.id.articleQuantity;
      EditText articleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (articleQuantity == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that isn't a ConstraintLayout throws
      // ClassCastException even if later children are also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.newRefEdit;
      TextInputEditText newRefEdit = ViewBindings.findChildViewById(rootView, id);
      if (newRefEdit == null) {
        break missingId;
      }

      id = R.id.newRefInputLayout;
      TextInputLayout newRefInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newRefInputLayout == null) {
        break missingId;
      }

      id = R.id.removeOneQuantity;
      ImageButton removeOneQuantity = ViewBindings.findChildViewById(rootView, id);
      if (removeOneQuantity == null) {
        break missingId;
      }

      id = R.id.validateAddReference;
      MaterialButton validateAddReference = ViewBindings.findChildViewById(rootView, id);
      if (validateAddReference == null) {
        break missingId;
      }

      // Arguments are positional and two of them are ImageButtons. Swapping addOneQuantity and
      // removeOneQuantity here would still compile but wire each button to the other's view.
      return new AddRefToListBinding((ConstraintLayout) rootView, addOneQuantity, articleQuantity,
          layout, newRefEdit, newRefInputLayout, removeOneQuantity, validateAddReference);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // :id/articleQuantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
