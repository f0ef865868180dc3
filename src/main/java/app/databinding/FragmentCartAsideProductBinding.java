/*
 * Gives typed access to the cart aside product panel: its root ConstraintLayout, the product
 * RecyclerView and the title text. The root is exposed both by getRoot and by the public layout
 * field. Inflate loads fragment_cart_aside_product and hands its root to bind. Bind resolves the
 * two children by id in order before constructing the holder, whose fields are final.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class FragmentCartAsideProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView cartProductList;

  @NonNull
  public final AppCompatTextView cartProductTitle;

  private FragmentCartAsideProductBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView cartProductList,
      @NonNull AppCompatTextView cartProductTitle) {
    this.root = root;
    this.layout = layout;
    this.cartProductList = cartProductList;
    this.cartProductTitle = cartProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCartAsideProductBinding bind(@NonNull View rootView) {
    // The root itself serves as layout, so layout and getRoot always return the same object. The
    // cast throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // The list is looked up first, so if both children are missing the error names
      // cartAsideProductRv. The cartProductList field comes from this id and cartProductTitle from
      // cartAsideProductTitle.
      id = R.id.cartAsideProductRv;
      RecyclerView cartProductList = ViewBindings.findChildViewById(rootView, id);
      if (cartProductList == null) {
        break missingId;
      }

      id = R.id.cartAsideProductTitle;
      AppCompatTextView cartProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartProductTitle == null) {
        break missingId;
      }

      return new FragmentCartAsideProductBinding((ConstraintLayout) rootView, layout,
          cartProductList, cartProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCartAsideProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartAsideProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart_aside_product, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
