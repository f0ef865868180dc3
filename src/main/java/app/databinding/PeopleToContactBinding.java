/*
 * Holds the people-to-contact layout as typed fields: a ConstraintLayout root with an expand
 * button, a title, a nested container, and name and phone-number texts. bind finds these five
 * views by ID, one after another. It either returns a fully populated binding or throws, naming
 * the first missing ID. Both inflate overloads end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * Vue représentative de la page `res/layout/fragment_people_to_contact.xml`.
 */
public final class PeopleToContactBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bouton d'expansion des champs.
   */
  @NonNull
  public final AppCompatImageButton expandButton;

  /**
   * Nom du contact.
   */
  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Container.
   */
  @NonNull
  public final ConstraintLayout peopleContainer;

  /**
   * Titre.
   */
  @NonNull
  public final AppCompatTextView peopleTitle;

  /**
   * Numéro du contact.
   */
  @NonNull
  public final AppCompatTextView phoneNumber;

  private PeopleToContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton expandButton, @NonNull AppCompatTextView nameText,
      @NonNull ConstraintLayout peopleContainer, @NonNull AppCompatTextView peopleTitle,
      @NonNull AppCompatTextView phoneNumber) {
    this.rootView = rootView;
    this.expandButton = expandButton;
    this.nameText = nameText;
    this.peopleContainer = peopleContainer;
    this.peopleTitle = peopleTitle;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleToContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleToContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_people_to_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleToContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the layout IDs. expandButton comes from expandFields and
      // nameText from name. Renaming an ID in the layout means changing the matching line here.
      id = R.id.expandFields;
      AppCompatImageButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so peopleContainer is a nested
      // ConstraintLayout and never rootView itself.
      id = R.id.peopleToContactContainer;
      ConstraintLayout peopleContainer = ViewBindings.findChildViewById(rootView, id);
      if (peopleContainer == null) {
        break missingId;
      }

      id = R.id.peopleToContactTitle;
      AppCompatTextView peopleTitle = ViewBindings.findChildViewById(rootView, id);
      if (peopleTitle == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      AppCompatTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      return new PeopleToContactBinding((ConstraintLayout) rootView, expandButton, nameText,
          peopleContainer, peopleTitle, phoneNumber);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
