/*
 * Binds the delivery filter row, an image, a label and a switch under a ConstraintLayout root.
 * inflate builds the tree from R.layout.view_delivery_filter and bind requires all three children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torleria.R;

public final class ViewDeliveryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.appCompatImageView. textView comes from R.id.appCompatTextView3, and
   * deliverySwitch from R.id.orderFilterDeliverySwitch.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final SwitchMaterial deliverySwitch;

  private ViewDeliveryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView,
      @NonNull SwitchMaterial deliverySwitch) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.deliverySwitch = deliverySwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_delivery_filter, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryFilterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run image, text, switch; if more than one view is absent, the earliest in that
    // order is the one reported.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.orderFilterDeliverySwitch;
      SwitchMaterial deliverySwitch = ViewBindings.findChildViewById(rootView, id);
      if (deliverySwitch == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ViewDeliveryFilterBinding((ConstraintLayout) rootView, imageView, textView,
          deliverySwitch);
    }
    // Maps the id recorded at the failing step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
