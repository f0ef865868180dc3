/*
 * Binds fragment_cart_product. inflate turns the layout into views, and bind locates five required
 * children before wrapping them with the FrameLayout root: the recycler, the empty-state container
 * with its text and image, and a button. Lookups run in a fixed order and stop at the first absent
 * id, which is named in the thrown exception. A constructed binding has every field non-null and
 * never rebinds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleria.R;
import com.torleria.view.utils.EmptyRecyclerView;

public final class CartProductFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as EmptyRecyclerView, so the view under this id must be that class or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final EmptyRecyclerView cartProductRecycler;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final TextView emptyViewDesc;

  @NonNull
  public final ImageView emptyViewImage;

  /**
   * Looked up under the id goToProductFragment; the id in bind, not this field name, must match
   * the layout.
   */
  @NonNull
  public final MaterialButton goToProductButton;

  private CartProductFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyRecyclerView cartProductRecycler, @NonNull ConstraintLayout emptyView,
      @NonNull TextView emptyViewDesc, @NonNull ImageView emptyViewImage,
      @NonNull MaterialButton goToProductButton) {
    this.rootView = rootView;
    this.cartProductRecycler = cartProductRecycler;
    this.emptyView = emptyView;
    this.emptyViewDesc = emptyViewDesc;
    this.emptyViewImage = emptyViewImage;
    this.goToProductButton = goToProductButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartProductFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Example: if emptyViewImage is missing, the first three lookups succeed and id is set to
      // R.id.emptyViewImage. The break then skips goToProductFragment, and the message names
      // emptyViewImage.
      id = R.id.cartProductRecycler;
      EmptyRecyclerView cartProductRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartProductRecycler == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewDesc;
      TextView emptyViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDesc == null) {
        break missingId;
      }

      id = R.id.emptyViewImage;
      ImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.goToProductFragment;
      MaterialButton goToProductButton = ViewBindings.findChildViewById(rootView, id);
      if (goToProductButton == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the root must itself be a FrameLayout
      // or the cast throws ClassCastException.
      return new CartProductFragmentBinding((FrameLayout) rootView, cartProductRecycler, emptyView,
          emptyViewDesc, emptyViewImage, goToProductButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
