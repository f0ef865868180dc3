/*
 * Binds the pickup filter row, a ConstraintLayout with an icon, a text label and a SwitchMaterial
 * toggle, to public typed fields. Inflate loads view_pickup_filter and passes the root to bind.
 * Bind finds the three children in the order icon, label, switch. It stops at the first one that
 * is absent and throws a NullPointerException naming its resource id.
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

public final class PickupFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final SwitchMaterial pickupSwitch;

  private PickupFilterBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label, @NonNull SwitchMaterial pickupSwitch) {
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.pickupSwitch = pickupSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the layout ids: icon comes from appCompatImageView, label from
      // appCompatTextView3 and pickupSwitch from orderFilterPickupSwitch.
      id = R.id.appCompatImageView;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.orderFilterPickupSwitch;
      SwitchMaterial pickupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pickupSwitch == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new PickupFilterBinding((ConstraintLayout) rootView, icon, label, pickupSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PickupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, which leaves the caller to attach the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pickup_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
