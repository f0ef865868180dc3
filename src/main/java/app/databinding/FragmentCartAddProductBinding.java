/*
 * Binds the cart add-product layout to twelve typed views so callers work on fields instead of
 * searching the tree. inflate builds the tree from R.layout.fragment_cart_add_product, optionally
 * attaches it, and passes the root to bind. bind resolves the views in a fixed order and either
 * returns a complete binding or throws naming the first absent id. The root is exposed through
 * getRoot and also as rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;
import com.torleria.view.cart.detail.view.ExpressAddEditText;

public final class FragmentCartAddProductBinding implements ViewBinding {
  /**
   * Root returned by getRoot. rootLayout holds the same ConstraintLayout under a public name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.addOneQuantity, and removeOneButton from R.id.removeOneQuantity; the field
   * names do not match the ids.
   */
  @NonNull
  public final ImageButton addOneButton;

  @NonNull
  public final EditText articleQuantity;

  /**
   * Assigned from the root by a cast, not by an id lookup, so it never triggers the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView clearCart;

  @NonNull
  public final ImageButton launchScanButton;

  /**
   * Typed as ExpressAddEditText, so the view with id newRefEdit must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpressAddEditText newRefEdit;

  @NonNull
  public final TextInputLayout newRefInputLayout;

  @NonNull
  public final ImageButton removeOneButton;

  @NonNull
  public final Barrier topBarrier;

  /**
   * A plain View, so bind accepts any view type for R.id.topDivider.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView transformCartToListText;

  @NonNull
  public final MaterialButton validateAddReferenceButton;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as rootLayout.
   */
  private FragmentCartAddProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addOneButton, @NonNull EditText articleQuantity,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView clearCart,
      @NonNull ImageButton launchScanButton, @NonNull ExpressAddEditText newRefEdit,
      @NonNull TextInputLayout newRefInputLayout, @NonNull ImageButton removeOneButton,
      @NonNull Barrier topBarrier, @NonNull View topDivider,
      @NonNull TextView transformCartToListText,
      @NonNull MaterialButton validateAddReferenceButton) {
    this.rootView = rootView;
    this.addOneButton = addOneButton;
    this.articleQuantity = articleQuantity;
    this.rootLayout = rootLayout;
    this.clearCart = clearCart;
    this.launchScanButton = launchScanButton;
    this.newRefEdit = newRefEdit;
    this.newRefInputLayout = newRefInputLayout;
    this.removeOneButton = removeOneButton;
    this.topBarrier = topBarrier;
    this.topDivider = topDivider;
    this.transformCartToListText = transformCartToListText;
    this.validateAddReferenceButton = validateAddReferenceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because the addView call below does the attaching after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_cart_add_product, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartAddProductBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step records its id before searching. A break therefore leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.addOneQuantity;
      ImageButton addOneButton = ViewBindings.findChildViewById(rootView, id);
      if (addOneButton == null) {
        break missingId;
      }

      id = R.id.articleQuantity;
      EditText articleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (articleQuantity == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException before the remaining
      // lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.clearCart;
      TextView clearCart = ViewBindings.findChildViewById(rootView, id);
      if (clearCart == null) {
        break missingId;
      }

      // The id is R.id.launch_scan, while the field is launchScanButton.
      id = R.id.launch_scan;
      ImageButton launchScanButton = ViewBindings.findChildViewById(rootView, id);
      if (launchScanButton == null) {
        break missingId;
      }

      id = R.id.newRefEdit;
      ExpressAddEditText newRefEdit = ViewBindings.findChildViewById(rootView, id);
      if (newRefEdit == null) {
        break missingId;
      }

      id = R.id.newRefInputLayout;
      TextInputLayout newRefInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newRefInputLayout == null) {
        break missingId;
      }

      id = R.id.removeOneQuantity;
      ImageButton removeOneButton = ViewBindings.findChildViewById(rootView, id);
      if (removeOneButton == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The id is R.id.transformCartToList; the field adds a Text suffix.
      id = R.id.transformCartToList;
      TextView transformCartToListText = ViewBindings.findChildViewById(rootView, id);
      if (transformCartToListText == null) {
        break missingId;
      }

      id = R.id.validateAddReference;
      MaterialButton validateAddReferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (validateAddReferenceButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new FragmentCartAddProductBinding((ConstraintLayout) rootView, addOneButton,
          articleQuantity, rootLayout, clearCart, launchScanButton, newRefEdit, newRefInputLayout,
          removeOneButton, topBarrier, topDivider, transformCartToListText,
          validateAddReferenceButton);
    }
    // Runs only after a break; the resource name makes the message readable, e.g.
    // package:id/clearCart when clearCart is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
