/*
 * Binds the cart-updated toast layout, a card holding a check image and a message text. bind finds
 * the two children by ID and takes the root card itself as cardContainer. It builds the binding
 * only if both children exist; otherwise it throws NullPointerException naming the missing ID. The
 * inflate methods produce the view tree and delegate to bind.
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

public final class ToastCartUpdatedBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView checkImage;

  /**
   * Same object as root, so getRoot and this field return one CardView.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView messageText;

  private ToastCartUpdatedBinding(@NonNull CardView root, @NonNull ImageView checkImage,
      @NonNull CardView cardContainer, @NonNull TextView messageText) {
    this.root = root;
    this.checkImage = checkImage;
    this.cardContainer = cardContainer;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ToastCartUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCartUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.toast_cart_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCartUpdatedBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that is reported.
    int id;
    missingId: {
      id = R.id.toastCartUpdatedCheck;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, because findChildViewById searches only below the root. A
      // root that is not a CardView throws ClassCastException.
      CardView card_container = (CardView) rootView;

      id = R.id.toastCartUpdatedMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ToastCartUpdatedBinding((CardView) rootView, checkImage, card_container,
          messageText);
    }
    // Reached only after a break, with id naming either the check image or the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
