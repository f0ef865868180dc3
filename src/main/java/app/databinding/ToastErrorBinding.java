/*
 * Binds the toast_error layout, whose root is a CardView holding an ImageView and a TextView. bind
 * looks up the two children in order and reuses the root itself as toastCard, so root and
 * toastCard name the same card. inflate creates the tree and hands it to bind.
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

public final class ToastErrorBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView toastError;

  @NonNull
  public final TextView toastErrorMessage;

  @NonNull
  public final CardView toastCard;

  private ToastErrorBinding(@NonNull CardView root, @NonNull ImageView toastError,
      @NonNull TextView toastErrorMessage, @NonNull CardView toastCard) {
    this.root = root;
    this.toastError = toastError;
    this.toastErrorMessage = toastErrorMessage;
    this.toastCard = toastCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and then added by hand, so the returned root is the card. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.toast_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toastError;
      ImageView toastError = ViewBindings.findChildViewById(rootView, id);
      if (toastError == null) {
        break missingId;
      }

      // This id is toast_error_message, spelled with underscores unlike the other ids here, while
      // the field is named toastErrorMessage.
      id = R.id.toast_error_message;
      TextView toastErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastErrorMessage == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only the
      // children of rootView. A root that is not a CardView throws ClassCastException here.
      CardView toastCard = (CardView) rootView;

      return new ToastErrorBinding((CardView) rootView, toastError, toastErrorMessage, toastCard);
    }
    // Reached only after a break. id then holds whichever of the two child ids was not found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
