/*
 * Binds the item_autocomplete layout. inflate produces the view tree, and bind checks that it
 * holds a TextView with id autoCompleteProductLabel, then wraps it with the root cast to
 * ConstraintLayout. If that child is absent, bind throws instead of returning a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class AutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single looked-up child; it is non-null in any constructed binding.
   */
  @NonNull
  public final TextView autoCompleteProductLabel;

  private AutocompleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoCompleteProductLabel) {
    this.rootView = rootView;
    this.autoCompleteProductLabel = autoCompleteProductLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the item's own view; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.autoCompleteProductLabel;
      TextView autoCompleteProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteProductLabel == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new AutocompleteItemBinding((ConstraintLayout) rootView, autoCompleteProductLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
