/*
 * Wraps the fragment_my_info layout, holding typed references to twenty-three required child
 * views: four cards, a frame, a swipe-refresh layout, image and text views, text-input fields and
 * layouts, and a button. The inflate overloads build the tree and pass its root to bind. bind
 * finds each child by id in a fixed order. It builds the binding through the private constructor
 * only when every child is present; otherwise it throws a NullPointerException naming the first
 * absent id. The root must be a ConstraintLayout, and since all fields are final, one binding
 * stays tied to one inflated tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

/**
 * Holds nothing but view references; it sets no listeners, text or visibility on any of them, so
 * all behaviour on these views is configured by the code that holds the binding.
 */
public final class MyInfoBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The four CardView fields are found by id like every other field and have no further role in
   * this class.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  /**
   * loadingContent and myInfoLoadingView are separate lookups of different types, a FrameLayout
   * and a SwipeRefreshLayout; this class neither shows nor hides either one, and sets no refresh
   * listener.
   */
  @NonNull
  public final FrameLayout loadingContent;

  @NonNull
  public final SwipeRefreshLayout myInfoLoadingView;

  /**
   * The declared type decides what a lookup may return: findChildViewById is generic, so a view of
   * a different class under this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView userProfileCard;

  @NonNull
  public final ImageView userProfileCellPhoneNumberEdit;

  /**
   * Three fields are TextInputEditText and three are TextInputLayout. Each is found by its own id,
   * so a layout change must keep both kinds of id present.
   */
  @NonNull
  public final TextInputEditText userProfileCellPhoneNumberEditValue;

  @NonNull
  public final TextView userProfileCellPhoneNumberTitle;

  @NonNull
  public final TextInputLayout userProfileCellPhoneNumberValue;

  @NonNull
  public final ImageView userProfileEmailEdit;

  @NonNull
  public final TextView userProfileEmailTitle;

  @NonNull
  public final TextInputLayout userProfileEmailValue;

  @NonNull
  public final TextView userProfileInvoiceAddress;

  @NonNull
  public final TextView userProfileInvoiceAddressTitle;

  @NonNull
  public final TextView userProfileInvoiceName;

  /**
   * Only the reference is held; no click listener is attached in this class.
   */
  @NonNull
  public final MaterialButton userProfileLogoutButton;

  /**
   * Bound from the id userProfilePhoneEmailValueEdit exactly as the layout names it.
   */
  @NonNull
  public final TextInputEditText userProfilePhoneEmailValueEdit;

  @NonNull
  public final ImageView userProfilePhoneNumberEdit;

  @NonNull
  public final TextView userProfilePhoneNumberTitle;

  @NonNull
  public final TextInputLayout userProfilePhoneNumberValue;

  @NonNull
  public final TextInputEditText userProfilePhoneNumberValueEdit;

  /**
   * Assigns each argument to the field of the same name. bind must pass them in this order; with
   * four CardViews and several ImageViews, TextViews and text-input types among the parameters, a
   * swapped pair would compile and silently bind the wrong view.
   */
  private MyInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull CardView cardView4, @NonNull CardView cardView5,
      @NonNull FrameLayout loadingContent, @NonNull SwipeRefreshLayout myInfoLoadingView,
      @NonNull ImageView userProfileCard, @NonNull ImageView userProfileCellPhoneNumberEdit,
      @NonNull TextInputEditText userProfileCellPhoneNumberEditValue,
      @NonNull TextView userProfileCellPhoneNumberTitle,
      @NonNull TextInputLayout userProfileCellPhoneNumberValue,
      @NonNull ImageView userProfileEmailEdit, @NonNull TextView userProfileEmailTitle,
      @NonNull TextInputLayout userProfileEmailValue, @NonNull TextView userProfileInvoiceAddress,
      @NonNull TextView userProfileInvoiceAddressTitle,
      @NonNull TextView userProfileInvoiceName, @NonNull MaterialButton userProfileLogoutButton,
      @NonNull TextInputEditText userProfilePhoneEmailValueEdit,
      @NonNull ImageView userProfilePhoneNumberEdit, @NonNull TextView userProfilePhoneNumberTitle,
      @NonNull TextInputLayout userProfilePhoneNumberValue,
      @NonNull TextInputEditText userProfilePhoneNumberValueEdit) {
    this.rootLayout = rootLayout;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.loadingContent = loadingContent;
    this.myInfoLoadingView = myInfoLoadingView;
    this.userProfileCard = userProfileCard;
    this.userProfileCellPhoneNumberEdit = userProfileCellPhoneNumberEdit;
    this.userProfileCellPhoneNumberEditValue = userProfileCellPhoneNumberEditValue;
    this.userProfileCellPhoneNumberTitle = userProfileCellPhoneNumberTitle;
    this.userProfileCellPhoneNumberValue = userProfileCellPhoneNumberValue;
    this.userProfileEmailEdit = userProfileEmailEdit;
    this.userProfileEmailTitle = userProfileEmailTitle;
    this.userProfileEmailValue = userProfileEmailValue;
    this.userProfileInvoiceAddress = userProfileInvoiceAddress;
    this.userProfileInvoiceAddressTitle = userProfileInvoiceAddressTitle;
    this.userProfileInvoiceName = userProfileInvoiceName;
    this.userProfileLogoutButton = userProfileLogoutButton;
    this.userProfilePhoneEmailValueEdit = userProfilePhoneEmailValueEdit;
    this.userProfilePhoneNumberEdit = userProfilePhoneNumberEdit;
    this.userProfilePhoneNumberTitle = userProfilePhoneNumberTitle;
    this.userProfilePhoneNumberValue = userProfilePhoneNumberValue;
    this.userProfilePhoneNumberValueEdit = userProfilePhoneNumberValueEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the interface's View return type to ConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static MyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root's layout attributes become params for that parent type, while
    // attaching waits for the explicit addView. A true attachToParent with a null parent throws a
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.fragment_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so a missing child leaves the root already added to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static MyInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and keeps it after a break, so the message below
    // names the view that was not found.
    int id;
    // Lookups run top to bottom and the first null leaves the block. Example: with every view
    // present except userProfileEmailEdit, the first eleven lookups succeed, id is left as
    // R.id.userProfileEmailEdit, and the remaining eleven are never attempted.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      // findChildViewById searches each child of rootView together with its descendants, so these
      // views may sit at any depth below the root.
      id = R.id.myInfoLoadingView;
      SwipeRefreshLayout myInfoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (myInfoLoadingView == null) {
        break missingId;
      }

      id = R.id.userProfileCard;
      ImageView userProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCard == null) {
        break missingId;
      }

      id = R.id.userProfileCellPhoneNumberEdit;
      ImageView userProfileCellPhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCellPhoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.userProfileCellPhoneNumberEditValue;
      TextInputEditText userProfileCellPhoneNumberEditValue = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCellPhoneNumberEditValue == null) {
        break missingId;
      }

      id = R.id.userProfileCellPhoneNumberTitle;
      TextView userProfileCellPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCellPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.userProfileCellPhoneNumberValue;
      TextInputLayout userProfileCellPhoneNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCellPhoneNumberValue == null) {
        break missingId;
      }

      id = R.id.userProfileEmailEdit;
      ImageView userProfileEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (userProfileEmailEdit == null) {
        break missingId;
      }

      id = R.id.userProfileEmailTitle;
      TextView userProfileEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (userProfileEmailTitle == null) {
        break missingId;
      }

      id = R.id.userProfileEmailValue;
      TextInputLayout userProfileEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (userProfileEmailValue == null) {
        break missingId;
      }

      id = R.id.userProfileInvoiceAddress;
      TextView userProfileInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (userProfileInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.userProfileInvoiceAddressTitle;
      TextView userProfileInvoiceAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (userProfileInvoiceAddressTitle == null) {
        break missingId;
      }

      id = R.id.userProfileInvoiceName;
      TextView userProfileInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (userProfileInvoiceName == null) {
        break missingId;
      }

      id = R.id.userProfileLogoutButton;
      MaterialButton userProfileLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLogoutButton == null) {
        break missingId;
      }

      id = R.id.userProfilePhoneEmailValueEdit;
      TextInputEditText userProfilePhoneEmailValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhoneEmailValueEdit == null) {
        break missingId;
      }

      id = R.id.userProfilePhoneNumberEdit;
      ImageView userProfilePhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.userProfilePhoneNumberTitle;
      TextView userProfilePhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.userProfilePhoneNumberValue;
      TextInputLayout userProfilePhoneNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhoneNumberValue == null) {
        break missingId;
      }

      id = R.id.userProfilePhoneNumberValueEdit;
      TextInputEditText userProfilePhoneNumberValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhoneNumberValueEdit == null) {
        break missingId;
      }

      // Reached only after all twenty-three views were found; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new MyInfoBinding((ConstraintLayout) rootView, cardView2, cardView3, cardView4,
          cardView5, loadingContent, myInfoLoadingView, userProfileCard, userProfileCellPhoneNumberEdit,
          userProfileCellPhoneNumberEditValue, userProfileCellPhoneNumberTitle,
          userProfileCellPhoneNumberValue, userProfileEmailEdit, userProfileEmailTitle,
          userProfileEmailValue, userProfileInvoiceAddress, userProfileInvoiceAddressTitle,
          userProfileInvoiceName, userProfileLogoutButton, userProfilePhoneEmailValueEdit,
          userProfilePhoneNumberEdit, userProfilePhoneNumberTitle, userProfilePhoneNumberValue,
          userProfilePhoneNumberValueEdit);
    }
    // Converts the failed id to its package:type/name resource name, so a missing first card shows
    // up as a name ending in id/cardView2 instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so callers never receive an instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
