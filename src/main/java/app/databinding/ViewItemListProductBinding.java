/*
 * Gives typed access to the views of a product row in a list: image, name, reference, unit and
 * total prices, an unavailability text, a quantity field with plus and minus buttons, an
 * add-to-cart button and an embedded color selector. bind resolves every view by id in a fixed
 * order under a ConstraintLayout root and throws on the first one missing. The color selector is a
 * nested layout, so its own binding class is built from the found view and stored in place of a
 * raw view. The inflate overloads create the tree from the layout and then delegate to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;
import com.torleria.view.extensions.BackAwareQuantityListEditText;

public final class ViewItemListProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton addOneQuantity;

  @NonNull
  public final ImageButton listProductAddToCart;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView listProductNotAvailable;

  /**
   * Typed as the app's BackAwareQuantityListEditText, so the view found under listProductQuantity
   * must be of that class. Because the generic lookup's cast is unchecked, a plain EditText would
   * fail with ClassCastException at the assignment.
   */
  @NonNull
  public final BackAwareQuantityListEditText listProductQuantity;

  @NonNull
  public final TextView productRef;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView unityPrice;

  @NonNull
  public final ImageButton removeOneQuantity;

  /**
   * Holds a binding rather than a view, so callers reach the selector's children through it and
   * its root view through its getRoot.
   */
  @NonNull
  public final ItemProductDetailColorInlineBinding selectColor;

  private ViewItemListProductBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton addOneQuantity, @NonNull ImageButton listProductAddToCart,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView listProductNotAvailable,
      @NonNull BackAwareQuantityListEditText listProductQuantity, @NonNull TextView productRef,
      @NonNull TextView totalPrice, @NonNull TextView unityPrice,
      @NonNull ImageButton removeOneQuantity,
      @NonNull ItemProductDetailColorInlineBinding selectColor) {
    this.root = root;
    this.addOneQuantity = addOneQuantity;
    this.listProductAddToCart = listProductAddToCart;
    this.productImage = productImage;
    this.productName = productName;
    this.listProductNotAvailable = listProductNotAvailable;
    this.listProductQuantity = listProductQuantity;
    this.productRef = productRef;
    this.totalPrice = totalPrice;
    this.unityPrice = unityPrice;
    this.removeOneQuantity = removeOneQuantity;
    this.selectColor = selectColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewItemListProductBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.addOneQuantity;
      ImageButton addOneQuantity = ViewBindings.findChildViewById(rootView, id);
      if (addOneQuantity == null) {
        break missingId;
      }

      // Field names drop the listProduct prefix of the layout ids, so listProductAddToCart comes from
      // listProductAddToCart, and likewise through unityPrice.
      id = R.id.listProductAddToCart;
      ImageButton listProductAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (listProductAddToCart == null) {
        break missingId;
      }

      id = R.id.listProductImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.listProductName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.listProductNotAvailable;
      TextView listProductNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (listProductNotAvailable == null) {
        break missingId;
      }

      id = R.id.listProductQuantity;
      BackAwareQuantityListEditText listProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (listProductQuantity == null) {
        break missingId;
      }

      id = R.id.listProductRef;
      TextView productRef = ViewBindings.findChildViewById(rootView, id);
      if (productRef == null) {
        break missingId;
      }

      id = R.id.listProductTotalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.listProductUnityPrice;
      TextView unityPrice = ViewBindings.findChildViewById(rootView, id);
      if (unityPrice == null) {
        break missingId;
      }

      id = R.id.removeOneQuantity;
      ImageButton removeOneQuantity = ViewBindings.findChildViewById(rootView, id);
      if (removeOneQuantity == null) {
        break missingId;
      }

      id = R.id.selectColor;
      // Looked up as a plain View because only its presence is checked here; its child views are
      // resolved by the nested bind call below.
      View selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }
      // Runs only after the id is found. Any exception thrown by the nested bind for its own
      // children is not caught here and bypasses this class's missing-id message.
      ItemProductDetailColorInlineBinding binding_selectColor = ItemProductDetailColorInlineBinding.bind(selectColor);

      return new ViewItemListProductBinding((ConstraintLayout) rootView, addOneQuantity, listProductAddToCart,
          productImage, productName, listProductNotAvailable, listProductQuantity, productRef, totalPrice,
          unityPrice, removeOneQuantity, binding_selectColor);
    }
    // For example, if the quantity field is absent, the five lookups before it succeed and id
    // holds R.id.listProductQuantity when the block is left, so the message names that id rather
    // than a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewItemListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take its layout parameters from it while staying detached.
    // The root is added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
