/*
 * Wraps the contact item layout, whose root view is itself the button, so no child lookup is
 * needed. inflate builds the view and hands it to bind, which casts the root and keeps it in both
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

/**
 * A view binding class for the file: layout_item_contact.xml.
 */
public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final MaterialButton root;

  @NonNull
  public final MaterialButton button;

  private ItemContactBinding(@NonNull MaterialButton root, @NonNull MaterialButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return root;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout params from it. Attaching is
    // then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemContactBinding.bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton button = (MaterialButton) rootView;

    // root and button hold the same object.
    return new ItemContactBinding(button, button);
  }
}
