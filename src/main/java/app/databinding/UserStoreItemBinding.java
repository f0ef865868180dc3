/*
 * Holds typed references to the eleven child views of the item_user_store_list layout (seven
 * TextViews, one ImageView and three Buttons) under a CardView root. inflate builds the tree and
 * hands it to bind. bind resolves each child in a fixed order and builds the binding only when
 * every child is found. All fields are final and are set once in the private constructor, so a
 * binding keeps the same view objects for as long as its root view is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class UserStoreItemBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which is typed as CardView so callers can use card
   * methods without a cast.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView storeDetailAddress;

  @NonNull
  public final TextView storeDetailName;

  @NonNull
  public final TextView storeDetailOpeningTitle;

  @NonNull
  public final TextView storeDetailPickUpTitle;

  @NonNull
  public final ImageView storeDetailSelectIcon;

  /**
   * The three buttons are typed as plain Button. A layout view whose class is not a Button fails
   * the cast in bind with ClassCastException.
   */
  @NonNull
  public final Button userStoreCallButton;

  @NonNull
  public final Button userStoreDetailButton;

  @NonNull
  public final Button userStoreDriveToButton;

  @NonNull
  public final TextView userStoreItemOpeningContent;

  @NonNull
  public final TextView userStoreItemServicesCount;

  @NonNull
  public final TextView userStorePositionDistance;

  private UserStoreItemBinding(@NonNull CardView root, @NonNull TextView storeDetailAddress,
      @NonNull TextView storeDetailName, @NonNull TextView storeDetailOpeningTitle,
      @NonNull TextView storeDetailPickUpTitle, @NonNull ImageView storeDetailSelectIcon,
      @NonNull Button userStoreCallButton, @NonNull Button userStoreDetailButton,
      @NonNull Button userStoreDriveToButton, @NonNull TextView userStoreItemOpeningContent,
      @NonNull TextView userStoreItemServicesCount, @NonNull TextView userStorePositionDistance) {
    this.root = root;
    this.storeDetailAddress = storeDetailAddress;
    this.storeDetailName = storeDetailName;
    this.storeDetailOpeningTitle = storeDetailOpeningTitle;
    this.storeDetailPickUpTitle = storeDetailPickUpTitle;
    this.storeDetailSelectIcon = storeDetailSelectIcon;
    this.userStoreCallButton = userStoreCallButton;
    this.userStoreDetailButton = userStoreDetailButton;
    this.userStoreDriveToButton = userStoreDriveToButton;
    this.userStoreItemOpeningContent = userStoreItemOpeningContent;
    this.userStoreItemServicesCount = userStoreItemServicesCount;
    this.userStorePositionDistance = userStorePositionDistance;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static UserStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and then added by hand, so the returned root is the CardView rather than
    // the parent. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_user_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserStoreItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so that after a break the error can name the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in field order. findChildViewById scans only the children of rootView, so each
      // of these ids must belong to a descendant and not to the root card itself.
      id = R.id.storeDetailAddress;
      TextView storeDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailAddress == null) {
        break missingId;
      }

      id = R.id.storeDetailName;
      TextView storeDetailName = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailName == null) {
        break missingId;
      }

      id = R.id.storeDetailOpeningTitle;
      TextView storeDetailOpeningTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailOpeningTitle == null) {
        break missingId;
      }

      id = R.id.storeDetailPickUpTitle;
      TextView storeDetailPickUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailPickUpTitle == null) {
        break missingId;
      }

      id = R.id.storeDetailSelectIcon;
      ImageView storeDetailSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailSelectIcon == null) {
        break missingId;
      }

      id = R.id.userStoreCallButton;
      Button userStoreCallButton = ViewBindings.findChildViewById(rootView, id);
      if (userStoreCallButton == null) {
        break missingId;
      }

      id = R.id.userStoreDetailButton;
      Button userStoreDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (userStoreDetailButton == null) {
        break missingId;
      }

      id = R.id.userStoreDriveToButton;
      Button userStoreDriveToButton = ViewBindings.findChildViewById(rootView, id);
      if (userStoreDriveToButton == null) {
        break missingId;
      }

      id = R.id.userStoreItemOpeningContent;
      TextView userStoreItemOpeningContent = ViewBindings.findChildViewById(rootView, id);
      if (userStoreItemOpeningContent == null) {
        break missingId;
      }

      id = R.id.userStoreItemServicesCount;
      TextView userStoreItemServicesCount = ViewBindings.findChildViewById(rootView, id);
      if (userStoreItemServicesCount == null) {
        break missingId;
      }

      // Last lookup. For example, if only this view is absent, the ten earlier lookups succeed, id
      // is left as R.id.userStorePositionDistance, and the exception names it.
      id = R.id.userStorePositionDistance;
      TextView userStorePositionDistance = ViewBindings.findChildViewById(rootView, id);
      if (userStorePositionDistance == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root of the given view is not a CardView.
      return new UserStoreItemBinding((CardView) rootView, storeDetailAddress, storeDetailName,
          storeDetailOpeningTitle, storeDetailPickUpTitle, storeDetailSelectIcon,
          userStoreCallButton, userStoreDetailButton, userStoreDriveToButton,
          userStoreItemOpeningContent, userStoreItemServicesCount, userStorePositionDistance);
    }
    // Runs only after a break. getResourceName turns the stored id into a name of the form
    // package:id/entry for the message, so only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
