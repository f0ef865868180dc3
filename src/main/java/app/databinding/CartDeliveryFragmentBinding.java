/*
 * Binds the fragment_cart_delivery layout to typed references for its button, loading frame, logo
 * image and app bar under a ConstraintLayout root. Either inflate overload builds the view tree
 * and passes its root to bind, which looks up each required child by id and throws a
 * NullPointerException naming the first one not found. bind can also be called on a root that is
 * already inflated. The binding holds no state beyond these final view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.torleria.R;

public final class CartDeliveryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id cartPickupValidate, not an id matching the field name.
   */
  @NonNull
  public final MaterialButton validateButton;

  @NonNull
  public final FrameLayout loadingContent;

  @NonNull
  public final ImageView pdbLogo;

  @NonNull
  public final AppBarLayout toolbarContent;

  private CartDeliveryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton validateButton, @NonNull FrameLayout loadingContent,
      @NonNull ImageView pdbLogo, @NonNull AppBarLayout toolbarContent) {
    this.rootView = rootView;
    this.validateButton = validateButton;
    this.loadingContent = loadingContent;
    this.pdbLogo = pdbLogo;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that LayoutInflater returns the layout's own root rather
   * than the parent, which is what bind needs. When attachToParent is true the root is added by
   * hand, so parent must then be non-null or addView throws.
   */
  @NonNull
  public static CartDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDeliveryFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.cartPickupValidate;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.pdbLogo;
      ImageView pdbLogo = ViewBindings.findChildViewById(rootView, id);
      if (pdbLogo == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      AppBarLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CartDeliveryFragmentBinding((ConstraintLayout) rootView, validateButton,
          loadingContent, pdbLogo, toolbarContent);
    }
    // Reached only through a break, so id holds the first failed lookup. For example, if the
    // button and loading frame are found but pdbLogo is not, id is still R.id.pdbLogo and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
