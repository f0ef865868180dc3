/*
 * Binds the cart pickup layout, a ConstraintLayout root holding a validate button, a loading
 * frame, a logo image and an app bar. inflate builds the tree without attaching it through the
 * inflater, adds it to the parent only when asked, then hands it to bind. bind looks up each
 * required child by id in a fixed order. It either builds the binding from all four or throws,
 * naming the first id it could not find.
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

public final class CartPickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton cartPickupValidate;

  @NonNull
  public final FrameLayout loadingContent;

  @NonNull
  public final ImageView pdbLogo;

  @NonNull
  public final AppBarLayout toolbarContent;

  private CartPickupBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton cartPickupValidate, @NonNull FrameLayout loadingContent,
      @NonNull ImageView pdbLogo, @NonNull AppBarLayout toolbarContent) {
    this.root = root;
    this.cartPickupValidate = cartPickupValidate;
    this.loadingContent = loadingContent;
    this.pdbLogo = pdbLogo;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_cart_pickup, parent, false);
    // Attaching is done by hand so the inflater can still use parent for layout params; a null
    // parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartPickupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.cartPickupValidate;
      MaterialButton cartPickupValidate = ViewBindings.findChildViewById(rootView, id);
      if (cartPickupValidate == null) {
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

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CartPickupBinding((ConstraintLayout) rootView, cartPickupValidate,
          loadingContent, pdbLogo, toolbarContent);
    }
    // getResourceName turns the id into its package:type/entry form, so a missing logo gives a
    // message ending in id/pdbLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
