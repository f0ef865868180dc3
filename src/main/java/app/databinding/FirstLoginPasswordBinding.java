/*
 * Wraps the fragment_first_login_password layout in an object whose final public fields hold its
 * eleven required child views. Each inflate overload builds the view tree and passes its root to
 * bind. bind looks up every child by id in a fixed order and builds the binding through the
 * private constructor. The first child that is absent stops the lookups and raises a
 * NullPointerException naming its id. The root must be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleria.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final, so one
 * binding stays tied to one inflated tree.
 */
public final class FirstLoginPasswordBinding implements ViewBinding {
  /**
   * Same view object that was handed to bind, cast to ConstraintLayout, and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView authorizedCharTitle;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextInputEditText passwordConfirmationEditText;

  @NonNull
  public final TextInputLayout passwordConfirmationLayout;

  @NonNull
  public final TextInputEditText passwordCreationEditText;

  @NonNull
  public final TextInputLayout passwordCreationLayout;

  @NonNull
  public final AppCompatTextView passwordCreationTitle;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView passwordRequirementsRecyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView userCardNumber;

  /**
   * Stores the views as bind passes them. Several parameters share a type, so a swapped pair in
   * the bind call would still compile and bind the wrong view.
   */
  private FirstLoginPasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView authorizedCharTitle, @NonNull AppCompatImageView logo,
      @NonNull AppCompatButton nextButton, @NonNull TextInputEditText passwordConfirmationEditText,
      @NonNull TextInputLayout passwordConfirmationLayout,
      @NonNull TextInputEditText passwordCreationEditText,
      @NonNull TextInputLayout passwordCreationLayout,
      @NonNull AppCompatTextView passwordCreationTitle,
      @NonNull RecyclerView passwordRequirementsRecyclerView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView userCardNumber) {
    this.rootLayout = rootLayout;
    this.authorizedCharTitle = authorizedCharTitle;
    this.logo = logo;
    this.nextButton = nextButton;
    this.passwordConfirmationEditText = passwordConfirmationEditText;
    this.passwordConfirmationLayout = passwordConfirmationLayout;
    this.passwordCreationEditText = passwordCreationEditText;
    this.passwordCreationLayout = passwordCreationLayout;
    this.passwordCreationTitle = passwordCreationTitle;
    this.passwordRequirementsRecyclerView = passwordRequirementsRecyclerView;
    this.title = title;
    this.userCardNumber = userCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its ConstraintLayout type instead of the plain View the interface
    // declares, so callers need no cast.
    return rootLayout;
  }

  @NonNull
  public static FirstLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, while
    // attaching is left to the addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_first_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FirstLoginPasswordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Lookups run in the order shown and the first null leaves the block. For example, if
    // authorizedCharTitle exists but logo does not, id ends as R.id.logo and the later nine views
    // are never searched.
    missingId: {
      id = R.id.authorizedCharTitle;
      AppCompatTextView authorizedCharTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizedCharTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationEditText;
      TextInputEditText passwordConfirmationEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationEditText == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationLayout;
      TextInputLayout passwordConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.passwordCreationEditText;
      TextInputEditText passwordCreationEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordCreationEditText == null) {
        break missingId;
      }

      id = R.id.passwordCreationLayout;
      TextInputLayout passwordCreationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordCreationLayout == null) {
        break missingId;
      }

      id = R.id.passwordCreationTitle;
      AppCompatTextView passwordCreationTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordCreationTitle == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsRecyclerView;
      RecyclerView passwordRequirementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequirementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userCardNumber;
      AppCompatTextView userCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (userCardNumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast then needs the root itself to be a
      // ConstraintLayout or throws ClassCastException, so a missing child is reported before a
      // wrong root type.
      return new FirstLoginPasswordBinding((ConstraintLayout) rootView, authorizedCharTitle, logo,
          nextButton, passwordConfirmationEditText, passwordConfirmationLayout,
          passwordCreationEditText, passwordCreationLayout, passwordCreationTitle,
          passwordRequirementsRecyclerView, title, userCardNumber);
    }
    // Turns the numeric id into its resource name so the message shows which view is missing, for
    // example "Missing required view with ID: com.torleria:id/logo".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
