/*
 * Binds the fragment_cart_pickup_store_choice_access layout to three MaterialButton references,
 * after checking that each one exists. inflate builds the hierarchy and hands it to bind. bind
 * looks the buttons up in a fixed order and throws on the first one absent, so a constructed
 * instance always holds three non-null buttons.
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

public final class FragmentCartPickupStoreChoiceAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton deliveryAction;

  @NonNull
  public final MaterialButton pickUpAction;

  @NonNull
  public final MaterialButton pickupOtherStoreAction;

  private FragmentCartPickupStoreChoiceAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deliveryAction, @NonNull MaterialButton pickUpAction,
      @NonNull MaterialButton pickupOtherStoreAction) {
    this.rootView = rootView;
    this.deliveryAction = deliveryAction;
    this.pickUpAction = pickUpAction;
    this.pickupOtherStoreAction = pickupOtherStoreAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartPickupStoreChoiceAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartPickupStoreChoiceAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart_pickup_store_choice_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartPickupStoreChoiceAccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names do not match the ids: deliveryAction comes from cartAccessDeliveryAction
      // and pickUpAction from cartAccessPickUpAction. Renaming an id in the layout therefore means
      // changing these lookups, not the fields.
      id = R.id.cartAccessDeliveryAction;
      MaterialButton deliveryAction = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAction == null) {
        break missingId;
      }

      id = R.id.cartAccessPickUpAction;
      MaterialButton pickUpAction = ViewBindings.findChildViewById(rootView, id);
      if (pickUpAction == null) {
        break missingId;
      }

      id = R.id.pickupOtherStoreAction;
      MaterialButton pickupOtherStoreAction = ViewBindings.findChildViewById(rootView, id);
      if (pickupOtherStoreAction == null) {
        break missingId;
      }

      // All three arguments are MaterialButton, so swapping two here would still compile but leave
      // each field pointing at the wrong button. Their order must follow the constructor's
      // parameter list.
      return new FragmentCartPickupStoreChoiceAccessBinding((ConstraintLayout) rootView,
          deliveryAction, pickUpAction, pickupOtherStoreAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
