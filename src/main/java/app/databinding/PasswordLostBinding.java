/*
 * Binds a lost password screen: a ConstraintLayout root with a toolbar, a card number field (a
 * TextInputEditText and its TextInputLayout, both kept), a MaterialButton, a sub text view and a
 * frame holding an error text. Control always ends in bind, which finds the seven children by ID
 * in field order and either returns a fully populated binding or throws naming the first missing
 * ID. Fields are final and set once in the private constructor, so the binding reflects the view
 * tree as it was when bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

public final class PasswordLostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextInputEditText cardNumberEdit;

  @NonNull
  public final TextInputLayout cardNumberInputLayout;

  @NonNull
  public final MaterialButton requestNewPassword;

  @NonNull
  public final TextView subTextLostPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout workflowError;

  @NonNull
  public final TextView workflowErrorText;

  private PasswordLostBinding(@NonNull ConstraintLayout root,
      @NonNull TextInputEditText cardNumberEdit,
      @NonNull TextInputLayout cardNumberInputLayout, @NonNull MaterialButton requestNewPassword,
      @NonNull TextView subTextLostPassword, @NonNull Toolbar toolbar,
      @NonNull FrameLayout workflowError, @NonNull TextView workflowErrorText) {
    this.root = root;
    this.cardNumberEdit = cardNumberEdit;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.requestNewPassword = requestNewPassword;
    this.subTextLostPassword = subTextLostPassword;
    this.toolbar = toolbar;
    this.workflowError = workflowError;
    this.workflowErrorText = workflowErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PasswordLostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached view tree; this is
    // the only form that needs no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent; the root is
    // attached separately below so bind always receives the inflated root view.
    View root = inflater.inflate(R.layout.fragment_password_lost, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView on the null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordLostBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The input layout and its edit text are looked up independently, each by its own ID from
    // rootView, so each only has to exist somewhere below the root.
    missingId: {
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

      id = R.id.requestNewPassword;
      MaterialButton requestNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (requestNewPassword == null) {
        break missingId;
      }

      id = R.id.subTextLostPassword;
      TextView subTextLostPassword = ViewBindings.findChildViewById(rootView, id);
      if (subTextLostPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workflowError;
      FrameLayout workflowError = ViewBindings.findChildViewById(rootView, id);
      if (workflowError == null) {
        break missingId;
      }

      id = R.id.workflowErrorText;
      TextView workflowErrorText = ViewBindings.findChildViewById(rootView, id);
      if (workflowErrorText == null) {
        break missingId;
      }

      return new PasswordLostBinding((ConstraintLayout) rootView, cardNumberEdit,
          cardNumberInputLayout, requestNewPassword, subTextLostPassword, toolbar, workflowError,
          workflowErrorText);
    }
    // id holds the ID of the first child not found. For example, with all views present except
    // workflowError, the lookup of workflowErrorText is never reached and the message names
    // workflowError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
