/*
 * Wraps the root ConstraintLayout of the chosen_store_picker_button layout. The inflate overloads
 * build the view tree and hand it to bind. bind looks up no child views, so it only checks the
 * root for null and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleria.R;

public final class ChosenStorePickerButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChosenStorePickerButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChosenStorePickerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChosenStorePickerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the layout params without
    // adding the view; the add is done once, explicitly, below.
    View root = inflater.inflate(R.layout.chosen_store_picker_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChosenStorePickerButtonBinding bind(@NonNull View rootView) {
    // A null root fails here with a named exception; a root that is not a ConstraintLayout fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChosenStorePickerButtonBinding((ConstraintLayout) rootView);
  }
}
