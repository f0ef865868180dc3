/*
 * Holds typed references to fifteen named views of the fragment_cart_delivery_information layout,
 * plus its root ConstraintLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each view by id in a fixed order and constructs the binding only when every one is
 * present. Otherwise it throws, naming the first id it could not find. Callers then read the
 * public final fields directly, and getRoot returns the inflated tree itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class FragmentCartDeliveryInformationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot; every public field refers to a view
   * that bind found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once by the constructor from a lookup result that bind has
   * already checked, so after a successful bind none of them is null.
   */
  @NonNull
  public final CardView addDeliveryCommand;

  @NonNull
  public final AppCompatButton cartAccessSummary;

  @NonNull
  public final TextInputEditText cartDeliveryContactEdit;

  @NonNull
  public final TextInputLayout cartDeliveryContactInputLayout;

  @NonNull
  public final TextInputEditText cartDeliveryContactNumberEdit;

  @NonNull
  public final TextInputLayout cartDeliveryContactNumberInputLayout;

  @NonNull
  public final TextView cartDeliveryInstruction;

  @NonNull
  public final CardView contactForDelivery;

  @NonNull
  public final ProgressBar contentLoadingProgressBar;

  @NonNull
  public final TextInputEditText deliveryCommentEdit;

  @NonNull
  public final TextInputLayout deliveryCommentInputLayout;

  @NonNull
  public final TextView deliveryCommentTitle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final FrameLayout validateButtonContainer;

  @NonNull
  public final AppCompatTextView warningMessage;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private FragmentCartDeliveryInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addDeliveryCommand, @NonNull AppCompatButton cartAccessSummary,
      @NonNull TextInputEditText cartDeliveryContactEdit,
      @NonNull TextInputLayout cartDeliveryContactInputLayout,
      @NonNull TextInputEditText cartDeliveryContactNumberEdit,
      @NonNull TextInputLayout cartDeliveryContactNumberInputLayout,
      @NonNull TextView cartDeliveryInstruction, @NonNull CardView contactForDelivery,
      @NonNull ProgressBar contentLoadingProgressBar,
      @NonNull TextInputEditText deliveryCommentEdit,
      @NonNull TextInputLayout deliveryCommentInputLayout, @NonNull TextView deliveryCommentTitle,
      @NonNull Toolbar toolBar, @NonNull FrameLayout validateButtonContainer,
      @NonNull AppCompatTextView warningMessage) {
    this.rootView = rootView;
    this.addDeliveryCommand = addDeliveryCommand;
    this.cartAccessSummary = cartAccessSummary;
    this.cartDeliveryContactEdit = cartDeliveryContactEdit;
    this.cartDeliveryContactInputLayout = cartDeliveryContactInputLayout;
    this.cartDeliveryContactNumberEdit = cartDeliveryContactNumberEdit;
    this.cartDeliveryContactNumberInputLayout = cartDeliveryContactNumberInputLayout;
    this.cartDeliveryInstruction = cartDeliveryInstruction;
    this.contactForDelivery = contactForDelivery;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.deliveryCommentEdit = deliveryCommentEdit;
    this.deliveryCommentInputLayout = deliveryCommentInputLayout;
    this.deliveryCommentTitle = deliveryCommentTitle;
    this.toolBar = toolBar;
    this.validateButtonContainer = validateButtonContainer;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent build matching layout params;
    // attachToParent then decides whether the view is actually added.
    View root = inflater.inflate(R.layout.fragment_cart_delivery_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartDeliveryInformationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step stores the id before looking it up and breaks out on null. The only normal exit is
    // the return at the end, so reaching the code after the block always means some view was
    // missing.
    missingId: {
      id = R.id.add_delivery_command;
      CardView addDeliveryCommand = ViewBindings.findChildViewById(rootView, id);
      if (addDeliveryCommand == null) {
        break missingId;
      }

      id = R.id.cartAccessSummary;
      AppCompatButton cartAccessSummary = ViewBindings.findChildViewById(rootView, id);
      if (cartAccessSummary == null) {
        break missingId;
      }

      id = R.id.cartDeliveryContactEdit;
      TextInputEditText cartDeliveryContactEdit = ViewBindings.findChildViewById(rootView, id);
      if (cartDeliveryContactEdit == null) {
        break missingId;
      }

      id = R.id.cartDeliveryContactInputLayout;
      TextInputLayout cartDeliveryContactInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartDeliveryContactInputLayout == null) {
        break missingId;
      }

      id = R.id.cartDeliveryContactNumberEdit;
      TextInputEditText cartDeliveryContactNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (cartDeliveryContactNumberEdit == null) {
        break missingId;
      }

      id = R.id.cartDeliveryContactNumberInputLayout;
      TextInputLayout cartDeliveryContactNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartDeliveryContactNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.cartDeliveryInstruction;
      TextView cartDeliveryInstruction = ViewBindings.findChildViewById(rootView, id);
      if (cartDeliveryInstruction == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure. For example, if both
      // contact_for_delivery and toolBar are absent, id stops at contact_for_delivery and only
      // that one is reported.
      id = R.id.contact_for_delivery;
      CardView contactForDelivery = ViewBindings.findChildViewById(rootView, id);
      if (contactForDelivery == null) {
        break missingId;
      }

      id = R.id.contentLoadingProgressBar;
      ProgressBar contentLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.deliveryCommentEdit;
      TextInputEditText deliveryCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCommentEdit == null) {
        break missingId;
      }

      id = R.id.deliveryCommentInputLayout;
      TextInputLayout deliveryCommentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCommentInputLayout == null) {
        break missingId;
      }

      id = R.id.deliveryCommentTitle;
      TextView deliveryCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCommentTitle == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.validateButtonContainer;
      FrameLayout validateButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonContainer == null) {
        break missingId;
      }

      id = R.id.warningMessage;
      AppCompatTextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentCartDeliveryInformationBinding((ConstraintLayout) rootView,
          addDeliveryCommand, cartAccessSummary, cartDeliveryContactEdit,
          cartDeliveryContactInputLayout, cartDeliveryContactNumberEdit,
          cartDeliveryContactNumberInputLayout, cartDeliveryInstruction, contactForDelivery,
          contentLoadingProgressBar, deliveryCommentEdit, deliveryCommentInputLayout,
          deliveryCommentTitle, toolBar, validateButtonContainer, warningMessage);
    }
    // getResourceName returns the package:type/entry form. If warningMessage was the first view
    // not found, the message ends with "<package>:id/warningMessage". This local String reuses the
    // label's name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so the caller sees which id
    // failed instead of a bare null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
