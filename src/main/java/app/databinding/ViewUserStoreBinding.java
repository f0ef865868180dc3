/*
 * Gives typed access to a store card, with its image, name, address, distance text and a selection
 * icon, under a CardView root. bind resolves the children by id in order and throws naming the
 * first one missing. The card itself is not looked up but taken from the root. inflate builds the
 * tree from the layout and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ViewUserStoreBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView storeSelectIcon;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final ImageView storeImage;

  /**
   * This is the same object as the root returned by getRoot, exposed under its own name; both
   * refer to the CardView passed to bind.
   */
  @NonNull
  public final CardView storeCard;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storePositionDistance;

  private ViewUserStoreBinding(@NonNull CardView root, @NonNull ImageView storeSelectIcon,
      @NonNull TextView storeAddress, @NonNull ImageView storeImage,
      @NonNull CardView storeCard, @NonNull TextView storeName,
      @NonNull TextView storePositionDistance) {
    this.root = root;
    this.storeSelectIcon = storeSelectIcon;
    this.storeAddress = storeAddress;
    this.storeImage = storeImage;
    this.storeCard = storeCard;
    this.storeName = storeName;
    this.storePositionDistance = storePositionDistance;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewUserStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Most ids carry a userStore prefix and the icon uses storeDetailSelectIcon, so field names
      // do not match ids one to one.
      id = R.id.storeDetailSelectIcon;
      ImageView storeSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeSelectIcon == null) {
        break missingId;
      }

      id = R.id.userStoreAddress;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.userStoreImage;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than a lookup, so it leaves id unchanged and cannot
      // trigger the missing-id path. A root that is not a CardView throws ClassCastException here.
      CardView storeCard = (CardView) rootView;

      id = R.id.userStoreName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.userStorePositionDistance;
      TextView storePositionDistance = ViewBindings.findChildViewById(rootView, id);
      if (storePositionDistance == null) {
        break missingId;
      }

      return new ViewUserStoreBinding((CardView) rootView, storeSelectIcon, storeAddress,
          storeImage, storeCard, storeName, storePositionDistance);
    }
    // For example, a missing name view leaves id at R.id.userStoreName after the three earlier
    // lookups succeeded, and getResourceName turns that id into the qualified resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewUserStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
