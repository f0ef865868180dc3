/*
 * Holds typed references to the thirteen child views of the fragment_cart_pick_up_information
 * layout and to its ConstraintLayout root, so callers reach them without repeated lookups. inflate
 * builds the view tree and hands it to bind. bind resolves each child by id in a fixed order and
 * either returns a filled binding or stops at the first missing id. All fields are final and are
 * set once in the private constructor, so a binding stays tied to the one view tree it was built
 * from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class CartPickUpInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton cartAccessSummary;

  @NonNull
  public final Toolbar cartPickUpInfoToolbar;

  @NonNull
  public final TextView pickUpSecurityWarningContent;

  @NonNull
  public final ImageButton pickUpSecurityWarningExpandArrow;

  @NonNull
  public final TextView pickUpSecurityWarningLabel;

  @NonNull
  public final LinearLayout pickUpSecurityWarningTitleContainer;

  @NonNull
  public final TextInputEditText pickupCommentEdit;

  @NonNull
  public final TextInputLayout pickupCommentInputLayout;

  @NonNull
  public final CardView pickupCommentLayout;

  @NonNull
  public final TextView pickupCommentTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final FrameLayout validateButtonContainer;

  private CartPickUpInfoBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton cartAccessSummary, @NonNull Toolbar cartPickUpInfoToolbar,
      @NonNull TextView pickUpSecurityWarningContent,
      @NonNull ImageButton pickUpSecurityWarningExpandArrow,
      @NonNull TextView pickUpSecurityWarningLabel,
      @NonNull LinearLayout pickUpSecurityWarningTitleContainer,
      @NonNull TextInputEditText pickupCommentEdit, @NonNull TextInputLayout pickupCommentInputLayout,
      @NonNull CardView pickupCommentLayout, @NonNull TextView pickupCommentTitle, @NonNull ProgressBar progress,
      @NonNull ScrollView scrollView2, @NonNull FrameLayout validateButtonContainer) {
    this.root = root;
    this.cartAccessSummary = cartAccessSummary;
    this.cartPickUpInfoToolbar = cartPickUpInfoToolbar;
    this.pickUpSecurityWarningContent = pickUpSecurityWarningContent;
    this.pickUpSecurityWarningExpandArrow = pickUpSecurityWarningExpandArrow;
    this.pickUpSecurityWarningLabel = pickUpSecurityWarningLabel;
    this.pickUpSecurityWarningTitleContainer = pickUpSecurityWarningTitleContainer;
    this.pickupCommentEdit = pickupCommentEdit;
    this.pickupCommentInputLayout = pickupCommentInputLayout;
    this.pickupCommentLayout = pickupCommentLayout;
    this.pickupCommentTitle = pickupCommentTitle;
    this.progress = progress;
    this.scrollView2 = scrollView2;
    this.validateButtonContainer = validateButtonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Short form for a view not yet placed in a container. With a null parent, layout params on the
   * root are not resolved against any container.
   */
  @NonNull
  public static CartPickUpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPickUpInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the inflated root as the return
    // value, rather than the parent. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cart_pick_up_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartPickUpInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id that failed.
    int id;
    // The labeled block gives every failed lookup one exit. Any break skips the constructor and
    // falls through to the error below, so only the first missing view is reported, in the order
    // the lookups run.
    missingId: {
      id = R.id.cartAccessSummary;
      // findChildViewById searches the children of rootView, not rootView itself, and its result
      // is cast to the declared type. A view that has this id but a different class throws
      // ClassCastException instead of reaching the missing-id error.
      MaterialButton cartAccessSummary = ViewBindings.findChildViewById(rootView, id);
      if (cartAccessSummary == null) {
        break missingId;
      }

      id = R.id.cartPickUpInfoToolbar;
      Toolbar cartPickUpInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cartPickUpInfoToolbar == null) {
        break missingId;
      }

      id = R.id.pickUpSecurityWarningContent;
      TextView pickUpSecurityWarningContent = ViewBindings.findChildViewById(rootView, id);
      if (pickUpSecurityWarningContent == null) {
        break missingId;
      }

      id = R.id.pickUpSecurityWarningExpandArrow;
      ImageButton pickUpSecurityWarningExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickUpSecurityWarningExpandArrow == null) {
        break missingId;
      }

      id = R.id.pickUpSecurityWarningLabel;
      TextView pickUpSecurityWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickUpSecurityWarningLabel == null) {
        break missingId;
      }

      id = R.id.pickUpSecurityWarningTitleContainer;
      LinearLayout pickUpSecurityWarningTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickUpSecurityWarningTitleContainer == null) {
        break missingId;
      }

      id = R.id.pickupCommentEdit;
      TextInputEditText pickupCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (pickupCommentEdit == null) {
        break missingId;
      }

      id = R.id.pickupCommentInputLayout;
      TextInputLayout pickupCommentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupCommentInputLayout == null) {
        break missingId;
      }

      id = R.id.pickupCommentLayout;
      CardView pickupCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupCommentLayout == null) {
        break missingId;
      }

      id = R.id.pickupCommentTitle;
      TextView pickupCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupCommentTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.validateButtonContainer;
      FrameLayout validateButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new CartPickUpInfoBinding((ConstraintLayout) rootView, cartAccessSummary,
          cartPickUpInfoToolbar, pickUpSecurityWarningContent, pickUpSecurityWarningExpandArrow,
          pickUpSecurityWarningLabel, pickUpSecurityWarningTitleContainer, pickupCommentEdit,
          pickupCommentInputLayout, pickupCommentLayout, pickupCommentTitle, progress, scrollView2,
          validateButtonContainer);
    }
    // getResourceName turns the numeric id into a readable name. For example, if pickupCommentEdit
    // is absent, the six lookups before it succeed and id is left as R.id.pickupCommentEdit. The
    // message then ends with a name of the form package:id/pickupCommentEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
