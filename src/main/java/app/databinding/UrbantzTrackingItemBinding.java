/*
 * Binds a ConstraintLayout item that holds a single MaterialButton, found by the id trackTruck;
 * bind either returns the binding or throws naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class UrbantzTrackingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton trackTruck;

  private UrbantzTrackingItemBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton trackTruck) {
    this.root = root;
    this.trackTruck = trackTruck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UrbantzTrackingItemBinding bind(@NonNull View rootView) {
    // The labeled block with a single lookup keeps the same shape as the multi-view bindings. A
    // null result breaks out with id still set, and the code after the block turns that id into a
    // readable resource name.
    int id;
    missingId: {
      id = R.id.trackTruck;
      MaterialButton trackTruck = ViewBindings.findChildViewById(rootView, id);
      if (trackTruck == null) {
        break missingId;
      }

      return new UrbantzTrackingItemBinding((ConstraintLayout) rootView, trackTruck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UrbantzTrackingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrbantzTrackingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters during inflation. A true
    // attachToParent then adds the view, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.urbantz_tracking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
