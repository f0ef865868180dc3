/*
 * Holds the store-title item layout, a FrameLayout with one text view, as the field
 * storeBrandTitle. That field is read from R.id.storeBrandPartnerTitle, and the inflated layout is
 * view_item_store_title, so neither name matches the class name. bind throws with the resource
 * name when that view is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class StoreBrandTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView storeBrandTitle;

  private StoreBrandTitleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView storeBrandTitle) {
    this.rootView = rootView;
    this.storeBrandTitle = storeBrandTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBrandTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBrandTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_store_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBrandTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.storeBrandPartnerTitle;
      AppCompatTextView storeBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandTitle == null) {
        break missingId;
      }

      // Reached only after the text view is found. Throws ClassCastException if the root is not a
      // FrameLayout.
      return new StoreBrandTitleBinding((FrameLayout) rootView, storeBrandTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
