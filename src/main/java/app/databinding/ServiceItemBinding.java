/*
 * Binds the service list item. inflate builds R.layout.layout_item_service, then bind finds the
 * description, logo, name and a plain child with ID view. bind checks that each one exists and
 * wraps them with the ConstraintLayout root. Callers use the public fields instead of repeated
 * findViewById calls. A layout missing any of the four IDs makes bind throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceItemDescription;

  @NonNull
  public final ImageView serviceItemLogo;

  @NonNull
  public final TextView serviceItemName;

  /**
   * Typed as plain View, so any widget carrying the ID view satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View view;

  private ServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView serviceItemDescription,
      @NonNull ImageView serviceItemLogo, @NonNull TextView serviceItemName, @NonNull View view) {
    this.rootView = rootView;
    this.serviceItemDescription = serviceItemDescription;
    this.serviceItemLogo = serviceItemLogo;
    this.serviceItemName = serviceItemName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching, so parent's layout params apply. Attaching, when
    // asked for, is a separate addView call that needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.serviceItemDescription;
      TextView serviceItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemDescription == null) {
        break missingId;
      }

      id = R.id.serviceItemLogo;
      ImageView serviceItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemLogo == null) {
        break missingId;
      }

      id = R.id.serviceItemName;
      TextView serviceItemName = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemName == null) {
        break missingId;
      }

      // Checked last. When several IDs are missing, the message names whichever comes first in
      // this order; for example, serviceItemDescription is reported before view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root of another class passes every check above
      // and then fails here with ClassCastException.
      return new ServiceItemBinding((ConstraintLayout) rootView, serviceItemDescription,
          serviceItemLogo, serviceItemName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
