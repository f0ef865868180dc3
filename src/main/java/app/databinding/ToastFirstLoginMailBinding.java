/*
 * Binds the toast_first_login_mail layout, whose root is a CardView holding an icon and a message
 * text. bind looks up the two child ids. The card field is not looked up: it is the root itself,
 * so card and getRoot return the same CardView.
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

public final class ToastFirstLoginMailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mailCheckIcon;

  /**
   * The same object as rootView, not a separate child card.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView mailMessage;

  private ToastFirstLoginMailBinding(@NonNull CardView rootView, @NonNull ImageView mailCheckIcon,
      @NonNull CardView card, @NonNull TextView mailMessage) {
    this.rootView = rootView;
    this.mailCheckIcon = mailCheckIcon;
    this.card = card;
    this.mailMessage = mailMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastFirstLoginMailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastFirstLoginMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent passed in only shapes layout params; attaching happens below on request.
    View root = inflater.inflate(R.layout.toast_first_login_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastFirstLoginMailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out with id set to the missing view's id.
    missingId: {
      id = R.id.toastFirstLoginMailCheck;
      ImageView mailCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailCheckIcon == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing icon is reported first, a non-CardView
      // root then throws ClassCastException, and only after that is the message id checked.
      CardView card = (CardView) rootView;

      id = R.id.toastFirstLoginMailMessage;
      TextView mailMessage = ViewBindings.findChildViewById(rootView, id);
      if (mailMessage == null) {
        break missingId;
      }

      // card and the cast rootView are the same object, passed into both the root slot and the
      // card field.
      return new ToastFirstLoginMailBinding((CardView) rootView, mailCheckIcon, card, mailMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
