/*
 * Binds a pickup store choice item: a FrameLayout root holding the store's name, address, cart
 * state and a pick button. inflate creates the view and delegates to bind, which finds each child
 * by id and returns a binding only if all four exist. Otherwise it throws, naming the first id it
 * could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * A view binding class for the file: item_cart_pickup_store_choice.xml.
 */
public final class PickupStoreChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeCartState;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final Button storePickAction;

  private PickupStoreChoiceBinding(@NonNull FrameLayout root, @NonNull TextView storeAddress,
      @NonNull TextView storeCartState, @NonNull TextView storeName,
      @NonNull Button storePickAction) {
    this.root = root;
    this.storeAddress = storeAddress;
    this.storeCartState = storeCartState;
    this.storeName = storeName;
    this.storePickAction = storePickAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupStoreChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupStoreChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.item_cart_pickup_store_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupStoreChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the one being searched. If storeAddress is
      // present but storeName is absent, the break at storeName leaves id at R.id.storeName, and
      // the error names that id.
      id = R.id.storeAddress;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.storeCartState;
      TextView storeCartState = ViewBindings.findChildViewById(rootView, id);
      if (storeCartState == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storePickAction;
      // A storePickAction view that is not a Button fails with ClassCastException on this
      // assignment.
      Button storePickAction = ViewBindings.findChildViewById(rootView, id);
      if (storePickAction == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all children are found, so a root of another type
      // fails here, not at the missing-id path.
      return new PickupStoreChoiceBinding((FrameLayout) rootView, storeAddress, storeCartState,
          storeName, storePickAction);
    }
    // Reached only through a break. The resource name turns the numeric id into a readable
    // "package:id/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
