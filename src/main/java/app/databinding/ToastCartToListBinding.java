/*
 * Binds toast_cart_to_list, whose root is a CardView containing a check image and a message text.
 * inflate creates the tree and calls bind; bind looks up the two children, throws naming the first
 * one absent, and otherwise stores the root twice, as rootView and as the public cardView field.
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

public final class ToastCartToListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView messageText;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root rather than from an
   * id lookup.
   */
  @NonNull
  public final CardView cardView;

  private ToastCartToListBinding(@NonNull CardView rootView, @NonNull ImageView checkImage,
      @NonNull TextView messageText, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.messageText = messageText;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCartToListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() wherever the card should appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCartToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the CardView itself, which the cast in bind
    // relies on.
    View root = inflater.inflate(R.layout.toast_cart_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCartToListBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the last lookup.
    int id;
    missingId: {
      // Checked before the message text, so when both are missing the exception names
      // toastCartToListCheck.
      id = R.id.toastCartToListCheck;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.toastCartToListMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // No id lookup happens for the card, so a missing card cannot raise the missing-view
      // exception; a root that is not a CardView throws ClassCastException here instead.
      CardView cardView = (CardView) rootView;

      return new ToastCartToListBinding((CardView) rootView, checkImage, messageText, cardView);
    }
    // id is either toastCartToListCheck or toastCartToListMessage, the only two ids looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
