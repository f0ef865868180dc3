/*
 * Binds the dialog_new_list layout, giving typed access to a cancel button, a confirm button and a
 * TextInputLayout under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind looks up the three children in a fixed order and builds the binding only when all three are
 * present. Otherwise it throws with the name of the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class NewListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button newListCancelButton;

  @NonNull
  public final Button newListConfirmButton;

  @NonNull
  public final TextInputLayout textInputLayout;

  private NewListDialogBinding(@NonNull ConstraintLayout root, @NonNull Button newListCancelButton,
      @NonNull Button newListConfirmButton, @NonNull TextInputLayout textInputLayout) {
    this.root = root;
    this.newListCancelButton = newListCancelButton;
    this.newListConfirmButton = newListConfirmButton;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and then calling addView returns the ConstraintLayout itself instead of
    // the parent. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place. For example, if both
    // buttons exist but textInputLayout does not, id is R.id.textInputLayout when the block is
    // left.
    missingId: {
      id = R.id.newListCancelButton;
      Button newListCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (newListCancelButton == null) {
        break missingId;
      }

      id = R.id.newListConfirmButton;
      Button newListConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (newListConfirmButton == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view is not a
      // ConstraintLayout.
      return new NewListDialogBinding((ConstraintLayout) rootView, newListCancelButton,
          newListConfirmButton, textInputLayout);
    }
    // Only the first missing id is reported. getResourceName gives its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
