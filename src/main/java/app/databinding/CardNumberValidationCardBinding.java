/*
 * Holds typed references to the views of the card-number validation layout, so callers reach them
 * without repeated lookups. The inflate overloads build the tree from
 * R.layout.view_card_number_validation_card and hand its root to bind. bind looks up eight child
 * views by id in a fixed order and passes them, with the root, to the private constructor. bind is
 * the only path to an instance, so every field is set once and each looked-up view is non-null. A
 * missing view ends bind with a NullPointerException that names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class CardNumberValidationCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardLostButton;

  @NonNull
  public final TextInputEditText cardNumberEdit;

  @NonNull
  public final TextInputLayout cardNumberInputLayout;

  @NonNull
  public final RadioButton customer;

  /**
   * customer and worker are found from the root, not from this group, so bind succeeds wherever
   * they sit under the root.
   */
  @NonNull
  public final RadioGroup easySwitch;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final FloatingActionButton scanButton;

  @NonNull
  public final RadioButton worker;

  /**
   * Private, so the only caller is bind, which passes views it has already checked for null.
   */
  private CardNumberValidationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardLostButton, @NonNull TextInputEditText cardNumberEdit,
      @NonNull TextInputLayout cardNumberInputLayout, @NonNull RadioButton customer,
      @NonNull RadioGroup easySwitch, @NonNull MaterialButton loginButton,
      @NonNull FloatingActionButton scanButton, @NonNull RadioButton worker) {
    this.rootView = rootView;
    this.cardLostButton = cardLostButton;
    this.cardNumberEdit = cardNumberEdit;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.customer = customer;
    this.easySwitch = easySwitch;
    this.loginButton = loginButton;
    this.scanButton = scanButton;
    this.worker = worker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNumberValidationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNumberValidationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting LayoutParams. attachToRoot is
    // false so that inflate returns this root rather than the parent.
    View root = inflater.inflate(R.layout.view_card_number_validation_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNumberValidationCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each failed lookup breaks out of this block to the throw with id still holding that lookup's
    // id. Reaching the return inside the block is the only way to succeed.
    missingId: {
      id = R.id.cardLostButton;
      TextView cardLostButton = ViewBindings.findChildViewById(rootView, id);
      if (cardLostButton == null) {
        break missingId;
      }

      // Example: if cardLostButton is found but this lookup returns null, the break leaves id
      // equal to R.id.cardNumberEdit, and the message names the cardNumberEdit resource.
      id = R.id.cardNumberEdit;
      TextInputEditText cardNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEdit == null) {
        break missingId;
      }

      id = R.id.cardNumberInputLayout;
      TextInputLayout cardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.customer;
      RadioButton customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.easySwitch;
      RadioGroup easySwitch = ViewBindings.findChildViewById(rootView, id);
      if (easySwitch == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.scanButton;
      FloatingActionButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.worker;
      RadioButton worker = ViewBindings.findChildViewById(rootView, id);
      if (worker == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new CardNumberValidationCardBinding((ConstraintLayout) rootView, cardLostButton,
          cardNumberEdit, cardNumberInputLayout, customer, easySwitch, loginButton, scanButton,
          worker);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
