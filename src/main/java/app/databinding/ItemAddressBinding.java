/*
 * Wraps an inflated address-item layout, a FrameLayout root holding two text views, and gives
 * typed access to them. Either inflate call builds the view tree from the layout and hands it to
 * bind, which looks up both children by id and either returns a binding or throws an exception
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView fullAddress;

  private ItemAddressBinding(@NonNull FrameLayout root, @NonNull TextView addressName,
      @NonNull TextView fullAddress) {
    this.root = root;
    this.addressName = addressName;
    this.fullAddress = fullAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if addressName is found
   * but fullAddress is not, id still holds R.id.fullAddress when the block is left, so the
   * exception names that resource. The root is cast to FrameLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.fullAddress;
      TextView fullAddress = ViewBindings.findChildViewById(rootView, id);
      if (fullAddress == null) {
        break missingId;
      }

      return new ItemAddressBinding((FrameLayout) rootView, addressName, fullAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
