/*
 * Holds typed references to the color card, its name text and its start icon inside the
 * view_item_color_cart_product layout. Both inflate overloads create the view tree and pass it to
 * bind; callers with an existing tree call bind directly. bind looks up each required child by id,
 * throws as soon as one is absent, and otherwise returns an instance whose fields never change
 * afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ColorCartProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView colorCard;

  @NonNull
  public final TextView colorNameText;

  @NonNull
  public final ImageView startIcon;

  private ColorCartProductBinding(@NonNull ConstraintLayout rootView, @NonNull CardView colorCard,
      @NonNull TextView colorNameText, @NonNull ImageView startIcon) {
    this.rootView = rootView;
    this.colorCard = colorCard;
    this.colorNameText = colorNameText;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent only supplies layout parameters; attaching
    // happens separately below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_item_color_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorCartProductBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id of the last lookup.
    int id;
    missingId: {
      id = R.id.productColorImage;
      CardView colorCard = ViewBindings.findChildViewById(rootView, id);
      if (colorCard == null) {
        break missingId;
      }

      id = R.id.productColorName;
      TextView colorNameText = ViewBindings.findChildViewById(rootView, id);
      if (colorNameText == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning.
      return new ColorCartProductBinding((ConstraintLayout) rootView, colorCard, colorNameText,
          startIcon);
    }
    // Converts the numeric id into its resource name for the message; for example, if
    // productColorName is absent, id still holds that id because the productColorImage lookup
    // before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
